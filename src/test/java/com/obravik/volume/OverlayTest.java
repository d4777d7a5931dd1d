/*
 * Drives the floating overlay button of svcoverlayinfo, first through the broadcast that starts it
 * and then through raw touch events. The tests check its window's position, colour, opacity and
 * icon, the positions written back to the store, the panel count and the activities opened. The
 * qualifiers give a 400 by 800 dip screen at mdpi, so one dip is one pixel and positions can be
 * written in dip. Settings such as SnapToEdges and LongPressAction are stored before start() is
 * called.
 */
package com.obravik.volume;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PanelShadow.class, qualifiers = "w400dp-h800dp-mdpi")
public class OverlayTest {
	private final Host host = new Host();

	/** Starts the service as the app does from settings or main: ShowOverLay stored on, then a start. */
	private ViewGroup start() throws Exception {
		Host.store()._put("ShowOverLay", true);
		// Host.run delivers the broadcast and then starts the service that the receiver asks for.
		Host.app().sendBroadcast(new Intent(Host.app(), svcoverlayinfo.svcoverlayinfo_BR.class));
		host.run(50);
		return panel();
	}

	static ViewGroup panel() {
		return svcoverlayinfo._ow.getPanel().getObject();
	}

	static void touch(View v, int action, float rawX, float rawY) {
		long t = SystemClock.uptimeMillis();
		// The event carries the given point as its coordinates; with no offset applied, its raw
		// coordinates are the same.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, rawX, rawY, 0));
	}

	static int color(View v) {
		return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
	}

	static boolean shows(View icon, String drawable) {
		Drawable d = Host.app().getDrawable(Host.app().getResources().getIdentifier(drawable, "drawable", "com.obravik.volume"));
		// Compares constant states, since getDrawable returns a new Drawable each time.
		return icon.getBackground().getConstantState().equals(d.getConstantState());
	}

	@Test
	public void broadcastStartsForegroundServiceWithTheButton() throws Exception {
		ViewGroup p = start();
		svcoverlayinfo service = svcoverlayinfo.mostCurrent;
		Notification n = shadowOf(service).getLastForegroundNotification();
		assertEquals("Floating volume control", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(Host.app().getString(Host.app().getResources().getIdentifier("ServiceNotificationText2", "string", "com.obravik.volume")),
				n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		assertTrue(p.isAttachedToWindow());
		// 56 dip at size 50, at the right (48 dip in) and 64 dip from the top, black at half opacity.
		assertEquals(56, svcoverlayinfo._ow.getWidth());
		assertEquals(400 - 56 - 48, svcoverlayinfo._ow.getX());
		assertEquals(64, svcoverlayinfo._ow.getY());
		assertEquals(0xFF000000, color(p));
		assertEquals(0.5f, p.getAlpha(), 0.001);
		assertTrue(shows(p.getChildAt(0), "ic_overlay"));
	}

	@Test
	public void dragModeNotificationText() throws Exception {
		Host.store()._put("LongPressAction", 2);
		start();
		Notification n = shadowOf(svcoverlayinfo.mostCurrent).getLastForegroundNotification();
		assertEquals(Host.app().getString(Host.app().getResources().getIdentifier("ServiceNotificationText", "string", "com.obravik.volume")),
				n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void tapShowsTheVolumePanel() throws Exception {
		ViewGroup p = start();
		touch(p, MotionEvent.ACTION_DOWN, 300, 80);
		touch(p, MotionEvent.ACTION_UP, 300, 80);
		// A down and an up at the same point count as a tap.
		assertEquals(1, PanelShadow.shown);
	}

	/** A straight horizontal move drags; the release keeps the button 3 dip inside and stores the place. */
	@Test
	public void dragMovesAndStaysInsideTheScreen() throws Exception {
		ViewGroup p = start();
		touch(p, MotionEvent.ACTION_DOWN, 300, 80);
		touch(p, MotionEvent.ACTION_MOVE, 330, 80);
		touch(p, MotionEvent.ACTION_MOVE, 420, 80);
		// The button starts at x 296 and the finger moved 120 from the down point, so the window
		// follows to 416, past the right edge.
		assertEquals(296 + 120, svcoverlayinfo._ow.getX());
		touch(p, MotionEvent.ACTION_UP, 420, 80);
		assertEquals(0, PanelShadow.shown);
		// On release the button is pulled back to 3 dip inside the edge: 400 - 56 - 3 = 341.
		assertEquals(400 - 56 - 3, svcoverlayinfo._ow.getX());
		// The position is stored as an Integer and read back as one.
		assertEquals(400 - 56 - 3, Host.store()._getdefault("PositionX", 0));
		assertEquals(64, Host.store()._getdefault("PositionY", 0));
	}

	@Test
	public void dragSnapsToTheNearerEdge() throws Exception {
		Host.store()._put("SnapToEdges", true);
		ViewGroup p = start();
		touch(p, MotionEvent.ACTION_DOWN, 360, 80);
		touch(p, MotionEvent.ACTION_MOVE, 360, 200);
		// The finger ends 260 left of the down point, putting x at 296 - 260 = 36, nearer the left
		// edge, so the button snaps to 3.
		touch(p, MotionEvent.ACTION_MOVE, 100, 300);
		touch(p, MotionEvent.ACTION_UP, 100, 300);
		assertEquals(3, svcoverlayinfo._ow.getX());
		assertEquals(3, Host.store()._getdefault("PositionX", 0));
	}

	@Test
	public void longPressOpensSettingsWithoutThePanel() throws Exception {
		ViewGroup p = start();
		touch(p, MotionEvent.ACTION_DOWN, 360, 80);
		// 800 ms with no move is long enough for the long press.
		host.run(800);
		assertEquals(50, shadowOf((android.os.Vibrator) Host.app().getSystemService(android.content.Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertTrue(host.top() instanceof settings);
		touch(p, MotionEvent.ACTION_UP, 360, 80);
		assertEquals(0, PanelShadow.shown);
	}

	/** A drag that comes back to where it began is no long press, however long the finger stays. */
	@Test
	public void dragBackToTheStartOpensNoSettings() throws Exception {
		ViewGroup p = start();
		touch(p, MotionEvent.ACTION_DOWN, 360, 80);
		touch(p, MotionEvent.ACTION_MOVE, 330, 80);
		touch(p, MotionEvent.ACTION_MOVE, 300, 80);
		host.run(800);
		touch(p, MotionEvent.ACTION_MOVE, 360, 80);
		host.run(800);
		touch(p, MotionEvent.ACTION_UP, 360, 80);
		// Neither settings nor any other activity was started.
		assertTrue(host.activities.isEmpty());
	}

	@Test
	public void longPressInDragModeTurnsBlueAndDrags() throws Exception {
		Host.store()._put("LongPressAction", 2);
		ViewGroup p = start();
		touch(p, MotionEvent.ACTION_DOWN, 310, 80);
		touch(p, MotionEvent.ACTION_MOVE, 200, 80);
		// Before the long press in drag mode, a 110 dip horizontal move leaves the window at 296.
		assertEquals(296, svcoverlayinfo._ow.getX());
		host.run(800);
		assertEquals(Common.Colors.ARGB(255, 26, 115, 232), color(p));
		assertEquals(1f, p.getAlpha(), 0.001);
		// After the long press the window follows the finger, measured from the down point: 210 -
		// 310 = -100 on x and 180 - 80 = 100 on y.
		touch(p, MotionEvent.ACTION_MOVE, 210, 180);
		assertEquals(296 - 100, svcoverlayinfo._ow.getX());
		assertEquals(64 + 100, svcoverlayinfo._ow.getY());
		touch(p, MotionEvent.ACTION_UP, 210, 180);
		// Releasing restores black at half opacity.
		assertEquals(0xFF000000, color(p));
		assertEquals(0.5f, p.getAlpha(), 0.001);
		assertEquals(0, PanelShadow.shown);
	}

	/** The icon keeps the window's size after a colour change; hiding and destroying close the window. */
	@Test
	public void iconColourHideAndDestroy() throws Exception {
		ViewGroup p = start();
		svcoverlayinfo._seticoncolor("#000000");
		host.run(20);
		View icon = p.getChildAt(0);
		assertTrue(shows(icon, "ic_overlay_dark"));
		// The dark icon still spans the 56 dip width of the window.
		assertEquals(56, icon.getLayoutParams().width);
		svcoverlayinfo._hideoverlay();
		host.run(10);
		assertFalse(p.isAttachedToWindow());
		// Hiding also takes the service out of the foreground.
		assertTrue(shadowOf(svcoverlayinfo.mostCurrent).isForegroundStopped());
		svcoverlayinfo._showoverlay();
		host.run(10);
		assertTrue(p.isAttachedToWindow());
		// Destroying the service removes the window too.
		host.destroyService(svcoverlayinfo.class);
		host.run(10);
		assertFalse(p.isAttachedToWindow());
	}
}
