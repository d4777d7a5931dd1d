// Stand-in for the B4A runtime's ServiceHelper: a service's foreground state, and the starter
// hooks of activities, services and receivers. There is no starter service, so everything starts
// at once; subs called with CallSubDelayed on a service that was not running run after its start.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public void StopForeground(int id) {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		private static final HashMap<String, ArrayList<Runnable>> afterStart = new HashMap<String, ArrayList<Runnable>>();

		/**
		 * Always returns true, so the activity goes on being created at once; in B4A the Starter
		 * service is started first when it is not running, and the activity waits for it.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean service) {
			return true;
		}

		/**
		 * Also returns true at once, because no Starter service has to run before this service.
		 */
		public static boolean startFromServiceCreate(BA processBA, boolean service) {
			return true;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}

		/** Runs the start, then the calls that waited for it. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			ArrayList<Runnable> calls = afterStart.remove(processBA.className);
			if (calls != null)
				for (Runnable call : calls)
					BA.handler.post(call);
			return true;
		}

		public static void callAfterStart(String serviceClassName, Runnable call) {
			ArrayList<Runnable> calls = afterStart.get(serviceClassName);
			if (calls == null)
				afterStart.put(serviceClassName, calls = new ArrayList<Runnable>());
			calls.add(call);
		}

		public static void addWaitForLayout(Runnable r) {
			BA.handler.post(r);
		}

		public static void removeWaitForLayout() {
		}

		/** The intent that started the service: the receiver's intent when a receiver started it. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			AbsObjectWrapper.ConvertToWrapper(iw, intent);
			return iw;
		}
	}
}
