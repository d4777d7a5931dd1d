/*
 * Robolectric shadow of AudioManager that counts, in the static field shown, each setStreamVolume
 * call on the music stream whose flags include FLAG_SHOW_UI.
 */
package com.obravik.volume;

import android.media.AudioManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/** Counts how often the system volume panel is asked for (music stream with FLAG_SHOW_UI). */
@Implements(AudioManager.class)
public class PanelShadow extends ShadowAudioManager {
	public static int shown;

	@Implementation
	@Override
	protected void setStreamVolume(int streamType, int index, int flags) {
		if (streamType == AudioManager.STREAM_MUSIC && (flags & AudioManager.FLAG_SHOW_UI) != 0)
			shown++;
		// Passing the call on keeps the normal shadow behaviour, so the new volume is still stored
		// and read back.
		super.setStreamVolume(streamType, index, flags);
	}
}
