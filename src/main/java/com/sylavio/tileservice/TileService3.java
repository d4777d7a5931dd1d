/*
 * Third tile service, repeating the event forwarding of TileService with its own static processBA
 * and BA name. Every callback runs the platform method, then raiseEvent, which sets up the BA once
 * per process and the B4A class once per service instance before invoking the sub that matches the
 * event. Any failure is printed and the event is lost.
 */
package com.sylavio.tileservice;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;

public class TileService3 extends android.service.quicksettings.TileService {

	public static BA processBA;
	public String className = "TileService3";
	Object StandardClass = null;

	public void onClick() {
	    super.onClick();
		raiseEvent("tileservice_clicked");
	}

	public void onTileAdded() {
		super.onTileAdded();
		raiseEvent("tileservice_added");
	}

	
	public void onTileRemoved() {
		super.onTileRemoved();
		raiseEvent("tileservice_removed");
	}

	
	public void onStartListening() {
		super.onStartListening();
		raiseEvent("tileservice_startlistening");
	}

	
	public void onStopListening() {
		super.onStopListening();
		raiseEvent("tileservice_stoplistening");
	}
    
	public void initBA(){
		// The static processBA is created by the first instance only, and its service field stays
		// bound to that instance.
		if(processBA != null) return;
		processBA = new BA(this, null, null, BA.packageName, "com.sylavio.tileservice."+className);
		
		processBA.loadHtSubs(this.getClass());
        processBA.service = this;  
	}
    
	
	// Instantiates the B4A class named in this service's manifest meta-data.
	public void initClass() {
		if(StandardClass != null) return;
			
		try {
			android.content.pm.PackageManager manager;
			android.content.pm.ServiceInfo info;
			String metaData;
			manager = getPackageManager();
			info = manager.getServiceInfo(new ComponentName(BA.applicationContext, this.getClass()), PackageManager.GET_META_DATA);
			metaData = info.metaData.getString("com.sylavio.tileservice.TileService");
			// The class name is lowercased with BA.cul before loading; for example Tile3 becomes
			// b4a.example.tile3 when the package is b4a.example.
			metaData = metaData.toLowerCase(BA.cul);

			StandardClass = Class.forName(BA.packageName+"."+metaData).newInstance();
			
		} catch (InstantiationException e1) {
			e1.printStackTrace();
			StandardClass = null;
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
			StandardClass = null;
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
			StandardClass = null;
		} catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
             StandardClass = null;
		}
		
		if(StandardClass == null) return;
		try {
			Amir_TileService ts = new Amir_TileService();
			ts.setObject(this);
			// _initialize gets the shared processBA and a fresh wrapper of this service; a failure
			// resets StandardClass so the setup is tried again.
			StandardClass.getClass().getMethod("_initialize", BA.class, Amir_TileService.class).invoke(StandardClass, processBA, ts);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
			e.printStackTrace();
			StandardClass = null;
		} 
	}
	
	public void raiseEvent(String event) {
		initBA();
		initClass();
		if(StandardClass == null) return;
		// The cast assumes the loaded class implements ImplB4AClass; its own BA decides whether a
		// sub such as _tileservice_removed exists.
		if(((B4AClass.ImplB4AClass) StandardClass).getBA().subExists(event)){
			Amir_TileService ts = new Amir_TileService();
			ts.setObject(this);
			try {
				StandardClass.getClass().getMethod("_"+event, Amir_TileService.class).invoke(StandardClass, ts);
			} catch (IllegalAccessException | IllegalArgumentException
					| InvocationTargetException | NoSuchMethodException
					| SecurityException e) {
				e.printStackTrace();
			}
		}
	}
}
