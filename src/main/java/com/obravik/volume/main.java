/*
 * A launcher activity that does one job per start and then finishes. onCreate builds the
 * process-wide BA once, then polls every 5 ms until the layout has a size. afterFirstLayout then
 * runs every module's process globals and raises activity_create and activity_resume, while later
 * resumes are posted from onResume. activity_resume opens the shared store and starts the overlay
 * service when ShowOverLay is stored on. It then turns the intent's action into a volume or ringer
 * change through the public Java methods at the end, which it reaches by name through _myjavacode.
 * mostCurrent marks the live instance, so a replaced instance raises no events.
 */
package com.obravik.volume;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends Activity {
	/**
	 * Set on create and resume, cleared on pause; handlers that find another instance here return
	 * without raising events.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _showoverlay = false;
public static com.obravik.volume.keyvaluestore _mykvs = null;
public static anywheresoftware.b4j.object.JavaObject _myjavacode = null;
public com.obravik.volume.settings _settings = null;
public com.obravik.volume.svcoverlayinfo _svcoverlayinfo = null;
public com.obravik.volume.utilities _utilities = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first activity of the process creates processBA and loads its subs; later
        // instances reuse both.
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.obravik.volume", "com.obravik.volume.main");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	    BALayout.setDeviceScale(deviceScale);
        }
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout has not happened yet, so the check is posted
			// again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance replaced before its layout finished does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obravik.volume", "com.obravik.volume.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, resume is not raised for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override
	public void onPause() {
		super.onPause();
        // Skips pause when the first layout never ran, leaving _activity null, or when another
        // instance has taken over.
        if (_activity == null || this != mostCurrent)
			return;
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // On a fresh create the resume is raised by afterFirstLayout instead.
        if (activityBA != null) {
            BA.handler.post(new Runnable() {
                public void run() {
                    if (mostCurrent != main.this)
                        return;
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Activity (main) Resume **");
                    processBA.raiseEvent(_activity, "activity_resume", (Object[])null);
                }
            });
        }
	}
	/**
	 * Runs the process globals of every module once per process. settings and svcoverlayinfo call
	 * it through reflection before their own globals are used.
	 */
	public static void initializeProcessGlobals() {
		// The flag is set before the calls, so a module that throws is not run again on a later
		// call; the exception is rethrown unchecked.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				settings._process_globals();
				svcoverlayinfo._process_globals();
				utilities._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Each start does one job and finishes: the settings action opens settings; the volume and mode
 * shortcuts set the music volume or the ringer mode and then show the volume panel, as a plain
 * launch does.
 */
public static String  _activity_resume() throws Exception{
String _action = "";
// Opens the store on first use in the process, in the internal files directory under the file name
// "datastore", which the tile and the tests also use.
if (anywheresoftware.b4a.keywords.Common.Not(_mykvs.IsInitialized())) { 
_mykvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");};
// With nothing stored, the default False keeps the overlay service off.
_showoverlay = BA.ObjectToBoolean(_mykvs._getdefault("ShowOverLay",(Object)(anywheresoftware.b4a.keywords.Common.False)));
if (_showoverlay) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._svcoverlayinfo.getObject()));};
_action = BA.ObjectToString(mostCurrent.getIntent().getAction());
// Points _myjavacode at the current activity, so the RunMethod calls below reach SetVolumeJava,
// SetRingerModeJava and ShowAudioJava on it.
_myjavacode.InitializeContext(processBA);
// An action that matches none of the eight, such as the launcher's, runs no case and only shows
// the panel below.
switch (BA.switchObjectToInt(_action,"com.obravik.volume.shortcut.settings","com.obravik.volume.shortcut.volumelow","com.obravik.volume.shortcut.volumemedium","com.obravik.volume.shortcut.volumemax","com.obravik.volume.shortcut.volumesilent","com.obravik.volume.shortcut.modenormal","com.obravik.volume.shortcut.modevibration","com.obravik.volume.shortcut.modesilent")) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._settings.getObject()));
// Returns before the panel is shown, so the settings shortcut opens settings alone.
mostCurrent._activity.Finish();
if (true) return "";
 break; }
case 1: {
// Parts of the maximum: 0.25, 0.5, 1.0 and 0.0 for low, medium, max and silent.
_myjavacode.RunMethod("SetVolumeJava",new Object[]{(Object)(0.25)});
 break; }
case 2: {
_myjavacode.RunMethod("SetVolumeJava",new Object[]{(Object)(0.5)});
 break; }
case 3: {
_myjavacode.RunMethod("SetVolumeJava",new Object[]{(Object)(1.0)});
 break; }
case 4: {
_myjavacode.RunMethod("SetVolumeJava",new Object[]{(Object)(0.0)});
 break; }
case 5: {
_myjavacode.RunMethod("SetRingerModeJava",new Object[]{(Object)(android.media.AudioManager.RINGER_MODE_NORMAL)});
 break; }
case 6: {
_myjavacode.RunMethod("SetRingerModeJava",new Object[]{(Object)(android.media.AudioManager.RINGER_MODE_VIBRATE)});
 break; }
case 7: {
_myjavacode.RunMethod("SetRingerModeJava",new Object[]{(Object)(android.media.AudioManager.RINGER_MODE_SILENT)});
 break; }
}
;
// Reached by every case except settings.
_myjavacode.RunMethod("ShowAudioJava",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
_showoverlay = anywheresoftware.b4a.keywords.Common.False;
// These objects are made once per process, since initializeProcessGlobals runs this only once.
_mykvs = new com.obravik.volume.keyvaluestore();
_myjavacode = new anywheresoftware.b4j.object.JavaObject();
return "";
}
// Sets the music stream to the given part of its maximum.
public void SetVolumeJava(double part) {
    android.media.AudioManager am = (android.media.AudioManager) getSystemService(android.content.Context.AUDIO_SERVICE);
    // Rounds the part of the maximum to a whole step: with a maximum of 15, 0.25 gives 3.75, which
    // is stored as 4, and 0.0 gives 0. Flags of 0 change the volume without showing any UI.
    am.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, (int) Math.round(am.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC) * part), 0);
}
public void SetRingerModeJava(int mode) {
    android.media.AudioManager am = (android.media.AudioManager) getSystemService(android.content.Context.AUDIO_SERVICE);
    // mode is one of the AudioManager RINGER_MODE constants passed by activity_resume.
    am.setRingerMode(mode);
}
public void ShowAudioJava() {
    android.media.AudioManager am = (android.media.AudioManager) getSystemService(android.content.Context.AUDIO_SERVICE);
    // re-set the current music volume with FLAG_SHOW_UI to bring up the system volume panel
    am.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, am.getStreamVolume(android.media.AudioManager.STREAM_MUSIC), android.media.AudioManager.FLAG_SHOW_UI);
}
}
