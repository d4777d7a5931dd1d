package com.obravik.volume;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingsTest {
	static void dump(android.view.View v, String ind) {
		System.out.println(ind + v.getClass().getSimpleName() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
		if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
	}
	@Test
	public void opens() throws Exception {
		Host host = new Host();
		host.startActivity(new Intent("com.obravik.volume.shortcut.settings").setClass(Host.app(), main.class));
		host.run(2000);
		settings s = (settings) host.top();
		assertEquals("Settings", s._labelappname.getText().toString());
		dump(s.getWindow().getDecorView(), "");
		Host.screenshot(s.getWindow().getDecorView(), "target/settings.png");
	}
}
