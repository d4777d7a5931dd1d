/*
 * Wraps a running platform TileService for B4A code, forwarding dialog, unlock, lock-state and
 * activity calls to it, and asks the system to put a tile service into listening mode.
 */
package com.sylavio.tileservice;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.Author("ExampleAuthor")
@BA.Version(1.0f)
@BA.ShortName("Amir_TileService")
public class Amir_TileService extends AbsObjectWrapper<android.service.quicksettings.TileService> {
	public void Initialize(android.service.quicksettings.TileService ts) {
		this.setObject(ts);
	}

	public void showDialog(Dialog d) {
		getObject().showDialog(d);
	}

	public final void UnlockAndRun(Runnable r) {
		getObject().unlockAndRun(r);
	}
	
	public boolean IsSecure(){
		return getObject().isSecure();
	}

	public boolean IsLocked(){
		return getObject().isLocked();
	}
	
	public void startActivityAndCollapse(Intent i){
		getObject().startActivityAndCollapse(i);
	}
	
	/**
	 * Builds a fresh Amir_Tile around the service's current tile on every call, so the wrapper is
	 * never cached.
	 */
	public Amir_Tile getQsTile(){
		Amir_Tile tile = new Amir_Tile();
		tile.setObject(getObject().getQsTile());
		return tile;
	}
	
	public void RequestListeningState(){
		// Uses the runtime class of the wrapped service, so the request targets the exact service
		// class this wrapper holds.
		ComponentName c = new ComponentName(BA.applicationContext, this.getObject().getClass());
		TileService.requestListeningState(BA.applicationContext, c);
	}
	
	// 0 and 1 both map to the first tile service; other values are ignored.
	public static void RequestListeningState2(int ComponentNumber){
		ComponentName c;
		// Static, so B4A code can call it without a wrapped service; for example 3 requests
		// listening for TileService3.
		switch (ComponentNumber){
			case 0:
			case 1:
				c = new ComponentName(BA.applicationContext, TileService.class);
				TileService.requestListeningState(BA.applicationContext, c);
				break;
			case 2:
				c = new ComponentName(BA.applicationContext, TileService2.class);
				TileService.requestListeningState(BA.applicationContext, c);
				break;
			case 3:
				c = new ComponentName(BA.applicationContext, TileService3.class);
				TileService.requestListeningState(BA.applicationContext, c);
				break;
			case 4:
				c = new ComponentName(BA.applicationContext, TileService4.class);
				TileService.requestListeningState(BA.applicationContext, c);
				break;
		}	
	}
}
