// Stand-in for the B4A runtime's SeekBarWrapper: a SeekBar from 0 to 100 that raises
// <eventName>_valuechanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	protected SeekBar createView(Context context) {
		SeekBar sb = new SeekBar(context);
		sb.setMax(100);
		return sb;
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (ba.subExists(eventName + "_valuechanged"))
					ba.raiseEventFromUI(seekBar, eventName + "_valuechanged", progress, fromUser);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}
}
