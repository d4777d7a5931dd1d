// Stand-in for the B4A AndroidResources library (no registry serves it): the app's string
// resources by name.
package uk.co.martinpearman.b4a.androidresources;

import android.content.res.Resources;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class AndroidResources {
	/** Fills each key that names a string resource of the app with its text; other keys keep their value. */
	public Map GetApplicationStrings(Map strings) {
		Resources res = BA.applicationContext.getResources();
		for (java.util.Map.Entry<Object, Object> e : strings.getObject().entrySet()) {
			int id = res.getIdentifier(String.valueOf(e.getKey()), "string", BA.packageName);
			if (id != 0)
				e.setValue(res.getString(id));
		}
		return strings;
	}
}
