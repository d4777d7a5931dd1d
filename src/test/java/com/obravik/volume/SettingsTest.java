/*
 * Drives the settings activity under Robolectric on a fixed 411dp by 891dp xxhdpi screen, with
 * PanelShadow in place of AudioManager. Each test seeds Host.store() before opening, because the
 * activity takes the stored values up as it starts. The activity is then opened through main with
 * the settings shortcut action, and its controls are worked by click, real touch or seek-bar
 * callback. Checks cover the controls' state, the values written back to the store and, when the
 * floating button is on, the window kept by svcoverlayinfo. Some tests also save screenshots under
 * target.
 */
package com.obravik.volume;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import anywheresoftware.b4a.objects.ViewWrapper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PanelShadow.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingsTest {
	/**
	 * JUnit makes a new test instance for each test, so every test gets its own Host.
	 */
	private final Host host = new Host();

	/** Opened as the overlay's long press and the Settings shortcut open it. */
	private settings open() {
		// The intent goes to main, not to settings, so a passing test also shows that main leads
		// to settings; the cast throws ClassCastException if the top activity after run(500) is
		// anything else.
		host.startActivity(new Intent("com.obravik.volume.shortcut.settings").setClass(Host.app(), main.class));
		host.run(500);
		return (settings) host.top();
	}

	/** Settings opened with the floating button on and allowed, the overlay service running. */
	private settings openWithOverlay() throws Exception {
		// Set before open(), because the activity takes them up when it starts;
		// opensWithStoredValuesAndShowsSubSettings relies on this to find the floating switch
		// already on.
		ShadowSettings.setCanDrawOverlays(true);
		Host.store()._put("ShowOverLay", true);
		return open();
	}

	private static String string(String name) {
		// The id is looked up by name at run time; an unknown name gives id 0, for which getString
		// throws Resources.NotFoundException, so a renamed string fails the test instead of
		// comparing against nothing.
		return Host.app().getString(Host.app().getResources().getIdentifier(name, "string", "com.obravik.volume"));
	}

	private static void tap(ViewWrapper<?> v) {
		// performClick returns true only when an OnClickListener ran, so a view with no listener
		// fails here instead of passing silently.
		assertTrue(v.getObject().performClick());
	}

	/** A finger's tap on the view, as Android delivers it, not a direct performClick. */
	private void press(View v) {
		// Touch handling matters for disabled views: performClick calls the listener whatever the
		// enabled state, while a disabled view's touch handling performs no click. The run(50)
		// afterwards lets a click that Android posts on ACTION_UP run before the caller checks.
		OverlayTest.touch(v, android.view.MotionEvent.ACTION_DOWN, 1, 1);
		OverlayTest.touch(v, android.view.MotionEvent.ACTION_UP, 1, 1);
		host.run(50);
	}

	private static void slide(anywheresoftware.b4a.objects.SeekBarWrapper sb, int value) {
		SeekBar bar = sb.getObject();
		// setProgress alone reports the change with fromUser false, and not at all if the value is
		// unchanged. The listener is therefore called by hand with fromUser true, as a drag would
		// do, and may see the same value twice.
		bar.setProgress(value);
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, value, true);
	}

	/** The visible controls of the settings list follow each other without overlapping. */
	private static void assertStacked(settings s) {
		ViewGroup content = s._panelcontent.getObject();
		// bottom starts at 0, so the first visible child only needs a non-negative top. After
		// that, each visible child must begin at or below the previous visible child's bottom: a
		// child at top 240 after one ending at 250 fails. The check follows child order, so it
		// assumes the list adds children from top to bottom; GONE and INVISIBLE children are
		// skipped.
		int bottom = 0;
		for (int i = 0; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			if (v.getVisibility() != View.VISIBLE)
				continue;
			assertTrue("child " + i + " overlaps", v.getTop() >= bottom);
			bottom = v.getBottom();
		}
	}

	@Test
	public void opensWithStoredDefaults() throws Exception {
		// Nothing is stored beforehand, so every control shows its default: both switches off, the
		// first long-press option, a black background, a white icon and opacity 50. The long-press
		// options and the position slider stay hidden while the floating button is off.
		settings s = open();
		assertEquals(string("Settings"), s._labelappname.getObject().getText().toString());
		assertEquals(string("QuickSettingsTile"), s._labelquicksettingstile.getObject().getText().toString());
		assertEquals(string("LabelAltLaunch"), s._gbswitchaltlaunch._labelswitchtitle.getObject().getText().toString());
		assertEquals(string("LongPressToDrag"), s._gbradiobuttonslongpressaction._radiobutton2.getObject().getText().toString());
		assertTrue(s._labelversion.getObject().getText().toString().contains("1.0"));
		assertFalse(s._gbswitchaltlaunch._getchecked());
		assertFalse(s._gbswitchshowfloating._getchecked());
		assertTrue(s._gbradiobuttonslongpressaction._radiobutton1.getChecked());
		assertEquals("#000000", s._gbcolorchoicebackground._getcolorhex());
		assertEquals("#FFFFFF", s._gbcolorchoiceicon._getcolorhex());
		assertEquals(50, s._gbslideropacity._seekbarslider.getObject().getProgress());
		assertFalse(s._gbradiobuttonslongpressaction._getvisible());
		assertFalse(s._gbsliderposition._getvisible());
		assertStacked(s);
		Host.screenshot(s.getWindow().getDecorView(), "target/settings-portrait.png");
	}

	@Test
	public void opensWithStoredValuesAndShowsSubSettings() throws Exception {
		// LongPressAction 2 is shown by the second radio button, and Size 70 becomes the size
		// slider's progress. With the floating button on, the position control appears but its
		// seek bar stays hidden.
		keyvaluestore kvs = Host.store();
		kvs._put("AltLaunch", true);
		kvs._put("LongPressAction", 2);
		kvs._put("FloatingBackgroundColorHex", "#E40303");
		kvs._put("Size", 70);
		settings s = openWithOverlay();
		assertTrue(s._gbswitchaltlaunch._getchecked());
		assertTrue(s._gbswitchshowfloating._getchecked());
		assertTrue(s._gbradiobuttonslongpressaction._radiobutton2.getChecked());
		assertEquals("#E40303", s._gbcolorchoicebackground._getcolorhex());
		assertEquals(70, s._gbslidersize._seekbarslider.getObject().getProgress());
		assertTrue(s._gbsliderposition._getvisible());
		assertFalse(s._gbsliderposition._seekbarslider.getVisible());
		assertStacked(s);
		Host.screenshot(s.getWindow().getDecorView(), "target/settings-overlay.png");
	}

	/** Landscape: the list ends above the footer, and the help layout's btnt3 ends at its middle. */
	@Test
	@Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
	public void landscapeListEndsAboveTheFooter() throws Exception {
		// The method's landscape qualifiers replace the class's portrait ones for this test only.
		settings s = openWithOverlay();
		// The scroll view's bottom edge, its top plus its height, must not pass the footer's top.
		assertTrue(s._scrollviewsettings.getTop() + s._scrollviewsettings.getHeight() <= s._panelmainfooter.getTop());
		assertStacked(s);
		Host.screenshot(s.getWindow().getDecorView(), "target/settings-landscape.png");
		tap(s._btnlikethisapp);
		host.run(1000);
		// The help layout is the overlay panel's first child once btnlikethisapp has been tapped
		// and run(1000) has passed.
		ViewGroup help = (ViewGroup) s._panelmainoverlay.getObject().getChildAt(0);
		// btnt3's bottom must lie within one pixel of half the help height: for a help panel 1000
		// px tall it must end between 499 and 501.
		assertEquals(help.getHeight() / 2, s._btnt3.getTop() + s._btnt3.getHeight(), 1);
		Host.screenshot(s.getWindow().getDecorView(), "target/help-landscape.png");
	}

	@Test
	public void closeStoresEveryValueAndFinishes() throws Exception {
		// Closing without touching anything still writes every setting, so the defaults become
		// stored values: LongPressAction 1, Opacity and Size 50, and both colours as hex text.
		settings s = open();
		tap(s._btnclosesettings);
		assertTrue(s.isFinishing());
		keyvaluestore kvs = Host.store();
		assertEquals(Boolean.FALSE, kvs._getdefault("AltLaunch", null));
		assertEquals(Boolean.FALSE, kvs._getdefault("ShowOverLay", null));
		assertEquals(1, kvs._getdefault("LongPressAction", null));
		assertEquals(Boolean.FALSE, kvs._getdefault("SnapToEdges", null));
		assertEquals("#000000", kvs._getdefault("FloatingBackgroundColorHex", null));
		assertEquals("#FFFFFF", kvs._getdefault("FloatingIconColorHex", null));
		assertEquals(50, kvs._getdefault("Opacity", null));
		assertEquals(50, kvs._getdefault("Size", null));
	}

	@Test
	public void altLaunchRowTapIsStoredAtOnce() throws Exception {
		settings s = open();
		// A tap on the row, not on the switch itself, toggles it and writes AltLaunch straight
		// away, with no close needed.
		tap(s._gbswitchaltlaunch._panelbackground);
		assertTrue(s._gbswitchaltlaunch._getchecked());
		assertEquals(Boolean.TRUE, Host.store()._getdefault("AltLaunch", false));
	}

	@Test
	public void showFloatingCancelTurnsTheSwitchBackOff() throws Exception {
		// open() leaves the overlay permission ungranted, so turning the floating button on raises
		// the permission dialog instead of the button.
		settings s = open();
		tap(s._gbswitchshowfloating._panelbackground);
		host.run(50);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		// The message is the two permission texts joined by a blank line.
		assertEquals(string("FloatPermissionText1") + "\n\n" + string("FloatPermissionText2"), shadowOf(d).getMessage().toString());
		assertEquals(string("PermissionTitle"), shadowOf(d).getTitle().toString());
		assertEquals(string("ButtonOK"), d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The neutral button declines: the switch must fall back off, ShowOverLay must be stored
		// false and no service may be started.
		d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		host.run(50);
		assertFalse(s._gbswitchshowfloating._getchecked());
		assertEquals(Boolean.FALSE, Host.store()._getdefault("ShowOverLay", null));
		assertTrue(host.services.isEmpty());
	}

	@Test
	public void showFloatingOkAsksThePermissionThenShowsTheButton() throws Exception {
		settings s = open();
		tap(s._gbswitchshowfloating._panelbackground);
		host.run(50);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.run(50);
		// peekNextStartedActivityForResult leaves the recorded request in place and gives back the
		// intent, which is handed to receiveResult below.
		Intent asked = shadowOf(s).peekNextStartedActivityForResult().intent;
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
		assertEquals("package:com.obravik.volume", asked.getDataString());
		// The permission is granted before the result is delivered, as when the user allows it on
		// the system screen, so the activity finds it granted when the result comes back.
		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(s).receiveResult(asked, android.app.Activity.RESULT_OK, null);
		host.run(100);
		assertTrue(s._gbswitchshowfloating._getchecked());
		assertTrue(s._gbsliderposition._getvisible());
		assertEquals(Boolean.TRUE, Host.store()._getdefault("ShowOverLay", null));
		// The panel must now be attached to a window, which shows that the overlay service built
		// the floating button.
		assertTrue(OverlayTest.panel().isAttachedToWindow());

		// A second row tap turns the button off: the panel leaves its window and the service
		// leaves the foreground.
		tap(s._gbswitchshowfloating._panelbackground);
		host.run(50);
		assertFalse(OverlayTest.panel().isAttachedToWindow());
		assertTrue(shadowOf(svcoverlayinfo.mostCurrent).isForegroundStopped());
	}

	@Test
	public void longPressActionIsStoredAndReloadedByTheService() throws Exception {
		settings s = openWithOverlay();
		// panelbackground2 is the second option's row. Its tap selects radiobutton2, clears
		// radiobutton1, and reaches both the store and the running service's static
		// _longpressaction.
		tap(s._gbradiobuttonslongpressaction._panelbackground2);
		host.run(50);
		assertTrue(s._gbradiobuttonslongpressaction._radiobutton2.getChecked());
		assertFalse(s._gbradiobuttonslongpressaction._radiobutton1.getChecked());
		assertEquals(2, Host.store()._getdefault("LongPressAction", null));
		assertEquals(2, svcoverlayinfo._longpressaction);
	}

	@Test
	public void snapToEdgesMovesTheButton() throws Exception {
		settings s = openWithOverlay();
		tap(s._gbswitchsnaptoedges._panelbackground);
		host.run(50);
		assertEquals(Boolean.TRUE, Host.store()._getdefault("SnapToEdges", null));
		int w = Host.app().getResources().getDisplayMetrics().widthPixels;
		// With snapping on, the button moves to the right edge with a 3dp margin. On this 1233 px
		// wide xxhdpi screen, where 3dp is 9 px, a 168 px wide button lands at x = 1233 - 168 - 9
		// = 1056.
		assertEquals(w - svcoverlayinfo._ow.getWidth() - anywheresoftware.b4a.keywords.Common.DipToCurrent(3), svcoverlayinfo._ow.getX());
	}

	@Test
	public void backgroundColourPickRecoloursTheButtonAndAvoidsAClash() throws Exception {
		settings s = openWithOverlay();
		// swatch0 is the preview row; tapping it opens the swatch list, and run(600) lets the
		// opening finish before the check.
		tap(s._gbcolorchoicebackground._gbcolorswatch0._panelbackground);
		host.run(600);
		assertTrue(s._gbcolorchoicebackground._getcolorsvisible());
		// swatch8 gives #E40303, which reaches the store and the panel's colour, read back as the
		// opaque ARGB value 0xFFE40303.
		tap(s._gbcolorchoicebackground._gbcolorswatch8._panelbackground);
		host.run(100);
		assertEquals("#E40303", s._gbcolorchoicebackground._getcolorhex());
		assertEquals("#E40303", Host.store()._getdefault("FloatingBackgroundColorHex", null));
		assertEquals(0xFFE40303, OverlayTest.color(OverlayTest.panel()));
		// Picking white (swatch2) for the background switches the icon colour to black, both on
		// screen and in the store. The panel's first child then shows ic_overlay_dark, so a white
		// icon is not left on a white background.
		tap(s._gbcolorchoicebackground._gbcolorswatch2._panelbackground);
		host.run(100);
		assertEquals("#FFFFFF", Host.store()._getdefault("FloatingBackgroundColorHex", null));
		assertEquals("#000000", s._gbcolorchoiceicon._getcolorhex());
		assertEquals("#000000", Host.store()._getdefault("FloatingIconColorHex", null));
		assertTrue(OverlayTest.shows(OverlayTest.panel().getChildAt(0), "ic_overlay_dark"));
	}

	@Test
	public void iconColourSwitchesTheIcon() throws Exception {
		// A red background is stored first so that the black icon causes no clash and the
		// background stays as it was.
		Host.store()._put("FloatingBackgroundColorHex", "#E40303");
		settings s = openWithOverlay();
		tap(s._gbcolorchoiceicon._panelbackground);
		host.run(600);
		// swatch1 is black: it is stored as #000000 and switches the panel to the dark icon.
		tap(s._gbcolorchoiceicon._gbcolorswatch1._panelbackground);
		host.run(100);
		assertEquals("#000000", Host.store()._getdefault("FloatingIconColorHex", null));
		assertTrue(OverlayTest.shows(OverlayTest.panel().getChildAt(0), "ic_overlay_dark"));
		assertEquals("#E40303", s._gbcolorchoicebackground._getcolorhex());
	}

	@Test
	public void opacitySliderAndReset() throws Exception {
		settings s = openWithOverlay();
		// A progress of 30 gives the panel alpha 0.3, the opacity percent divided by 100.
		slide(s._gbslideropacity._seekbarslider, 30);
		host.run(50);
		assertEquals(0.3f, OverlayTest.panel().getAlpha(), 0.001);
		// The reset writes 50 at once; no run is needed before the store is read.
		tap(s._gbslideropacity._btnreset);
		assertEquals(50, s._gbslideropacity._seekbarslider.getObject().getProgress());
		assertEquals(50, Host.store()._getdefault("Opacity", null));
	}

	@Test
	public void sizeSliderCountsUnder25As25AndResets() throws Exception {
		settings s = openWithOverlay();
		// Progress 10 is below 25 and counts as 25. The side is DipToCurrent(56) times 0.25 times
		// 2, which on xxhdpi is 168 × 0.25 × 2 = 84 px, and both the overlay window and the
		// panel's first child take that width.
		slide(s._gbslidersize._seekbarslider, 10);
		host.run(50);
		int side = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(56) * 0.25f * 2);
		assertEquals(side, svcoverlayinfo._ow.getWidth());
		assertEquals(side, OverlayTest.panel().getChildAt(0).getLayoutParams().width);
		tap(s._gbslidersize._btnreset);
		assertEquals(50, Host.store()._getdefault("Size", null));
	}

	@Test
	public void positionResetRestoresTheDefaultPlace() throws Exception {
		// A stored X of 10 places the button at x 10 on open. The reset then moves it to the
		// screen width less the button width less 48dp, and to y 64dp, storing both. For a 168 px
		// button on this screen that is x = 1233 - 168 - 144 = 921 and y = 192.
		Host.store()._put("PositionX", 10);
		settings s = openWithOverlay();
		assertEquals(10, svcoverlayinfo._ow.getX());
		tap(s._gbsliderposition._btnreset);
		host.run(50);
		int w = Host.app().getResources().getDisplayMetrics().widthPixels;
		int x = w - svcoverlayinfo._ow.getWidth() - anywheresoftware.b4a.keywords.Common.DipToCurrent(48);
		assertEquals(x, svcoverlayinfo._ow.getX());
		assertEquals(x, Host.store()._getdefault("PositionX", null));
		assertEquals(anywheresoftware.b4a.keywords.Common.DipToCurrent(64), Host.store()._getdefault("PositionY", null));
	}

	/** A longer title given after the layout pushes the bar down, and the slider grows with it. */
	@Test
	public void sliderTitleOnMoreLinesPushesTheBarDown() throws Exception {
		settings s = openWithOverlay();
		gbslider g = s._gbslideropacity;
		// The height is read before the update so the growth can be compared; the new title spans
		// two lines.
		int height = g._getheight();
		g._update(string("Opacity") + "\n" + string("Opacity"), string("ResetOpacity"), 50);
		host.run(50);
		// After run(50) the bar must start below the title's bottom, the control must be taller
		// than before, and the bar must still fit inside its parent.
		assertTrue(g._seekbarslider.getTop() >= g._labelslidertitle.getTop() + g._labelslidertitle.getHeight());
		assertTrue(g._getheight() > height);
		assertTrue(g._seekbarslider.getTop() + g._seekbarslider.getHeight() <= ((View) g._seekbarslider.getObject().getParent()).getHeight());
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		settings s = open();
		tap(s._btnrate);
		host.run(10);
		// The store link is the last intent in host.external; only its action and the package id
		// at the end of its data are checked.
		Intent i = host.external.get(host.external.size() - 1);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertTrue(i.getDataString().endsWith("id=com.obravik.volume"));
	}

	@Test
	public void likeThisAppShowsTheHelpOverDisabledSettings() throws Exception {
		settings s = open();
		tap(s._btnlikethisapp);
		host.run(1000);
		// After run(1000) the help panel must fill the whole overlay from its top, fully opaque,
		// while the settings controls behind it are disabled.
		ViewGroup overlay = s._panelmainoverlay.getObject();
		View help = overlay.getChildAt(0);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals(1f, help.getAlpha(), 0.001);
		assertEquals(0, help.getTop());
		assertEquals(overlay.getHeight(), help.getHeight());
		assertEquals("U2VuZCBHcmVnIGEgdGlwPw==", s._labelst.getObject().getText().toString());
		assertFalse(s._btnclosesettings.getObject().isEnabled());
		assertFalse(s._gbswitchaltlaunch._switchcontrol.getObject().isEnabled());
		Host.screenshot(s.getWindow().getDecorView(), "target/help-portrait.png");
		// A tap on the overlay closes the help, hides the overlay and enables the controls again.
		tap(s._panelmainoverlay);
		assertTrue(s._btnclosesettings.getObject().isEnabled());
		assertEquals(View.GONE, overlay.getVisibility());

		// The help is opened once more so the disabled controls can be tried with real touches,
		// which performClick would bypass.
		tap(s._btnlikethisapp);
		host.run(1000);
		// The disabled controls ignore taps on their rows and on the colour preview.
		press(s._gbswitchaltlaunch._panelbackground.getObject());
		assertFalse(s._gbswitchaltlaunch._getchecked());
		press(s._gbradiobuttonslongpressaction._panelbackground0.getObject());
		assertTrue(s._gbradiobuttonslongpressaction._radiobutton1.getChecked());
		press(s._gbcolorchoiceicon._panelbackground.getObject());
		assertFalse(s._gbcolorchoiceicon._getcolorsvisible());
		press(s._gbcolorchoiceicon._gbcolorswatch0._panelbackground.getObject());
		assertFalse(s._gbcolorchoiceicon._getcolorsvisible());
		// btnt3 finishes the settings activity, which stores the values (Opacity 50 here), and
		// opens an ACTION_VIEW intent whose data is compared exactly as written.
		tap(s._btnt3);
		host.run(10);
		assertTrue(s.isFinishing());
		assertEquals(50, Host.store()._getdefault("Opacity", null));
		Intent i = host.external.get(host.external.size() - 1);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("aHR0cHM6Ly93d3cucGF5cGFsLmNvbS9wYXlwYWxtZS9nYnJlaW5ob2x0Lw==3", i.getDataString());
	}
}
