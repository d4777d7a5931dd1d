// Stand-in for the B4A runtime's TextViewWrapper: text, colour and gravity of labels and buttons.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public CharSequence getText() {
		return getObject().getText();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public int getTextColor() {
		return getObject().getCurrentTextColor();
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public int getGravity() {
		return getObject().getGravity();
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
