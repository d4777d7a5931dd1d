/*
 * Launches main through Host with the intents that the launcher, the shortcuts and settings send.
 * The tests check the panel count kept by PanelShadow, the music volume and ringer mode set
 * through AudioManager, and which activity or service main starts before it finishes.
 */
package com.obravik.volume;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PanelShadow.class)
public class MainTest {
	private final Host host = new Host();
	private final AudioManager am = (AudioManager) Host.app().getSystemService(android.content.Context.AUDIO_SERVICE);

	private main launch(Intent intent) {
		main m = host.startActivity(intent);
		// 100 ms covers main's 5 ms layout poll, so activity_resume has run and main has finished
		// when this returns.
		host.run(100);
		return m;
	}

	@Test
	public void launcherShowsThePanelAndFinishes() throws Exception {
		main m = launch(Host.app().getPackageManager().getLaunchIntentForPackage("com.obravik.volume"));
		assertEquals(1, PanelShadow.shown);
		assertTrue(m.isFinishing());
		// With ShowOverLay never stored, the default False starts no overlay service.
		assertTrue(host.services.isEmpty());
	}

	@Test
	public void launcherStartsTheOverlayServiceWhenStoredOn() throws Exception {
		Host.store()._put("ShowOverLay", true);
		launch(Host.app().getPackageManager().getLaunchIntentForPackage("com.obravik.volume"));
		assertTrue(host.services.containsKey(svcoverlayinfo.class));
		assertTrue(main._showoverlay);
	}

	@Test
	public void settingsActionOpensSettings() throws Exception {
		main m = launch(new Intent("com.obravik.volume.shortcut.settings").setClass(Host.app(), main.class));
		assertTrue(host.top() instanceof settings);
		assertTrue(m.isFinishing());
		assertEquals(0, PanelShadow.shown);
	}

	/** Every shortcut of res/xml/shortcuts.xml, as the launcher sends it. */
	@Test
	public void shortcutsSetVolumeAndRingerMode() throws Exception {
		LinkedHashMap<String, Intent> shortcuts = new LinkedHashMap<>();
		int id = Host.app().getResources().getIdentifier("shortcuts", "xml", "com.obravik.volume");
		XmlResourceParser xml = Host.app().getResources().getXml(id);
		String shortcutId = null;
		// Each intent tag is paired with the shortcutId of the last shortcut tag before it.
		for (int e = xml.next(); e != XmlResourceParser.END_DOCUMENT; e = xml.next()) {
			if (e != XmlResourceParser.START_TAG)
				continue;
			if (xml.getName().equals("shortcut"))
				shortcutId = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "shortcutId");
			if (xml.getName().equals("intent"))
				shortcuts.put(shortcutId, new Intent(xml.getAttributeValue("http://schemas.android.com/apk/res/android", "action"))
						.setClassName(Host.app(), xml.getAttributeValue("http://schemas.android.com/apk/res/android", "targetClass")));
		}
		assertEquals(8, shortcuts.size());
		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		String[] volumes = {"volumelow", "volumemedium", "volumemax", "volumesilent"};
		double[] parts = {0.25, 0.5, 1, 0};
		for (int i = 0; i < volumes.length; i++) {
			launch(shortcuts.get(volumes[i]));
			// Expects the same rounding as SetVolumeJava, with the maximum read from the same
			// AudioManager.
			assertEquals(volumes[i], Math.round(max * parts[i]), am.getStreamVolume(AudioManager.STREAM_MUSIC));
			assertEquals(i + 1, PanelShadow.shown);
		}
		String[] modes = {"modevibration", "modesilent", "modenormal"};
		int[] ringer = {AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_NORMAL};
		for (int i = 0; i < modes.length; i++) {
			launch(shortcuts.get(modes[i]));
			assertEquals(modes[i], ringer[i], am.getRingerMode());
		}
		// The four volume shortcuts and three mode shortcuts each showed the panel once.
		assertEquals(7, PanelShadow.shown);
		launch(shortcuts.get("settings"));
		assertTrue(host.top() instanceof settings);
	}

	@Test
	public void processGlobalsRunOncePerProcess() throws Exception {
		host.startActivity(new Intent(Host.app(), settings.class));
		host.run(100);
		// Starting settings ran the process globals, and that set svcoverlayinfo._ow.
		b4a.flm.overlaywdw.OverlayWindow ow = svcoverlayinfo._ow;
		assertNotNull(ow);
		main.initializeProcessGlobals();
		// A second call leaves the same window in place, so the globals did not run again.
		assertSame(ow, svcoverlayinfo._ow);
	}
}
