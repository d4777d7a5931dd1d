// Stand-in for the B4A Phone library (no registry serves it): the vibrator.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneVibrate {
		public void Vibrate(BA ba, long milliseconds) {
			((Vibrator) BA.applicationContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
		}
	}
}
