// Stand-in for the B4A OverlayWindow library's permission helper (no registry serves it): the
// "display over other apps" permission; the system screen's answer raises <eventName>_drawpermission(allowed).
package b4a.flm.overlaywdw;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class OverlayPermission {
	public boolean IsAllowed(BA ba) {
		return Settings.canDrawOverlays(BA.applicationContext);
	}

	/** Opens the permission screen from the current activity; false when there is none. */
	public boolean RequestPermission(final BA ba, String eventName) {
		if (ba.currentActivity() == null)
			return false;
		final String event = eventName + "_drawpermission";
		Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + BA.packageName));
		ba.startActivityForResult(new BA.IOnActivityResult() {
			public void ResultArrived(int resultCode, Intent data) {
				ba.raiseEvent(null, event, IsAllowed(ba));
			}
		}, intent);
		return true;
	}
}
