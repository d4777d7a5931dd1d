/*
 * A foreground Android service that shows a small floating button over other apps and turns
 * touches on it into volume actions. A tap re-applies the current music volume so the system
 * volume panel appears. A long press, timed by a 750 ms timer, either opens the app's settings
 * screen or starts a drag, depending on the stored LongPressAction value. Touch events reach
 * _owpanel_touch, which shares static position and drag flags with the timer handler and
 * _setdragging. Position, size, opacity, colours and flags are read from and written to a
 * key-value store named "datastore" in the internal directory. _service_start must run first: it
 * enters the foreground and sets the fields that _showoverlay and _initoverlay read.
 */
package com.obravik.volume;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Lifecycle callbacks are forwarded to the BA runtime as named events such as service_start and
 * service_destroy. Overlay state lives in static fields, so it is kept across service instances
 * for as long as the process lives.
 */
public class svcoverlayinfo extends  android.app.Service{
	/**
	 * Forwards every broadcast it gets to the service, storing the original intent under the
	 * "b4a_internal_intent" extra so the start handling can recover it.
	 */
	public static class svcoverlayinfo_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (svcoverlayinfo) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, svcoverlayinfo.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _service_start and _hideoverlay reach the
     * ServiceHelper through it, so they need a created, not yet destroyed service.
     */
    static svcoverlayinfo mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the BA, runs main's initializeProcessGlobals
        // by reflection and loads the handler table; later service instances reuse all of it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.obravik.volume", "com.obravik.volume.svcoverlayinfo");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // A failed reflective call is rethrown unchecked, so service creation stops here
                // rather than running with uninitialised globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart later searches for a "service_start" handler.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obravik.volume.svcoverlayinfo", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; the queued runnable in
        // onStartCommand raises it just before the first start instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (svcoverlayinfo) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback passes zero flags and a zero start id to the same path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper does not run handleStart right away, the start is queued until layout is
    	// ready, and that runnable raises service_create first so create still comes before start.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (svcoverlayinfo) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not recreate this service on its own after killing it; a new start is
		// needed.
		return android.app.Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Chooses how to raise service_start from the handler's parameter count; _service_start takes
     * an IntentWrapper, so the first branch builds one from the start intent.
     */
    private void handleStart(android.content.Intent intent) {
    	
    	BA.LogInfo("** Service (svcoverlayinfo) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (svcoverlayinfo) Timeout **");
        anywheresoftware.b4a.objects.collections.Map map = new anywheresoftware.b4a.objects.collections.Map();
        map.Initialize();
        map.Put("StartId",startId);
        processBA.raiseEvent(null, "service_timeout", new Object[] {map});
    }
    @Override
    public void onDestroy() {
        // service_destroy is raised while processBA.service and mostCurrent still point at this
        // instance, so its handler can still use them; both are cleared afterwards.
        super.onDestroy();
        BA.LogInfo("** Service (svcoverlayinfo) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
public android.os.IBinder onBind(android.content.Intent intent) {
return null;
}public static Class<?> getObject() {
		return svcoverlayinfo.class;
	}
	

    public anywheresoftware.b4a.keywords.Common __c = null;
public static b4a.flm.overlaywdw.OverlayWindow _ow = null;
/**
 * Finger offset inside the window at touch-down, raw X minus window X; subtracting it from a later
 * raw X gives the window X that keeps the finger on the same spot.
 */
public static int _initialposx = 0;
public static int _initialposy = 0;
/**
 * Equals the window X at touch-down, since raw X minus the offset gives the window X; both the
 * move threshold and the long-press check measure distance from it.
 */
public static int _deltax = 0;
public static int _deltay = 0;
/**
 * True between ACTION_DOWN and ACTION_UP; the drag-mode long press only acts while it is set.
 */
public static boolean _touchdown = false;
/**
 * 1 makes a long press open settings, 2 makes it start a drag; any other value makes the tick do
 * nothing.
 */
public static int _longpressaction = 0;
public static boolean _dragging = false;
/**
 * One-shot long-press timer: armed on ACTION_DOWN, cancelled on ACTION_UP, and disabled by its own
 * first tick.
 */
public static anywheresoftware.b4a.objects.Timer _timertouch = null;
public static anywheresoftware.b4j.object.JavaObject _myjavacode = null;
public static com.obravik.volume.keyvaluestore _mykvs = null;
public static float _opacity = 0f;
public static float _size = 0f;
public static int _sizedefault = 0;
public static boolean _snaptoedges = false;
public static boolean _mshowoverlay = false;
public static int _mcolor = 0;
public static boolean _micondark = false;
/**
 * Set when a long press opened settings, so the following ACTION_UP clears it instead of also
 * showing the volume panel.
 */
public static boolean _showsettings = false;
public main _main = null;
public settings _settings = null;
public utilities _utilities = null;
/**
 * Opens the store lazily; every method that reads or writes settings first calls this or makes the
 * same check.
 */
public static String  _checkedmykvsisinitialized() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_mykvs.IsInitialized())) { 
_mykvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");
 };
return "";
}
/**
 * Builds a new ImageView on each call with the dark or light drawable chosen by _micondark;
 * callers remove the old icon before adding this one.
 */
public static anywheresoftware.b4a.objects.ImageViewWrapper  _createoverlayicon() throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xmlbuilder = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageicon = null;
_xmlbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_imageicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageicon.Initialize(processBA,"");
if (_micondark) { 
_imageicon.setBackground((android.graphics.drawable.Drawable)(_xmlbuilder.GetDrawable("ic_overlay_dark")));
 }else {
_imageicon.setBackground((android.graphics.drawable.Drawable)(_xmlbuilder.GetDrawable("ic_overlay")));
 };
if (true) return _imageicon;
return null;
}
/**
 * Forces full alpha on a hex colour: "#1A73E8" parses to 0x1A73E8, and OR with 0xFF000000 gives
 * opaque 0xFF1A73E8. Any text without a leading '#' gives 0, which is fully transparent.
 */
public static int  _getcolorintfromhex(String _colorhex) throws Exception{
if (_colorhex.startsWith("#")) { 
if (true) return anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_colorhex.replace("#",""),(int) (16)),(int) (0xff000000));
 }else {
if (true) return (int) (0x00000000);
 };
return 0;
}
public static String  _globals() throws Exception{
return "";
}
/**
 * Closes the window if it exists, then drops foreground state for id 1, the id that _service_start
 * uses; mostCurrent must be set.
 */
public static String  _hideoverlay() throws Exception{
if (_ow.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_ow.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ow.Close();
 };
mostCurrent._service.StopForeground((int) (1));
return "";
}
/**
 * Builds the floating window from stored settings. For example, at density 3 and a 1080 px wide
 * screen with default settings, the side is 168 px, the default X is 1080-168-144 = 768 and the
 * default Y is 192.
 */
public static String  _initoverlay() throws Exception{
int _oposx = 0;
int _oposy = 0;
int _osize = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.PanelWrapper _ppnl = null;
_checkedmykvsisinitialized();
_snaptoedges = BA.ObjectToBoolean(_mykvs._getdefault("SnapToEdges",(Object)(anywheresoftware.b4a.keywords.Common.False)));
// Opacity is stored as a whole number 0..100, so the default 50 becomes an alpha of 0.5.
_opacity = (float) ((int) (BA.ObjectToNumber(_mykvs._getdefault("Opacity",(Object)(50))))/(double)100);
// Stored Size is 0..100 and becomes the 0..1 fraction that _setsize keeps; the side doubles it, so
// the default 50 gives _sizedefault (56dip).
_size = (float) (((int) (BA.ObjectToNumber(_mykvs._getdefault("Size",(Object)(50))))/(double)100));
_osize = (int) ((_sizedefault*_size)*2);
_updatelongpressaction();
_snaptoedges = BA.ObjectToBoolean(_mykvs._getdefault("SnapToEdges",(Object)(anywheresoftware.b4a.keywords.Common.False)));
// With snapping the default X is flush with the right edge; without it, a 48dip gap is left. A
// stored PositionX replaces either default.
if (_snaptoedges) { 
_oposx = (int) (BA.ObjectToNumber(_mykvs._getdefault("PositionX",(Object)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width-_osize))));
 }else {
_oposx = (int) (BA.ObjectToNumber(_mykvs._getdefault("PositionX",(Object)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width-_osize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))))));
 };
_oposy = (int) (BA.ObjectToNumber(_mykvs._getdefault("PositionY",(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))))));
// The "OWPanel" event prefix is what routes this window's touches to _owpanel_touch.
_ow.Initialize2(processBA,_oposx,_oposy,_osize,_osize,"OWPanel");
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _ow.getPanel();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The second argument is the corner radius; set to the full side, it rounds the background into a
// circle.
_cd.Initialize(_mcolor,_osize);
_p.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_p.AddView((android.view.View)(_createoverlayicon().getObject()),(int) (0),(int) (0),_osize,_osize);
_setopacityofview(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p.getObject())),_opacity);
// Puts the panel into the normal, non-drag look before the first touch.
_setdragging(anywheresoftware.b4a.keywords.Common.False);
_ppnl = new anywheresoftware.b4a.objects.PanelWrapper();
_ppnl.Initialize(processBA,"NewPanel");
_ppnl.SetLayout(_oposx,_oposy,_osize,_osize);
_setopacityofview(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ppnl.getObject())),(float) (0));
return "";
}
/**
 * Tells a tap, a drag and a long press apart using the timer and the shared flags. A tap shows the
 * volume panel, a finished drag clamps or snaps the window and saves its position, and MOVE either
 * follows the finger or detects the start of a drag.
 */
public static String  _owpanel_touch(int _action,float _x,float _y,float _rawx,float _rawy) throws Exception{
switch (_action) {
case android.view.MotionEvent.ACTION_DOWN:
// A second ACTION_DOWN during a drag is ignored, so the stored offsets stay those of the touch
// that started it.
if (anywheresoftware.b4a.keywords.Common.Not(_dragging)) { 
 // keep the overlay inside the screen
if (_ow.getX()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))) { 
_ow.SetPosition(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_ow.getY());
 }else if(_ow.getX()>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width-_ow.getWidth()) { 
_ow.SetPosition((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width-_ow.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),_ow.getY());
 };
if (_ow.getY()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))) { 
_ow.SetPosition(_ow.getX(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 }else if(_ow.getY()>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height-_ow.getHeight()) { 
_ow.SetPosition(_ow.getX(),(int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height-_ow.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
 };
// Example: finger at raw X 900 on a window at X 850 gives an offset of 50 and a _deltax of 850; a
// later raw X of 960 moves the window to 910.
_initialposx = (int) (_rawx-_ow.getX());
_initialposy = (int) (_rawy-_ow.getY());
_deltax = (int) ((_rawx-_initialposx));
_deltay = (int) ((_rawy-_initialposy));
_touchdown = anywheresoftware.b4a.keywords.Common.True;
_dragging = anywheresoftware.b4a.keywords.Common.False;
_timertouch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break;
case android.view.MotionEvent.ACTION_UP:
_timertouch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_touchdown = anywheresoftware.b4a.keywords.Common.False;
// Only a real drag saves the position, after clamping or snapping, so _initoverlay restores it
// next time.
if (_dragging==anywheresoftware.b4a.keywords.Common.True) { 
_setdragging(anywheresoftware.b4a.keywords.Common.False);
if (_snaptoedges) { 
_setsnaptoedge();
 }else {
if (_ow.getX()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))) { 
_ow.SetPosition(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_ow.getY());
 }else if(_ow.getX()>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width-_ow.getWidth()) { 
_ow.SetPosition((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width-_ow.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),_ow.getY());
 };
if (_ow.getY()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))) { 
_ow.SetPosition(_ow.getX(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 }else if(_ow.getY()>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height-_ow.getHeight()) { 
_ow.SetPosition(_ow.getX(),(int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height-_ow.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
 };
 };
_mykvs._put("PositionX",(Object)(_ow.getX()));
_mykvs._put("PositionY",(Object)(_ow.getY()));
 }else {
// An ACTION_UP that ends a settings long press is swallowed here, so one gesture never triggers
// both actions.
if (_showsettings==anywheresoftware.b4a.keywords.Common.True) { 
_showsettings = anywheresoftware.b4a.keywords.Common.False;
 }else {
_showvolume();
 };
 };
 break;
case android.view.MotionEvent.ACTION_MOVE:
if (_dragging==anywheresoftware.b4a.keywords.Common.True) { 
// The window follows the finger while keeping the touch-down offset, so it does not jump under the
// finger.
_ow.SetPosition((int) ((_rawx-_initialposx)),(int) ((_rawy-_initialposy)));
 }else {
// In mode 2 only the timer can start a drag, so moving the finger before the long press fires does
// not move the window.
if (_longpressaction!=2) { 
// A move of more than 2dip from the touch-down position along either axis starts a drag.
if (anywheresoftware.b4a.keywords.Common.Abs((_rawx-_initialposx)-_deltax)>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)) || anywheresoftware.b4a.keywords.Common.Abs((_rawy-_initialposy)-_deltay)>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))) { 
_dragging = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 break;
}
;
return "";
}
/**
 * Sets the starting values of all shared fields; _sizedefault is 56dip converted with the current
 * density, for example 168 px at density 3.
 */
public static String  _process_globals() throws Exception{
_ow = new b4a.flm.overlaywdw.OverlayWindow();
_initialposx = (int) (0);
_initialposy = (int) (0);
_deltax = (int) (0);
_deltay = (int) (0);
_touchdown = anywheresoftware.b4a.keywords.Common.False;
_longpressaction = (int) (0);
_dragging = anywheresoftware.b4a.keywords.Common.False;
_timertouch = new anywheresoftware.b4a.objects.Timer();
_myjavacode = new anywheresoftware.b4j.object.JavaObject();
_mykvs = new com.obravik.volume.keyvaluestore();
_opacity = (float) (0.5);
_size = (float) (0.5);
_sizedefault = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56));
_snaptoedges = anywheresoftware.b4a.keywords.Common.False;
_mshowoverlay = anywheresoftware.b4a.keywords.Common.False;
_mcolor = (int) (0);
_micondark = anywheresoftware.b4a.keywords.Common.False;
_showsettings = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Same lazy store opening as _checkedmykvsisinitialized, followed by a read that falls back to the
 * given default.
 */
public static boolean  _readstoredboolean(String _k,boolean _default) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_mykvs.IsInitialized())) { 
_mykvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");
 };
if (true) return BA.ObjectToBoolean(_mykvs._getdefault(_k,(Object)(_default)));
return false;
}
/**
 * Moves the window back to its default top-right spot, 3dip from the edge when snapping and 48dip
 * otherwise, 64dip from the top, and saves it. The window must already be initialised, because its
 * width is read.
 */
public static String  _resetposition() throws Exception{
int _maxx = 0;
int _px = 0;
if (_snaptoedges) { 
_maxx = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width-_ow.getWidth());
_px = (int) (_maxx-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 }else {
_maxx = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width-_ow.getWidth());
_px = (int) (_maxx-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
 };
_ow.SetPosition(_px,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
_checkedmykvsisinitialized();
_mykvs._put("PositionX",(Object)(_ow.getX()));
_mykvs._put("PositionY",(Object)(_ow.getY()));
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
_ow.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ow.Close();
return "";
}
/**
 * Reloads settings, builds the ongoing notification, enters the foreground with id 1 and, if
 * ShowOverLay is stored as true, shows the window.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
uk.co.martinpearman.b4a.androidresources.AndroidResources _xstrings = null;
anywheresoftware.b4a.objects.collections.Map _strings = null;
String _smessage = "";
anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
_checkedmykvsisinitialized();
_updatelongpressaction();
_updatelongpresstimer();
_mshowoverlay = BA.ObjectToBoolean(_mykvs._getdefault("ShowOverLay",(Object)(anywheresoftware.b4a.keywords.Common.False)));
_mcolor = _getcolorintfromhex(BA.ObjectToString(_mykvs._getdefault("FloatingBackgroundColorHex",(Object)("#000000"))));
// The icon is dark only when the stored text is exactly "#000000"; shorter or lower-case forms of
// black keep the light icon.
if ((BA.ObjectToString(_mykvs._getdefault("FloatingIconColorHex",(Object)("#FFFFFF")))).equals("#000000")) { 
_micondark = anywheresoftware.b4a.keywords.Common.True;
 }else {
_micondark = anywheresoftware.b4a.keywords.Common.False;
 };
_xstrings = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_strings = new anywheresoftware.b4a.objects.collections.Map();
_smessage = "";
_strings.Initialize();
// Keys are put with empty values, and GetApplicationStrings returns them filled from the app's
// string resources; the notification text depends on whether long press drags or opens settings.
_strings.Put((Object)("FloatingVolumeControl"),(Object)(""));
if (_longpressaction==2) { 
_strings.Put((Object)("ServiceNotificationText"),(Object)(""));
_strings = _xstrings.GetApplicationStrings(_strings);
_smessage = BA.ObjectToString(_strings.Get((Object)("ServiceNotificationText")));
 }else {
_strings.Put((Object)("ServiceNotificationText2"),(Object)(""));
_strings = _xstrings.GetApplicationStrings(_strings);
_smessage = BA.ObjectToString(_strings.Get((Object)("ServiceNotificationText2")));
 };
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_notification.Initialize2((int) (2));
_notification.setIcon("ic_notification");
_notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setLight(anywheresoftware.b4a.keywords.Common.False);
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(_strings.Get((Object)("FloatingVolumeControl"))),BA.ObjectToCharSequence(_smessage),main.getObject());
// mostCurrent must be set here, and id 1 pairs this call with StopForeground in _hideoverlay.
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_notification.getObject()));
if (_mshowoverlay==anywheresoftware.b4a.keywords.Common.True) { 
_showoverlay();};
return "";
}
/**
 * Updates the stored colour used when a drag ends and repaints the panel now; the window must be
 * initialised.
 */
public static String  _setbackgroundcolor(String _color) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_mcolor = _getcolorintfromhex(_color);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _ow.getPanel();
_p.setColor(_mcolor);
return "";
}
/**
 * Sets the drag flag. In mode 2, entering a drag vibrates for 50 ms and turns the panel opaque
 * blue, and leaving it restores the stored colour and opacity.
 */
public static String  _setdragging(boolean _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.phone.Phone.PhoneVibrate _vibrator = null;
_dragging = _value;
 // drag mode is only shown when long press starts dragging
if (_longpressaction==2) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _ow.getPanel();
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
_vibrator = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_vibrator.Vibrate(processBA,(long) (50));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (26),(int) (115),(int) (232)));
_setopacityofview(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p.getObject())),(float) (1));
 }else {
_p.setColor(_mcolor);
_setopacityofview(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p.getObject())),_opacity);
 };
 };
return "";
}
public static void  _seticoncolor(String _color) throws Exception{
// Runs at once up to the zero-length Sleep, then returns; the last state runs later from the
// message loop.
new com.obravik.volume.svcoverlayinfo.ResumableSub_SetIconColor(null,_color).resume(processBA, null);
}
/**
 * parent is passed as null; it is used only to reach static members, which Java resolves without
 * dereferencing the reference.
 */
public static class ResumableSub_SetIconColor extends BA.ResumableSub {
public ResumableSub_SetIconColor(com.obravik.volume.svcoverlayinfo parent,String _color) {
this.parent = parent;
this._color = _color;
}
com.obravik.volume.svcoverlayinfo parent;
String _color;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _sizeactual = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;

case 1:
this.state = 6;
if ((_color).equals("#000000")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._micondark = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 5:
this.state = 6;
parent._micondark = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 6:
this.state = -1;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = parent._ow.getPanel();
// Old views are removed first; otherwise the new icon would be stacked on top of the old one.
_p.RemoveAllViews();
// Same side formula as _initoverlay, so the new icon fills the current window.
_sizeactual = (int) ((parent._sizedefault*parent._size)*2);
_p.AddView((android.view.View)(parent._createoverlayicon().getObject()),(int) (0),(int) (0),_sizeactual,_sizeactual);
anywheresoftware.b4a.keywords.Common.Sleep(parent.processBA,this,(int) (0));
this.state = 7;
return;
case 7:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Opens the window if it was never created, which also makes it visible, and stores the value so
 * that ending a drag restores it.
 */
public static String  _setopacity(float _opacity1) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
if (anywheresoftware.b4a.keywords.Common.Not(_ow.IsInitialized())) { 
_showoverlay();};
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _ow.getPanel();
_opacity = _opacity1;
_setopacityofview(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p.getObject())),_opacity1);
return "";
}
/**
 * Calls the view's setAlpha(float) by reflection: 0 is invisible and 1 is fully opaque. The number
 * is passed as text and converted back using the type name given.
 */
public static String  _setopacityofview(anywheresoftware.b4a.objects.ConcreteViewWrapper _panel,float _opacity) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_panel.getObject());
_r.RunMethod2("setAlpha",BA.NumberToString(_opacity),"java.lang.float");
return "";
}
/**
 * Takes a 0..1 fraction: 0.75 with a 168 px _sizedefault gives a 252 px side.
 */
public static void  _setsize(float _size1) throws Exception{
new com.obravik.volume.svcoverlayinfo.ResumableSub_SetSize(null,_size1).resume(processBA, null);
}
public static class ResumableSub_SetSize extends BA.ResumableSub {
public ResumableSub_SetSize(com.obravik.volume.svcoverlayinfo parent,float _size) {
this.parent = parent;
this._size = _size;
}
com.obravik.volume.svcoverlayinfo parent;
float _size;
int _sizeactual = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(parent._ow.IsInitialized())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._showoverlay();
if (true) break;

case 4:
this.state = -1;
parent._size = _size;
_sizeactual = (int) ((parent._sizedefault*parent._size)*2);
// The window is resized before the icon is rebuilt, so the new icon is laid out at the new size.
parent._ow.SetSize(_sizeactual,_sizeactual);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = parent._ow.getPanel();
_p.RemoveAllViews();
_p.AddView((android.view.View)(parent._createoverlayicon().getObject()),(int) (0),(int) (0),_sizeactual,_sizeactual);
anywheresoftware.b4a.keywords.Common.Sleep(parent.processBA,this,(int) (0));
this.state = 5;
return;
case 5:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Snaps to whichever side is nearer, by comparing X with half the free width. With a 1080 px
 * screen and a 168 px window the midpoint is 456: X 400 goes to 3dip, X 500 goes to 1080-168-9 =
 * 903 at density 3. Only X changes, and nothing is saved here.
 */
public static String  _setsnaptoedge() throws Exception{
if (_ow.getX()<(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width-_ow.getWidth())/(double)2) { 
_ow.setX(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 }else {
_ow.setX((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width-_ow.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
 };
return "";
}
/**
 * Each step is skipped when already done, so this can be called repeatedly from start, _setopacity
 * and _setsize.
 */
public static String  _showoverlay() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_ow.IsInitialized())) { 
_initoverlay();};
if (anywheresoftware.b4a.keywords.Common.Not(_ow.IsOpen())) { 
_ow.Open();};
if (_snaptoedges) { 
_setsnaptoedge();};
_updatelongpresstimer();
_ow.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _showvolume() throws Exception{
 // the context of this service is used, so ShowAudioJava runs on the service instance
if (anywheresoftware.b4a.keywords.Common.Not(_myjavacode.IsInitialized())) { 
_myjavacode.InitializeContext(processBA);};
// Invokes the public ShowAudioJava method of this class by its name, so renaming that method
// breaks this call.
_myjavacode.RunMethod("ShowAudioJava",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Fires 750 ms after ACTION_DOWN unless ACTION_UP disabled the timer first.
 */
public static void  _timertouch_tick() throws Exception{
new com.obravik.volume.svcoverlayinfo.ResumableSub_TimerTouch_Tick(null).resume(processBA, null);
}
public static class ResumableSub_TimerTouch_Tick extends BA.ResumableSub {
public ResumableSub_TimerTouch_Tick(com.obravik.volume.svcoverlayinfo parent) {
this.parent = parent;
}
com.obravik.volume.svcoverlayinfo parent;
anywheresoftware.b4a.phone.Phone.PhoneVibrate _vibrate = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// A long press acts once: the timer stops at its first tick.
parent._timertouch.setEnabled(anywheresoftware.b4a.keywords.Common.False);

case 1:
this.state = 20;
// Value 1 maps to case 0 (settings) and 2 maps to case 1 (drag); any other value matches no case,
// and state 20 ends the sub.
switch (BA.switchObjectToInt(parent._longpressaction,(int) (1),(int) (2))) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 15;
break; }
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 13;
 // long press without moving opens the settings
if (anywheresoftware.b4a.keywords.Common.Abs(parent._ow.getX()-parent._deltax)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)) && anywheresoftware.b4a.keywords.Common.Abs(parent._ow.getY()-parent._deltay)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_vibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_vibrate.Vibrate(parent.processBA,(long) (50));
parent._dragging = anywheresoftware.b4a.keywords.Common.False;
// Clears any drag and marks the gesture so the coming ACTION_UP does not show the volume panel.
parent._showsettings = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 7:
this.state = 12;
// Any exception in states 9 and 21 jumps to state 11, which shows a toast instead of failing the
// service.
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_intent.Initialize("action","uri");
// Uses the app's launch intent and replaces its action with the settings shortcut action, so the
// launched activity can tell this start apart.
_intent = _pm.GetApplicationIntent("com.obravik.volume");
_intent.setAction("com.obravik.volume.shortcut.settings");
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,_intent.getObject());
anywheresoftware.b4a.keywords.Common.Sleep(parent.processBA,this,(int) (0));
this.state = 21;
return;
case 21:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to create intent to show Settings"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
if (true) break;

case 13:
this.state = 20;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
 // long press starts dragging
if (parent._touchdown==anywheresoftware.b4a.keywords.Common.True && parent._dragging==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent._setdragging(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = -1;
if (true) break;

            }
        }
    catch (Exception e) {
		// With catchState 0 the exception is rethrown; otherwise the exception is recorded and
		// resume continues at the handler state.
		if (catchState == 0) { throw e;} else {
        state = catchState;
        processBA.setLastException(e);
    }}
    }
}
}
public static String  _updatelongpressaction() throws Exception{
// Defaults to 1 (open settings) when nothing is stored.
_longpressaction = (int) (BA.ObjectToNumber(_mykvs._getdefault("LongPressAction",(Object)(1))));
return "";
}
public static String  _updatelongpresstimer() throws Exception{
// Re-creating the timer with the "TimerTouch" prefix routes ticks to _timertouch_tick; it stays
// disabled until the next ACTION_DOWN.
_timertouch.Initialize(processBA,"TimerTouch",(long) (750));
_timertouch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_dragging = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Turning snapping on moves the window to an edge at once; turning it off leaves the window where
 * it is.
 */
public static String  _updatesnaptoedges() throws Exception{
_snaptoedges = _readstoredboolean("SnapToEdges",anywheresoftware.b4a.keywords.Common.False);
if (_snaptoedges==anywheresoftware.b4a.keywords.Common.True) { 
_setsnaptoedge();
 };
return "";
}
/**
 * Reached by name through the JavaObject in _showvolume; the volume level does not change, because
 * the current value is written back.
 */
public void ShowAudioJava() {
    android.media.AudioManager am = (android.media.AudioManager) BA.applicationContext.getSystemService(android.content.Context.AUDIO_SERVICE);
    // re-set the current music volume with FLAG_SHOW_UI to bring up the system volume panel
    am.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, am.getStreamVolume(android.media.AudioManager.STREAM_MUSIC), android.media.AudioManager.FLAG_SHOW_UI);
}
}
