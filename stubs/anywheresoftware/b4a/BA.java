// Stand-in for the B4A runtime's BA (no registry serves the B4A runtime): the per-module context
// that holds a module's subs, raises its events by lower-cased name, resumes resumable subs and
// converts values the way B4A does. Written from the calls of the generated code.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static final Locale cul = Locale.US;
	private static Exception lastException;

	public final Context context;
	public final BALayout vg;
	public final BA processBA;
	public final String className;
	public final Object eventsTarget;
	public Activity activity;
	public Service service;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;
	private final HashMap<String, ResumableSub> waitingFor = new HashMap<String, ResumableSub>();

	/** What one module's BAs share: the activity BA of the moment and the pending activity results. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
		int nextRequestCode = 1;
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent intent);
	}

	/** A module's BA: the process BA (processBA null) or an activity BA (with its layout). */
	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.eventsTarget = null;
		if (context instanceof Activity)
			activity = (Activity) context;
		if (context instanceof Service)
			service = (Service) context;
		if (processBA != null) {
			htSubs = processBA.htSubs;
			sharedProcessBA = processBA.sharedProcessBA;
		} else
			sharedProcessBA = new SharedProcessBA();
		if (applicationContext == null)
			applicationContext = context.getApplicationContext();
		if (packageName == null)
			packageName = context.getPackageName();
	}

	/** A class instance's BA: it lives in its parent's context and raises its events on the instance. */
	public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parentBA.context;
		this.vg = parentBA.vg;
		this.processBA = parentBA.processBA != null ? parentBA.processBA : parentBA;
		this.className = className;
		this.eventsTarget = eventsTarget;
		this.activity = parentBA.activity;
		this.service = parentBA.service;
		this.htSubs = htSubs;
		this.sharedProcessBA = parentBA.sharedProcessBA;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * In this stub the sub runs at once on the caller's stack, as raiseEvent does; B4A instead
	 * posts the event to the message queue, so there it runs after the calling code returns.
	 */
	public Object raiseEventFromUI(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * In this stub container and taskId are ignored and the sub runs at once on the calling
	 * thread, whereas B4A delivers such events on the main thread.
	 */
	public Object raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
		return raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
	}

	/**
	 * A resumable sub waiting for this event takes it; otherwise the sub of that name runs (a static
	 * module sub, or the method of the class instance) and its result is returned.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		ResumableSub waiting = waitingFor.remove(event);
		if (waiting != null) {
			try {
				waiting.resume(this, params);
			} catch (Exception e) {
				throw toRuntime(e);
			}
			return null;
		}
		Method m = htSubs == null ? null : htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		senderHolder.set(sender);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw toRuntime(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static RuntimeException toRuntime(Throwable e) {
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	public void waitFor(String event, ResumableSub rs) {
		waitingFor.put(event.toLowerCase(cul), rs);
	}

	/** The activity this BA works for: its own, or the current one of its module. */
	public Activity currentActivity() {
		if (activity != null)
			return activity;
		BA aba = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return aba == null ? null : aba.activity;
	}

	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		int requestCode = sharedProcessBA.nextRequestCode++;
		sharedProcessBA.results.put(requestCode, listener);
		currentActivity().startActivityForResult(intent, requestCode);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		IOnActivityResult listener = sharedProcessBA.results.remove(requestCode);
		if (listener != null)
			listener.ResultArrived(resultCode, intent);
	}

	/** Events are raised whether or not the activity is paused. */
	public void setActivityPaused(boolean value) {
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static Exception getLastException() {
		return lastException;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && !Double.isInfinite(d))
			return String.valueOf((long) d);
		return String.valueOf(d);
	}

	public static String NumberToString(float f) {
		if (f == Math.rint(f) && !Float.isInfinite(f))
			return String.valueOf((long) f);
		return String.valueOf(f);
	}

	public static String NumberToString(int i) {
		return String.valueOf(i);
	}

	public static String NumberToString(long l) {
		return String.valueOf(l);
	}

	/** The index of the first value equal to o (numbers compared by value), or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (o instanceof Number && values[i] instanceof Number) {
				if (((Number) o).doubleValue() == ((Number) values[i]).doubleValue())
					return i;
			} else if (String.valueOf(o).equals(String.valueOf(values[i])))
				return i;
		}
		return -1;
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}
}
