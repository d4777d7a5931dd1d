// Stand-in for the B4A runtime's Common keywords: constants, conversions, Sleep and WaitFor,
// calling subs of other modules, starting activities, toasts and message boxes. Written from the
// calls of the generated code.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();

	public static class Gravity {
		public static final int LEFT = android.view.Gravity.LEFT;
		public static final int RIGHT = android.view.Gravity.RIGHT;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}

		public static int ParseInt(String value, int radix) {
			return (int) Long.parseLong(value, radix);
		}
	}

	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}
	}

	public static class Application {
		public static String getVersionName() {
			try {
				return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName;
			} catch (Exception e) {
				return "";
			}
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Abs(double value) {
		return Math.abs(value);
	}

	public static int DipToCurrent(int length) {
		return (int) (BA.applicationContext.getResources().getDisplayMetrics().density * length);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return BA.getLastException();
	}

	/** Resumes the sub from the message queue after the given milliseconds (0: at the next pass). */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	/** The next event of that name on the BA resumes the sub with the event's arguments. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		// The sender argument is ignored, so the next event of that name from any sender resumes
		// the sub. In B4A, a Wait For with a sender filter waits only for events raised by that
		// sender.
		ba.waitFor(event, rs);
	}

	/** A class instance's BA, or the process BA of an activity or service (class or instance). */
	private static BA componentBA(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		try {
			return (BA) cls.getField("processBA").get(null);
		} catch (Exception e) {
			return null;
		}
	}

	private static Object callSub(Object component, String sub, Object... args) {
		BA target = componentBA(component);
		return target == null ? null : target.raiseEvent(null, sub, args);
	}

	public static Object CallSubNew(BA mine, Object component, String sub) {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA mine, Object component, String sub, Object argument) {
		return callSub(component, sub, argument);
	}

	public static Object CallSubNew3(BA mine, Object component, String sub, Object argument1, Object argument2) {
		return callSub(component, sub, argument1, argument2);
	}

	public static void CallSubDelayed(BA mine, Object component, String sub) {
		callSubDelayed(component, sub);
	}

	public static void CallSubDelayed2(BA mine, Object component, String sub, Object argument) {
		callSubDelayed(component, sub, argument);
	}

	/**
	 * Posts the call; a service that is not running is started first and gets the call after its
	 * service_start.
	 */
	private static void callSubDelayed(final Object component, final String sub, final Object... args) {
		Runnable call = new Runnable() {
			public void run() {
				callSub(component, sub, args);
			}
		};
		if (component instanceof Class && Service.class.isAssignableFrom((Class<?>) component)) {
			BA target = componentBA(component);
			if (target == null || target.service == null) {
				Class<?> cls = (Class<?>) component;
				ServiceHelper.StarterHelper.callAfterStart(cls.getName(), call);
				BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
				return;
			}
		}
		// Only a service is started before the call; a call to an activity that is not in front is
		// still just posted. B4A starts a paused target activity first.
		BA.handler.post(call);
	}

	public static void StartActivity(BA mine, Object activity) {
		// A component that is not an Intent must be a Class here. B4A also accepts the target
		// activity's name as a string, which fails in this cast.
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
		Context context = mine.currentActivity() != null ? mine.currentActivity() : mine.context;
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void StartService(BA mine, Object service) {
		BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Shows a dialog whose buttons raise msgbox_result on the BA with their DialogResponse value. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		DialogInterface.OnClickListener clicked = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEvent(dialog, "msgbox_result", which);
			}
		};
		// The icon argument is never used, so the dialog shows no icon, unlike B4A, which shows a
		// given icon with the title.
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setMessage(message)
				.setCancelable(cancelable);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, clicked);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, clicked);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, clicked);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				ba.raiseEvent(dialog, "msgbox_result", DialogResponse.CANCEL);
			}
		});
		AlertDialog dialog = builder.show();
		anywheresoftware.b4a.Msgbox.visibleDialog = dialog;
		return dialog;
	}
}
