// Stand-in for the B4A runtime's CompoundButtonWrapper: a checkable view that raises
// <eventName>_checkedchange(checked); radio buttons of one panel check one at a time.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				checkedChanged(button, checked);
				if (ba.subExists(eventName + "_checkedchange"))
					ba.raiseEventFromUI(button, eventName + "_checkedchange", checked);
			}
		});
	}

	protected void checkedChanged(CompoundButton button, boolean checked) {
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected RadioButton createView(Context context) {
			return new RadioButton(context);
		}

		/** The other radio buttons of the same panel are unchecked before this one's event. */
		@Override
		protected void checkedChanged(CompoundButton button, boolean checked) {
			if (!checked || !(button.getParent() instanceof ViewGroup))
				return;
			ViewGroup parent = (ViewGroup) button.getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				if (v != button && v instanceof RadioButton)
					((RadioButton) v).setChecked(false);
			}
		}
	}
}
