/*
 * Checks the quick-settings tile services of com.sylavio.tileservice, and the Amir_ wrapper around
 * them, under Robolectric. Each service is created and bound with a fake system host, QsHost,
 * passed in the bind intent's extras, and is then added and set listening in the system's order.
 * PanelShadow counts the volume panel requests that a tap produces. ListeningShadow records which
 * components ask the status bar for a listening state.
 */
package com.obravik.volume;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.sylavio.tileservice.Amir_Tile;
import com.sylavio.tileservice.Amir_TileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PanelShadow.class, TileTest.ListeningShadow.class})
public class TileTest {
	private final Host host = new Host();

	/** The system's quick-settings host, as far as a bound tile service talks to it. */
	public static class QsHost extends IQSService.Stub {
		boolean secure = true;
		int dialogs;

		public Tile getTile(IBinder token) { return new Tile(); }
		public void updateQsTile(Tile tile, IBinder token) {}
		public void updateStatusIcon(IBinder token, Icon icon, String description) {}
		public void onShowDialog(IBinder token) { dialogs++; }
		public void onStartActivity(IBinder token) {}
		public void startActivity(IBinder token, android.app.PendingIntent intent) {}
		public boolean isLocked() { return false; }
		public boolean isSecure() { return secure; }
		public void startUnlockAndRun(IBinder token) {}
		public void onDialogHidden(IBinder token) {}
		public void onStartSuccessful(IBinder token) {}
	}

	/** Records the listening requests that reach the status bar. */
	@Implements(StatusBarManager.class)
	public static class ListeningShadow {
		/**
		 * The list is static, so it outlives a single test; libraryCallsWorkOnARealTileService
		 * clears it before asserting on it.
		 */
		static final List<String> requested = new ArrayList<>();

		@Implementation
		protected void requestTileServiceListeningState(ComponentName component) {
			// getShortClassName drops the package only when the class name starts with the
			// component's package; a class outside it keeps its full name, which is why the
			// expected entries below are full names.
			requested.add(component.getShortClassName());
		}
	}

	private final QsHost qs = new QsHost();

	/** Created, bound and added as the system does it. */
	private <T extends TileService> T tile(Class<T> cls) {
		Bundle extras = new Bundle();
		// TileService.onBind reads the host and the token from these two extras.
		extras.putBinder(TileService.EXTRA_SERVICE, qs);
		extras.putBinder(TileService.EXTRA_TOKEN, new Binder());
		Intent bind = new Intent(TileService.ACTION_QS_TILE).setClass(Host.app(), cls).putExtras(extras);
		T ts = Robolectric.buildService(cls, bind).create().bind().get();
		// onTileAdded and then onStartListening follow the bind, the order the system uses.
		ts.onTileAdded();
		ts.onStartListening();
		return ts;
	}

	@Test
	public void tileShowsLabelIconAndState() {
		// A freshly bound tile shows the default label, the ic_volume_tile icon and the inactive
		// state.
		Tile t = tile(com.sylavio.tileservice.TileService.class).getQsTile();
		assertEquals("Quick settings tile", t.getLabel().toString());
		assertEquals(Host.app().getResources().getIdentifier("ic_volume_tile", "drawable", "com.obravik.volume"), t.getIcon().getResId());
		assertEquals(Tile.STATE_INACTIVE, t.getState());
	}

	@Test
	public void tapShowsThePanel() {
		// Without AltLaunch, a tap asks for the volume panel once and starts no activity.
		tile(com.sylavio.tileservice.TileService.class).onClick();
		assertEquals(1, PanelShadow.shown);
		assertNull(shadowOf(Host.app()).getNextStartedActivity());
	}

	@Test
	public void tapWithAltLaunchStartsMainAndCollapses() throws Exception {
		// With AltLaunch stored, the tap starts main instead and shows no panel itself; the panel
		// is asked for only once main has run.
		Host.store()._put("AltLaunch", true);
		tile(com.sylavio.tileservice.TileService.class).onClick();
		assertEquals(0, PanelShadow.shown);
		Intent started = shadowOf(Host.app()).peekNextStartedActivity();
		assertEquals(main.class.getName(), started.getComponent().getClassName());
		host.run(100);
		assertEquals(1, PanelShadow.shown);
	}

	@Test
	public void libraryCallsWorkOnARealTileService() throws Exception {
		TileService ts = tile(com.sylavio.tileservice.TileService.class);
		Amir_TileService ats = new Amir_TileService();
		// The wrapper is pointed at the real bound service, so its calls act on a live Tile.
		ats.Initialize(ts);
		Amir_Tile tile = ats.getQsTile();
		tile.setState(Amir_Tile.STATE_ACTIVE);
		tile.setLabel("L");
		tile.setContentDescription("D");
		tile.setIcon(tile.CreateIconWithBitmap(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
		// UpdateTile pushes the changes, so the service's own tile then reports STATE_ACTIVE.
		tile.UpdateTile();
		assertEquals(Tile.STATE_ACTIVE, ts.getQsTile().getState());
		assertEquals("L", tile.getLabel());
		assertEquals("D", tile.getContentDescription());
		assertEquals(Icon.TYPE_BITMAP, tile.getIcon().getType());
		assertEquals(Icon.TYPE_URI, tile.CreateIconWithContentUri("content://x/y").getType());
		// A file path icon keeps the path as its URI string; an Android resource is looked up by
		// name in android.R.drawable, and an unknown name gives null.
		assertEquals("/a/b.png", tile.CreateIconWithFilePath("/a/b.png").getUriString());
		assertEquals(7, tile.CreateIconWithResource(7).getResId());
		assertEquals(android.R.drawable.ic_delete, tile.CreateIconWithAndroidResource("ic_delete").getResId());
		assertNull(tile.CreateIconWithAndroidResource("no_such_drawable"));

		Dialog d = new Dialog(ts);
		// showDialog informs the host once, which is counted in qs.dialogs.
		ats.showDialog(d);
		assertTrue(d.isShowing());
		assertEquals(1, qs.dialogs);
		assertTrue(ats.IsSecure());
		// The lock state comes from Robolectric's TileService shadow, not from QsHost.isLocked,
		// which always returns false.
		shadowOf(ts).setLocked(true);
		assertTrue(ats.IsLocked());
		boolean[] ran = {false};
		// The runnable must have run by the time UnlockAndRun returns.
		ats.UnlockAndRun(() -> ran[0] = true);
		assertTrue(ran[0]);
		// FLAG_ACTIVITY_NEW_TASK is added because the activity is started from a service context.
		ats.startActivityAndCollapse(new Intent(Host.app(), settings.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		assertEquals(settings.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());

		ListeningShadow.requested.clear();
		// The first entry comes from RequestListeningState. The six indexes 0 to 5 add only five
		// more, so one of them asks for no service.
		ats.RequestListeningState();
		for (int i = 0; i <= 5; i++)
			Amir_TileService.RequestListeningState2(i);
		assertEquals(List.of("com.sylavio.tileservice.TileService", "com.sylavio.tileservice.TileService",
				"com.sylavio.tileservice.TileService", "com.sylavio.tileservice.TileService2", "com.sylavio.tileservice.TileService3",
				"com.sylavio.tileservice.TileService4"), ListeningShadow.requested);
	}

	/** An app that declares the numbered services gets each one's events in the class its meta-data names. */
	@Test
	public void numberedServicesRelayToTheirOwnClass() {
		for (Class<? extends TileService> cls : List.of(com.sylavio.tileservice.TileService2.class, com.sylavio.tileservice.TileService3.class,
				com.sylavio.tileservice.TileService4.class)) {
			// Each numbered class is registered with meta-data that names VolumeTile under the key
			// com.sylavio.tileservice.TileService, the class its events are relayed to.
			ServiceInfo si = new ServiceInfo();
			si.packageName = "com.obravik.volume";
			si.name = cls.getName();
			si.metaData = new Bundle();
			si.metaData.putString("com.sylavio.tileservice.TileService", "VolumeTile");
			shadowOf(Host.app().getPackageManager()).addOrUpdateService(si);
			TileService ts = tile(cls);
			assertEquals(cls.getSimpleName(), "Quick settings tile", ts.getQsTile().getLabel().toString());
			ts.onClick();
		}
		// Three services with one click each give three panel requests.
		assertEquals(3, PanelShadow.shown);
	}
}
