// Stand-in for the B4A OverlayWindow library (no registry serves it): a panel in a window over
// other apps; a touch on it raises <eventName>_touch(action, x, y, rawX, rawY), 0 down, 1 up, 2 move.
package b4a.flm.overlaywdw;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class OverlayWindow {
	private PanelWrapper panel;
	private WindowManager.LayoutParams lp;
	private WindowManager wm;
	private boolean open;

	public void Initialize2(final BA ba, int x, int y, int width, int height, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_touch";
		wm = (WindowManager) ba.context.getSystemService(Context.WINDOW_SERVICE);
		lp = new WindowManager.LayoutParams(width, height, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		lp.gravity = Gravity.TOP | Gravity.LEFT;
		lp.x = x;
		lp.y = y;
		panel = new PanelWrapper();
		panel.innerInitialize(ba, "", false);
		panel.getObject().setLayoutParams(lp);
		panel.getObject().setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				ba.raiseEvent(v, event, e.getActionMasked(), e.getX(), e.getY(), e.getRawX(), e.getRawY());
				return true;
			}
		});
	}

	public boolean IsInitialized() {
		return panel != null;
	}

	public boolean IsOpen() {
		return open;
	}

	public void Open() {
		wm.addView(panel.getObject(), lp);
		open = true;
	}

	public void Close() {
		if (open)
			wm.removeView(panel.getObject());
		open = false;
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public void setVisible(boolean visible) {
		panel.setVisible(visible);
	}

	public int getX() {
		return lp.x;
	}

	public void setX(int x) {
		SetPosition(x, lp.y);
	}

	public int getY() {
		return lp.y;
	}

	public int getWidth() {
		return lp.width;
	}

	public int getHeight() {
		return lp.height;
	}

	public void SetPosition(int x, int y) {
		lp.x = x;
		lp.y = y;
		update();
	}

	public void SetSize(int width, int height) {
		lp.width = width;
		lp.height = height;
		update();
	}

	private void update() {
		if (open)
			wm.updateViewLayout(panel.getObject(), lp);
	}
}
