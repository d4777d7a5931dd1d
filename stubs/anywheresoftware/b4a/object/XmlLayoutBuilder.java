// Stand-in for the B4A XmlLayoutBuilder library (no registry serves it): the app's drawables by name.
package anywheresoftware.b4a.object;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	public Drawable GetDrawable(String name) {
		int id = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName);
		return BA.applicationContext.getDrawable(id);
	}
}
