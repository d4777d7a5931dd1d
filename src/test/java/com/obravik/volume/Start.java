/*
 * Runs the app once under Robolectric as a manual tool rather than a check, and asserts nothing.
 * The launch intent comes from the package manager when the action property is empty or unset;
 * otherwise it is a main intent with that action. After Host.run(1000) it prints each intent in
 * host.started and the music stream volume against its maximum. It then writes the top activity's
 * screenshot to target/screen.png and names that activity's class.
 */
package com.obravik.volume;

import android.content.Intent;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as the launcher does (or with -Daction=<a shortcut action>),
 * prints what was started and the music volume, and saves the screen on top to target/screen.png.
 * Run: mvn -q test -Dtest=Start [-Daction=com.obravik.volume.shortcut.settings]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Start {
	@Test
	public void start() throws Exception {
		Host host = new Host();
		String action = System.getProperty("action", "");
		Intent intent = action.isEmpty() ? Host.app().getPackageManager().getLaunchIntentForPackage("com.obravik.volume")
				: new Intent(action).setClass(Host.app(), main.class);
		host.startActivity(intent);
		host.run(1000);
		for (Intent i : host.started)
			System.out.println("started: " + i);
		AudioManager am = (AudioManager) Host.app().getSystemService(android.content.Context.AUDIO_SERVICE);
		System.out.println("music volume: " + am.getStreamVolume(AudioManager.STREAM_MUSIC) + " of " + am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		Host.screenshot(host.top().getWindow().getDecorView(), "target/screen.png");
		System.out.println("screen: target/screen.png (" + host.top().getClass().getSimpleName() + ")");
	}
}
