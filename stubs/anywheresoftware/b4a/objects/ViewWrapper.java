// Stand-in for the B4A runtime's ViewWrapper: a view's events (<eventName>_click) and its place
// inside a B4A panel (left, top, width, height of its BALayout.LayoutParams).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Creates the view unless keepOldObject, then wires the events whose subs exist. */
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		if (!keepOldObject)
			setObject(createView(ba.context));
		if (getObject().getLayoutParams() == null)
			getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		// Only click is wired here; B4A views also raise <eventName>_longclick, which this stub
		// never does.
		if (ba.subExists(eventName + "_click")) {
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEventFromUI(v, eventName + "_click");
				}
			});
		}
	}

	@SuppressWarnings("unchecked")
	protected T createView(Context context) {
		return (T) new View(context);
	}

	private ViewGroup.LayoutParams lp() {
		return getObject().getLayoutParams();
	}

	private BALayout.LayoutParams balp() {
		ViewGroup.LayoutParams lp = lp();
		if (!(lp instanceof BALayout.LayoutParams)) {
			lp = new BALayout.LayoutParams(0, 0, lp.width, lp.height);
			getObject().setLayoutParams(lp);
		}
		return (BALayout.LayoutParams) lp;
	}

	private void relayout() {
		getObject().requestLayout();
	}

	public int getLeft() {
		return lp() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp()).left : getObject().getLeft();
	}

	public void setLeft(int left) {
		balp().left = left;
		relayout();
	}

	public int getTop() {
		return lp() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp()).top : getObject().getTop();
	}

	public void setTop(int top) {
		balp().top = top;
		relayout();
	}

	/** The set width; a view that matches its parent takes the parent's width. */
	public int getWidth() {
		ViewGroup.LayoutParams lp = lp();
		if (lp != null && lp.width >= 0)
			return lp.width;
		if (lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT && getObject().getParent() instanceof View) {
			ConcreteViewWrapper parent = new ConcreteViewWrapper();
			parent.setObject((View) getObject().getParent());
			return parent.getWidth();
		}
		return getObject().getWidth();
	}

	public void setWidth(int width) {
		lp().width = width;
		relayout();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = lp();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void setHeight(int height) {
		lp().height = height;
		relayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams lp = balp();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		relayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Fades the view in or out over the given milliseconds. */
	public void SetVisibleAnimated(int duration, final boolean visible) {
		final View v = getObject();
		v.animate().cancel();
		if (visible) {
			v.setAlpha(0f);
			v.setVisibility(View.VISIBLE);
		}
		v.animate().alpha(visible ? 1f : 0f).setDuration(duration).withEndAction(new Runnable() {
			public void run() {
				if (!visible)
					v.setVisibility(View.GONE);
			}
		});
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	/** A shaped (rounded) background keeps its shape and takes the colour. */
	public void setColor(int color) {
		Drawable d = getObject().getBackground();
		if (d instanceof GradientDrawable) {
			((GradientDrawable) d).setColor(color);
			getObject().invalidate();
		} else
			getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}
}
