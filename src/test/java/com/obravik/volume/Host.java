/*
 * Plays Android's part for the app under Robolectric. Its constructor clears the static state of
 * the app's modules and of the runtime, and store() opens the app's data file as a fresh
 * keyvaluestore. run advances the main looper in 10 ms steps, and after each step starts every
 * activity and service the app asked for. startActivity and startService record each intent in
 * started; an intent that resolves to no class of the app goes to external and is not launched.
 * Each test creates one Host before touching the app, since the app's classes keep process-wide
 * state in statics.
 */
package com.obravik.volume;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The host's part under Robolectric: it runs the main looper and starts what the app asks Android
 * to start, activities of the app (created and resumed) and its services (created, then each start
 * command), as Android would. Intents for other apps are only recorded.
 */
public final class Host {
	public final List<Activity> activities = new ArrayList<>();
	public final LinkedHashMap<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();
	public final List<Intent> external = new ArrayList<>();
	public final List<Intent> started = new ArrayList<>();

	/** Each test is a new process: the modules' process-wide state starts empty, as at a cold start. */
	public Host() {
		for (Class<?> c : new Class<?>[] {anywheresoftware.b4a.BA.class, anywheresoftware.b4a.Msgbox.class, main.class, settings.class,
				svcoverlayinfo.class, com.sylavio.tileservice.TileService.class, com.sylavio.tileservice.TileService2.class,
				com.sylavio.tileservice.TileService3.class, com.sylavio.tileservice.TileService4.class})
			for (java.lang.reflect.Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				// Only static, non-final fields are reset; final constants keep their values.
				if (!java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isFinal(m))
					continue;
				f.setAccessible(true);
				try {
					Class<?> t = f.getType();
					// Each reset field gets the value it has at class load: false for booleans
					// except isFirst, which starts true; 0 for int, float and long fields; and
					// null for everything else.
					f.set(null, t == boolean.class ? (Object) f.getName().equals("isFirst") : t == int.class ? (Object) 0
							: t == float.class ? (Object) 0f : t == long.class ? (Object) 0L : null);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		// Counts the volume panels shown, so each test counts from zero.
		PanelShadow.shown = 0;
	}

	/** The app's store, read and written as a new keyvaluestore on the "datastore" file. */
	public static keyvaluestore store() throws Exception {
		keyvaluestore kvs = new keyvaluestore();
		// Uses a BA of its own, not processBA, so tests can seed values before the app starts or
		// read them after it ran.
		kvs._initialize(new anywheresoftware.b4a.BA(app(), null, null, "com.obravik.volume", "host"), app().getFilesDir().toString(), "datastore");
		return kvs;
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the looper for the given milliseconds, starting each activity and service asked for. */
	public Host run(long millis) {
		// The bound is inclusive: run(100) idles eleven 10 ms steps, 110 ms in all.
		for (long t = 0; t <= millis; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Intent i;
			// Drained after each step, so an activity that another one starts during this run is
			// itself started within the same run.
			while ((i = shadowOf(app()).getNextStartedActivity()) != null)
				startActivity(i);
			while ((i = shadowOf(app()).getNextStartedService()) != null)
				startService(i);
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T extends Activity> T startActivity(Intent intent) {
		started.add(intent);
		Class<?> cls = classOf(intent);
		if (cls == null) {
			external.add(intent);
			return null;
		}
		// setup() creates, starts and resumes the activity, and main's layout poll lands on the
		// looper that run then idles.
		ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup();
		activities.add(c.get());
		return (T) c.get();
	}

	@SuppressWarnings("unchecked")
	public void startService(Intent intent) {
		started.add(intent);
		Class<?> cls = classOf(intent);
		// One controller per service class: a second start reuses the created service and only
		// sends another start command.
		ServiceController<? extends Service> c = services.get(cls);
		if (c == null) {
			c = Robolectric.buildService((Class<? extends Service>) cls, intent).create();
			services.put(cls, c);
		}
		// The start id is the number of services created so far.
		c.withIntent(intent).startCommand(0, services.size());
	}

	public void destroyService(Class<?> cls) {
		services.remove(cls).destroy();
	}

	/** The app's class that the intent names or that the app's manifest resolves it to. */
	static Class<?> classOf(Intent intent) {
		String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
		if (name == null) {
			// An intent with no component is resolved through the manifest, and only to activities
			// of this app's package.
			android.content.pm.ResolveInfo ri = app().getPackageManager().resolveActivity(intent, 0);
			if (ri == null || !ri.activityInfo.packageName.equals(app().getPackageName()))
				return null;
			name = ri.activityInfo.name;
		}
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	public Activity top() {
		// The most recently launched activity; with none launched, get throws
		// IndexOutOfBoundsException.
		return activities.get(activities.size() - 1);
	}

	/** Draws the view into a PNG file (needs native graphics). */
	public static void screenshot(View view, String file) throws Exception {
		// At least 1 pixel each way, since createBitmap rejects a zero width or height.
		Bitmap b = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
