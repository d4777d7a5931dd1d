// Stand-in for the B4A Phone library's PackageManager (no registry serves it): launch intents.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PackageManagerWrapper {
	public IntentWrapper GetApplicationIntent(String packageName) {
		return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
				BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packageName));
	}
}
