/*
 * Runs the settings screen of a floating volume control on top of the B4A runtime: the Android
 * lifecycle methods forward to processBA, which raises activity_create, activity_resume and
 * activity_pause into the static underscore subs. onCreate waits, through WaitForLayout, until the
 * root layout has a size. Then afterFirstLayout creates the activity BA, runs the globals, and
 * raises create and resume. Resume runs ShowSettings, which loads the layouts, reads every value
 * from the key-value store "datastore", fills the custom controls and stacks them vertically. Each
 * control's event writes its own key and forwards changes to the svcoverlayinfo service with
 * CallSubDelayed. _closesettings writes all values and finishes. All static handlers reach views
 * through the shared mostCurrent, and they share the static opacity, size and colour fields.
 */
package com.obravik.volume;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The activity half (the lifecycle, menu, key and permission callbacks) is instance code. The
 * settings logic is static and is dispatched by event name through processBA.
 */
public class settings extends Activity implements B4AActivity{
	/**
	 * The instance in front. onCreate and onResume set it, and onPause clears it unless dontPause
	 * is set. Every static handler reads its views through it, so a handler that runs while it is
	 * null fails on the first view access.
	 */
	public static settings mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. onCreate resets it so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as firstTime. It is true only for the first create in the process
	 * and is cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process, on the first onCreate that finds it null. It carries event dispatch,
	 * hooks and the paused flag, and it outlives individual activity instances.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, created in afterFirstLayout. It is null before that, and onResume uses this
     * to tell the first resume from later ones.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Together with includeTitle, a compile-time switch that onCreate reads to request a
	 * fullscreen window without a title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _myjavacode = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbackgroundoverlay = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewsettings = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmainheader = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmainfooter = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmainoverlay = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmain = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelappname = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelversion = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcopyright = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlikethisapp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclosesettings = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelquicksettingstile = null;
public com.obravik.volume.gbswitch _gbswitchaltlaunch = null;
public com.obravik.volume.gbswitch _gbswitchshowfloating = null;
public com.obravik.volume.gbradiobuttons _gbradiobuttonslongpressaction = null;
public com.obravik.volume.gbswitch _gbswitchsnaptoedges = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelfloatingcontrol = null;
public anywheresoftware.b4a.objects.collections.Map _resourcestrings = null;
public b4a.flm.overlaywdw.OverlayPermission _op = null;
/**
 * Opacity of the floating control as a fraction, with 0.5 as the default. The store holds it as a
 * whole percent, so 0.5 is stored as 50.
 */
public static float _opacity = 0f;
/**
 * Size as a fraction, handled like _opacity. The size slider clamps it to at least 0.25.
 */
public static float _size = 0f;
public anywheresoftware.b4a.objects.PanelWrapper _panelcontent = null;
public com.obravik.volume.keyvaluestore _mykvs = null;
public com.obravik.volume.gbcolorchoice _gbcolorchoicebackground = null;
public com.obravik.volume.gbcolorchoice _gbcolorchoiceicon = null;
public com.obravik.volume.gbslider _gbslideropacity = null;
public com.obravik.volume.gbslider _gbslidersize = null;
public com.obravik.volume.gbslider _gbsliderposition = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelst = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnt1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnt3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnt5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntc = null;
/**
 * An encoded address string that _globals sets and that the amount buttons pass to
 * _launchencodedurlwithamount.
 */
public static String _pstring = "";
/**
 * The current background and icon colours as hex text. The colour-change handlers compare against
 * them to keep icon and background from both being black or both white.
 */
public static String _floatingbackgroundcolorhex = "";
public static String _floatingiconcolorhex = "";
public com.obravik.volume.utilities _utilities = null;
public com.obravik.volume.svcoverlayinfo _svcoverlayinfo = null;
public com.obravik.volume.main _main = null;
/**
 * Cached result of subExists for activity_keypress. It stays null until the first key press, and
 * onKeyUpSubExist caches activity_keyup the same way.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first instance in the process sets up processBA, loads the subs of this class and
        // records the display density once for layout scaling.
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.obravik.volume", "com.obravik.volume.settings");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	    BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settings).");
				p.finish();
			}
		}
        // The runtime treats the activity as paused until afterFirstLayout has raised create and
        // resume and clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why this comes before
		// the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the previous instance's activity BA reference until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout, which returns at once when this flag is true, does its work
		// for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout poll is posted here after 5 ms.
        // Otherwise this method does not post wl itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the root layout has a width. It then fixes the
	 * measured width and height into the layout params and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the work is already done or when no instance is current, for example
			// because the activity paused before it was measured.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the poll reschedules
			// itself and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the measured size as explicit params so that later layout loads position
			// views against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A poll can fire after another instance has become current. Only the current one builds
        // its BA and raises events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obravik.volume", "com.obravik.volume.settings");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell (debug) mode the runtime is told about the new activity before the globals and
        // events run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obravik.volume.settings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then globals (which create every view wrapper and the
        // strings map), then activity_create. _buildstrings writes into the map that _globals
        // created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (settings) Create " + (isFirst ? "(first time)" : "") + " **");
        // Raising create here runs _activity_create. isFirst is cleared right after, so later
        // creates pass false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can replace or finish this instance, so the check is repeated before
		// resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt through reflection so that items added
        // during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Collects menu items added during create. The list is created lazily, so it stays null when
	 * no items are added.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// With no items ever added, the list stays null and onCreateOptionsMenu returns false,
		// which shows no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
	            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	            	getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
	            try {
                    // A value of 1 is the platform's show-if-room action flag. Reflection keeps
                    // the call off older API levels.
                    if (bmi.addToBar) {
		            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
	            } catch (Exception e) {
                    e.printStackTrace();
			    }
            }
            // Event names are lowercased with the runtime's culture. The listener raises the name
            // plus "_click", for example "refresh" raises "refresh_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home item raises the action-bar home click. All other items go to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu); 
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the lowercased event of its menu item from the UI thread and always reports the click
	 * as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return settings.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the keypress handler for one key code, either posted (through run with kc) or directly
	 * (through runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for Back makes this code
			// finish the activity itself, and any other declined key falls back to the default
			// handling.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Mirrors onKeyDown for key-up, without special handling of Back: a null or true result
		// from activity_keyup consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one the activity
		// was started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run (_activity is still null), or on an instance
        // that is no longer current, raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event so that none outlives the paused
		// screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (settings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (settings) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a recreated instance can
        // finish it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Deferred resume. It holds the instance weakly and does nothing if that instance was
      * collected or is no longer current when the message runs.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            settings current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settings) Resume **");
            // mostCurrent is read again because it can change after the first check.
            if (current != mostCurrent)
                return;
            // Runs _activity_resume, which rebuilds the screen through ShowSettings.
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// The runtime receives the full result first. The hook then gets only the two codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
 public void onRequestPermissionsResult(int requestCode,
     String permissions[], int[] grantResults) {
     // Walks permissions and grantResults in parallel, so each index refers to the same permission
     // in both arrays.
     for (int i = 0;i < permissions.length;i++) {
         Object[] o;
         // One activity_permissionresult event is raised for each requested permission, in array
         // order.
         if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
             o = new Object[] {permissions[i], true};
         else
             o = new Object[] {permissions[i], false};
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
     }
}
	/**
	 * Raising "globals" runs _globals, which creates the view wrappers and resets the static
	 * defaults.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Calls the package's main class by reflection. Any failure is rethrown unchecked and ends the
	 * create sequence.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Builds the localised string map on every create; firstTime is not consulted.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
_buildstrings();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Each resume, not only the first, rebuilds the screen from stored values through ShowSettings.
 */
public static String  _activity_resume() throws Exception{
_showsettings();
return "";
}
public static String  _btnclosesettings_click() throws Exception{
_closesettings();
return "";
}
/**
 * Opens the help panel. The overlay panel takes the bounds of the main panel, the help layout is
 * loaded into a new panel of that size, the settings underneath are disabled, and the panel fades
 * in over 750 ms. The overlay is then excluded from accessibility.
 */
public static String  _btnlikethisapp_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _phelp = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
mostCurrent._panelmainoverlay.RemoveAllViews();
mostCurrent._panelmainoverlay.SetLayout(mostCurrent._panelmain.getLeft(),mostCurrent._panelmain.getTop(),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight());
_phelp = new anywheresoftware.b4a.objects.PanelWrapper();
_phelp.Initialize(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_phelp.setWidth(mostCurrent._panelmainoverlay.getWidth());
_phelp.setHeight(mostCurrent._panelmainoverlay.getHeight());
_phelp.LoadLayout("HelpGregLayout",mostCurrent.activityBA);
// The panel starts hidden so that SetVisibleAnimated below can fade it in.
_phelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
// _btnt1, _btnt3, _btnt5 and _labelst refer to views of the help layout, so the LoadLayout call
// above must come before these lines.
mostCurrent._btnt1.setBackground((android.graphics.drawable.Drawable)(_createbutton("p_button_1_48").getObject()));
mostCurrent._btnt3.setBackground((android.graphics.drawable.Drawable)(_createbutton("p_button_3_48").getObject()));
mostCurrent._btnt5.setBackground((android.graphics.drawable.Drawable)(_createbutton("p_button_5_48").getObject()));
// Each button gets a spoken description that names its amount, so screen readers can tell the
// image buttons apart.
mostCurrent._utilities._setcontentdescription(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnt1.getObject()),"Paypal $1");
mostCurrent._utilities._setcontentdescription(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnt3.getObject()),"Paypal $3");
mostCurrent._utilities._setcontentdescription(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnt5.getObject()),"Paypal $5");
mostCurrent._utilities._setcontentdescription(mostCurrent.activityBA,(android.view.View)(mostCurrent._btntc.getObject()),"Buy me a coffee");
mostCurrent._labelst.setText(BA.ObjectToCharSequence(mostCurrent._utilities._decode(mostCurrent.activityBA,"U2VuZCBHcmVnIGEgdGlwPw==")));
mostCurrent._panelmainoverlay.AddView((android.view.View)(_phelp.getObject()),(int) (0),(int) (0),mostCurrent._panelmainoverlay.getWidth(),mostCurrent._panelmainoverlay.getHeight());
// Disabling shows the overlay panel. Tapping it (_panelmainoverlay_click) or one of the amount
// buttons enables the settings again.
_setsettingsenabled(anywheresoftware.b4a.keywords.Common.False);
_phelp.SetVisibleAnimated((int) (750),anywheresoftware.b4a.keywords.Common.True);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._panelmainoverlay.getObject());
_r.RunMethod2("setImportantForAccessibility",BA.NumberToString(android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO),"java.lang.int");
return "";
}
/**
 * Collapses the background colour options, then opens the app's store listing through _launchurl.
 */
public static String  _btnrate_click() throws Exception{
mostCurrent._gbcolorchoicebackground._setcolorsvisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._utilities._launchurl(mostCurrent.activityBA,"https://play.google.com/store/apps/details?id=com.obravik.volume");
return "";
}
/**
 * Enables the settings again (which hides the overlay), saves everything and finishes through
 * _closesettings, then opens the encoded address with amount "1". The 3 and 5 handlers differ only
 * in the amount.
 */
public static String  _btnt1_click() throws Exception{
_setsettingsenabled(anywheresoftware.b4a.keywords.Common.True);
_closesettings();
mostCurrent._utilities._launchencodedurlwithamount(mostCurrent.activityBA,_pstring,"1");
return "";
}
public static String  _btnt3_click() throws Exception{
_setsettingsenabled(anywheresoftware.b4a.keywords.Common.True);
_closesettings();
mostCurrent._utilities._launchencodedurlwithamount(mostCurrent.activityBA,_pstring,"3");
return "";
}
public static String  _btnt5_click() throws Exception{
_setsettingsenabled(anywheresoftware.b4a.keywords.Common.True);
_closesettings();
mostCurrent._utilities._launchencodedurlwithamount(mostCurrent.activityBA,_pstring,"5");
return "";
}
/**
 * Same save-and-close sequence, but opens a fixed encoded address that carries no amount.
 */
public static String  _btntc_click() throws Exception{
_setsettingsenabled(anywheresoftware.b4a.keywords.Common.True);
_closesettings();
mostCurrent._utilities._launchencodedurl(mostCurrent.activityBA,"aHR0cHM6Ly93d3cuYnV5bWVhY29mZmVlLmNvbS9ncmVnYnJlaW5ob2x0");
return "";
}
public static String  _buildstrings() throws Exception{
uk.co.martinpearman.b4a.androidresources.AndroidResources _r = null;
_r = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
// Initialize empties the map, so each create starts from these keys only. The keys are the ones
// that ShowSettings and the overlay permission dialog later read with Get.
mostCurrent._resourcestrings.Initialize();
mostCurrent._resourcestrings.Put((Object)("AppName"),(Object)("Volume"));
mostCurrent._resourcestrings.Put((Object)("Settings"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Copyright"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Version"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("For"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("RateThisApp"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("QuickSettingsTile"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("FloatingVolumeControl"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Opacity"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Size"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Position"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("ButtonReset"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("ButtonClose"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("ShowFloating"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("LongPressDoNothing"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("LongPressToDrag"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("SnapToEdges"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("LabelAltLaunch"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("ButtonOK"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("ButtonCancel"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("PermissionTitle"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("FloatPermissionText1"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("FloatPermissionText2"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("ResetOpacity"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("ResetSize"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("ResetPosition"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("LikeThisApp"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("BackgroundColor"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("IconColor"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Red"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Orange"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Yellow"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Green"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Blue"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Purple"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("Black"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("White"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("LongPressAction"),(Object)(""));
mostCurrent._resourcestrings.Put((Object)("LongPressToShowSettings"),(Object)(""));
// Fills the map values from the application's string resources
mostCurrent._resourcestrings = _r.GetApplicationStrings(mostCurrent._resourcestrings);
return "";
}
/**
 * Opens the store in the internal directory if it is not open yet. Event handlers call it before
 * writing because they can fire before ShowSettings has opened the store.
 */
public static String  _checkedmykvsisinitialized() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mykvs.IsInitialized())) { 
mostCurrent._mykvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");
 };
return "";
}
/**
 * Writes every setting in one pass and then finishes the activity. The switches, radio index and
 * colours are read from the controls, while opacity and size come from the static fractions.
 */
public static String  _closesettings() throws Exception{
int _mopacity = 0;
int _msize = 0;
// Fractions become whole percents by truncation, so 0.5 gives 50 and 0.25 gives 25.
_mopacity = (int) ((_opacity*100));
_msize = (int) ((_size*100));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mykvs.IsInitialized())) { 
mostCurrent._mykvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");};
mostCurrent._mykvs._put("AltLaunch",(Object)(mostCurrent._gbswitchaltlaunch._getchecked()));
mostCurrent._mykvs._put("ShowOverLay",(Object)(mostCurrent._gbswitchshowfloating._getchecked()));
mostCurrent._mykvs._put("LongPressAction",(Object)(mostCurrent._gbradiobuttonslongpressaction._getselectedindex()));
mostCurrent._mykvs._put("SnapToEdges",(Object)(mostCurrent._gbswitchsnaptoedges._getchecked()));
mostCurrent._mykvs._put("FloatingBackgroundColorHex",(Object)(mostCurrent._gbcolorchoicebackground._getcolorhex()));
mostCurrent._mykvs._put("FloatingIconColorHex",(Object)(mostCurrent._gbcolorchoiceicon._getcolorhex()));
mostCurrent._mykvs._put("Opacity",(Object)(_mopacity));
mostCurrent._mykvs._put("Size",(Object)(_msize));
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds a three-state drawable from one drawable name. When disabled it shows the image at 33%
 * alpha, when pressed it shows "<name>_pressed", and otherwise it shows the plain image.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _createbutton(String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _stl = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable[] _drw = null;
_stl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_drw = new anywheresoftware.b4a.objects.drawable.BitmapDrawable[(int) (3)];
{
int d0 = _drw.length;
for (int i0 = 0;i0 < d0;i0++) {
_drw[i0] = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
}
}
;
_stl.Initialize();
// normal, disabled (faded) and pressed images
_drw[(int) (0)].Initialize((android.graphics.Bitmap)(_getdrawabletobitmap(_filename).getObject()));
// The alpha fraction becomes (int)(0.33 * 255) = 84 of 255 in _getdrawabletoalphabitmap.
_drw[(int) (1)].Initialize((android.graphics.Bitmap)(_getdrawabletoalphabitmap(_filename,0.33f).getObject()));
_drw[(int) (2)].Initialize((android.graphics.Bitmap)(_getdrawabletobitmap(_filename+"_pressed").getObject()));
// A negative attribute means "not enabled". State lists use the first matching entry, so the
// disabled image wins over pressed, and the catch-all must be added last.
_stl.AddState(-android.R.attr.state_enabled,_drw[(int) (1)].getObject());
_stl.AddState(android.R.attr.state_pressed,_drw[(int) (2)].getObject());
_stl.AddCatchAllState(_drw[(int) (0)].getObject());
return _stl;
}
/**
 * Keeps the choice, persists it and forwards it to the overlay service. If the new background
 * would match the icon in black or white, the icon is switched to the other one. Index 1 is Black
 * and index 2 is White in the icon choice list built by ShowSettings.
 */
public static String  _gbcolorchoicebackground_colorchanged(String _colorhex) throws Exception{
mostCurrent._floatingbackgroundcolorhex = _colorhex;
mostCurrent._mykvs._put("FloatingBackgroundColorHex",(Object)(_colorhex));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._svcoverlayinfo.getObject()),"SetBackgroundColor",(Object)(_colorhex));
// Keep the icon color different from the background color
switch (BA.switchObjectToInt(_colorhex,"#000000","#FFFFFF")) {
case 0: {
if (_floatingiconcolorhex.equals("#000000")) { 
mostCurrent._gbcolorchoiceicon._setcoloractive((int) (2),"#FFFFFF");};
 break; }
case 1: {
if (_floatingiconcolorhex.equals("#FFFFFF")) { 
mostCurrent._gbcolorchoiceicon._setcoloractive((int) (1),"#000000");};
 break; }
}
;
return "";
}
/**
 * When the colour choices expand or collapse, the controls below them are stacked again.
 */
public static String  _gbcolorchoicebackground_colorsvisible(boolean _value1) throws Exception{
_repositioncontrols();
return "";
}
/**
 * Mirror of the background handler. If the icon becomes black or white to match the background,
 * the background is switched to the other one, using the same indices 1 (Black) and 2 (White) in
 * the background list.
 */
public static String  _gbcolorchoiceicon_colorchanged(String _colorhex) throws Exception{
mostCurrent._floatingiconcolorhex = _colorhex;
mostCurrent._mykvs._put("FloatingIconColorHex",(Object)(_colorhex));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._svcoverlayinfo.getObject()),"SetIconColor",(Object)(_colorhex));
// Keep the background color different from the icon color
switch (BA.switchObjectToInt(_colorhex,"#000000","#FFFFFF")) {
case 0: {
if (_floatingbackgroundcolorhex.equals("#000000")) { 
mostCurrent._gbcolorchoicebackground._setcoloractive((int) (2),"#FFFFFF");};
 break; }
case 1: {
if (_floatingbackgroundcolorhex.equals("#FFFFFF")) { 
mostCurrent._gbcolorchoicebackground._setcoloractive((int) (1),"#000000");};
 break; }
}
;
return "";
}
public static String  _gbcolorchoiceicon_colorsvisible(boolean _value1) throws Exception{
_repositioncontrols();
return "";
}
/**
 * Persists the selected index at once. The service is told to re-read it only while the floating
 * control is switched on.
 */
public static String  _gbradiobuttonslongpressaction_selectedchanged(int _selectedindex) throws Exception{
_checkedmykvsisinitialized();
mostCurrent._mykvs._put("LongPressAction",(Object)(_selectedindex));
if (mostCurrent._gbswitchshowfloating._getchecked()) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._svcoverlayinfo.getObject()),"UpdateLongPressAction");};
return "";
}
/**
 * Resets the opacity to 0.5 and stores it as 50. The service is not notified here.
 */
public static String  _gbslideropacity_resetclick() throws Exception{
_opacity = (float) (0.5);
_checkedmykvsisinitialized();
mostCurrent._mykvs._put("Opacity",(Object)((int) (_opacity*100)));
return "";
}
public static String  _gbslideropacity_valuechanged(int _value1,boolean _userchanged) throws Exception{
// The slider percent becomes a fraction, for example 75 gives 0.75. Nothing is written to the
// store here; _closesettings saves it.
_opacity = (float) ((_value1/(double)100));
// Forwarded only while the floating control is on. A failed call is logged and the handler returns
// normally.
if (mostCurrent._gbswitchshowfloating._getchecked()) { 
try {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._svcoverlayinfo.getObject()),"SetOpacity",(Object)(_opacity));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("32162695",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
public static String  _gbsliderposition_resetclick() throws Exception{
try {
// Asks the service to reset the control's position. No position value is kept or stored by this
// screen.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._svcoverlayinfo.getObject()),"ResetPosition");
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("32424841",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _gbslidersize_resetclick() throws Exception{
// Resets the size to 0.5 and stores it as 50. The service is not notified here.
_size = (float) (0.5);
_checkedmykvsisinitialized();
mostCurrent._mykvs._put("Size",(Object)((int) (_size*100)));
return "";
}
public static String  _gbslidersize_valuechanged(int _value1,boolean _userchanged) throws Exception{
// Values below 25 are clamped to 0.25, so 10 gives 0.25 and 60 gives 0.6. As with opacity, the
// store is written only on close.
if (_value1<25) { 
_size = (float) (0.25);}
else {
_size = (float) ((_value1/(double)100));};
if (mostCurrent._gbswitchshowfloating._getchecked()) { 
try {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._svcoverlayinfo.getObject()),"SetSize",(Object)(_size));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("32228234",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * Persisted on every toggle. No service is notified for this switch.
 */
public static String  _gbswitchaltlaunch_checkedchanged(boolean _value1) throws Exception{
_checkedmykvsisinitialized();
mostCurrent._mykvs._put("AltLaunch",(Object)(_value1));
return "";
}
/**
 * Starts the resumable sub that may wait on a dialog and a permission request before the new
 * switch state takes effect.
 */
public static void  _gbswitchshowfloating_checkedchanged(boolean _value1) throws Exception{
ResumableSub_GBSwitchShowFloating_CheckedChanged rsub = new ResumableSub_GBSwitchShowFloating_CheckedChanged(null,_value1);
rsub.resume(processBA, null);
}
/**
 * State machine for the floating switch. Turning it off while the stored value was on hides the
 * overlay. Turning it on without overlay permission asks first: Cancel turns the switch back off,
 * OK requests the permission. A final permission check decides the stored value, which then
 * updates dependent settings, main, the store and the service. A catchState of 0 marks code
 * outside a try.
 */
public static class ResumableSub_GBSwitchShowFloating_CheckedChanged extends BA.ResumableSub {
public ResumableSub_GBSwitchShowFloating_CheckedChanged(com.obravik.volume.settings parent,boolean _value1) {
this.parent = parent;
this._value1 = _value1;
}
com.obravik.volume.settings parent;
boolean _value1;
boolean _valuetostore = false;
boolean _showoverlay = false;
String _message = "";
int _result = 0;
boolean _allowed = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_valuetostore = _value1;
// The value read here is the previous one, because this sub writes ShowOverLay to the store only
// near its end.
_showoverlay = BA.ObjectToBoolean(mostCurrent._mykvs._getdefault("ShowOverLay",(Object)(anywheresoftware.b4a.keywords.Common.False)));
if (true) break;

case 1:
//if
this.state = 14;
if (_showoverlay) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 13;
// The overlay is hidden only when switching from a stored on to off.
if (anywheresoftware.b4a.keywords.Common.Not(_valuetostore)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//try
this.state = 12;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._svcoverlayinfo.getObject()),"HideOverlay");
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("31835018",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
//if
this.state = 31;
if (_valuetostore) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
//if
this.state = 30;
// Permission is checked only when switching on. When already allowed, the flow goes straight to
// the final check.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._op.IsAllowed(processBA))) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_message = BA.ObjectToString(mostCurrent._resourcestrings.Get((Object)("FloatPermissionText1")));
_message = _message+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._resourcestrings.Get((Object)("FloatPermissionText2")));
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence(mostCurrent._resourcestrings.Get((Object)("PermissionTitle"))),BA.ObjectToString(mostCurrent._resourcestrings.Get((Object)("ButtonOK"))),BA.ObjectToString(mostCurrent._resourcestrings.Get((Object)("ButtonCancel"))),"",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
// Suspends until msgbox_result fires. The sub resumes in state 45 with the button code in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 45;
return;
case 45:
this.state = 20;
_result = (Integer) result[0];
 if (true) break;

case 20:
//if
this.state = 29;
// Cancel turns the switch off. Any other answer goes on to request the permission.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 29;
_valuetostore = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gbswitchshowfloating._setchecked(_valuetostore);
 if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
//if
this.state = 28;
// When RequestPermission returns true, the sub waits for the op_drawpermission event (the "OP"
// prefix gives that name). Otherwise it goes straight to the final check.
if (mostCurrent._op.RequestPermission(processBA,"OP")) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.WaitFor("op_drawpermission", processBA, this, null);
this.state = 46;
return;
case 46:
this.state = 28;
// Whatever answer arrives, the decision is made by the IsAllowed check in state 31.
_allowed = (Boolean) result[0];
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
//if
this.state = 34;
// This check runs on every path. Any value is forced to false when permission is missing, so a
// refused or ignored request leaves the switch off.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._op.IsAllowed(processBA))) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
_valuetostore = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gbswitchshowfloating._setchecked(_valuetostore);
 if (true) break;

case 34:
this.state = 35;
// The dependent controls, the shared flag in main and the store are updated only after the
// permission outcome is known.
_showfloatingsettings(_valuetostore);
mostCurrent._main._showoverlay = _valuetostore;
mostCurrent._mykvs._put("ShowOverLay",(Object)(_valuetostore));
if (true) break;

case 35:
//if
this.state = 44;
if (_valuetostore) { 
this.state = 37;
}
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
//try
this.state = 43;
this.catchState = 42;
this.state = 40;
if (true) break;

case 40:
this.state = 43;
this.catchState = 42;
// The overlay is shown only for a final true value, and a failure to reach the service is logged,
// not raised.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._svcoverlayinfo.getObject()),"ShowOverlay");
if (true) break;

case 42:
this.state = 43;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("31835075",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 43:
this.state = 44;
this.catchState = 0;
 if (true) break;

case 44:
this.state = -1;
if (true) break;

            }
        }
        catch (Exception e) {
            // Outside a try block the exception propagates. Inside one, the sub jumps to the catch
            // state and records the exception for LastException.
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Persisted at once. The service is told to re-read the value only while the floating control is
 * on.
 */
public static String  _gbswitchsnaptoedges_checkedchanged(boolean _value1) throws Exception{
_checkedmykvsisinitialized();
mostCurrent._mykvs._put("SnapToEdges",(Object)(_value1));
if (mostCurrent._gbswitchshowfloating._getchecked()) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._svcoverlayinfo.getObject()),"UpdateSnapToEdges");};
return "";
}
/**
 * Converts the fraction to 0–255 by truncation, for example 0.33 gives 84. drawableToBitmap is
 * reached through _myjavacode, which ShowSettings binds with InitializeContext, so this works only
 * after that call.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getdrawabletoalphabitmap(String _filename,float _alpha) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bw, (android.graphics.Bitmap)(mostCurrent._myjavacode.RunMethod("drawableToBitmap",new Object[]{mostCurrent._xml.GetDrawable(_filename),(Object)((int) (_alpha*255))}))));
return _bw;
}
/**
 * Passes full alpha 255. drawableToBitmap then returns the drawable's own bitmap when it is a
 * bitmap drawable.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getdrawabletobitmap(String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bw, (android.graphics.Bitmap)(mostCurrent._myjavacode.RunMethod("drawableToBitmap",new Object[]{mostCurrent._xml.GetDrawable(_filename),(Object)(255)}))));
return _bw;
}
/**
 * Runs on each create through the "globals" event. It creates fresh wrappers for every view field,
 * resets opacity and size to 0.5 and clears both colour strings.
 */
public static String  _globals() throws Exception{
mostCurrent._myjavacode = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._panelbackgroundoverlay = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewsettings = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelmainheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelmainfooter = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelmainoverlay = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelappname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelversion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelcopyright = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnlikethisapp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnrate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnclosesettings = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelquicksettingstile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gbswitchaltlaunch = new com.obravik.volume.gbswitch();
mostCurrent._gbswitchshowfloating = new com.obravik.volume.gbswitch();
mostCurrent._gbradiobuttonslongpressaction = new com.obravik.volume.gbradiobuttons();
mostCurrent._gbswitchsnaptoedges = new com.obravik.volume.gbswitch();
mostCurrent._labelfloatingcontrol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._resourcestrings = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._op = new b4a.flm.overlaywdw.OverlayPermission();
_opacity = (float) (0.5);
_size = (float) (0.5);
mostCurrent._panelcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mykvs = new com.obravik.volume.keyvaluestore();
mostCurrent._gbcolorchoicebackground = new com.obravik.volume.gbcolorchoice();
mostCurrent._gbcolorchoiceicon = new com.obravik.volume.gbcolorchoice();
mostCurrent._gbslideropacity = new com.obravik.volume.gbslider();
mostCurrent._gbslidersize = new com.obravik.volume.gbslider();
mostCurrent._gbsliderposition = new com.obravik.volume.gbslider();
mostCurrent._labelst = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnt1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnt3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnt5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pstring = "aHR0cHM6Ly93d3cucGF5cGFsLmNvbS9wYXlwYWxtZS9nYnJlaW5ob2x0Lw==";
mostCurrent._floatingbackgroundcolorhex = "";
mostCurrent._floatingiconcolorhex = "";
return "";
}
/**
 * Body left empty. The event value reaches the waiting resumable sub through its result array;
 * _msgbox_result is the same.
 */
public static void  _op_drawpermission(boolean _allowed) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Tapping the dimming overlay closes the help panel's effect by enabling the settings again.
 */
public static String  _panelmainoverlay_click() throws Exception{
_setsettingsenabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static boolean  _portrait() throws Exception{
// Height equal to width counts as portrait, so a 1080×1080 screen takes the portrait path.
return (mostCurrent._activity.getHeight()>=mostCurrent._activity.getWidth());
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sleep(0) yields once so that the controls finish resizing. The sub then stacks the colour
 * choices and sliders and sizes the scroll content.
 */
public static void  _repositioncontrols() throws Exception{
ResumableSub_RepositionControls rsub = new ResumableSub_RepositionControls(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_RepositionControls extends BA.ResumableSub {
public ResumableSub_RepositionControls(com.obravik.volume.settings parent) {
this.parent = parent;
}
com.obravik.volume.settings parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent.mostCurrent._gbcolorchoiceicon._settop(parent.mostCurrent._gbcolorchoicebackground._getbottom());
// The sliders start 8 dip below the icon colours. The content ends 40 dip below the position
// slider, and the scroll panel takes that height so everything can be scrolled into view.
parent.mostCurrent._gbslideropacity._settop((int) (parent.mostCurrent._gbcolorchoiceicon._getbottom()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
parent.mostCurrent._gbslidersize._settop(parent.mostCurrent._gbslideropacity._getbottom());
parent.mostCurrent._gbsliderposition._settop(parent.mostCurrent._gbslidersize._getbottom());
parent.mostCurrent._panelcontent.setHeight((int) (parent.mostCurrent._gbsliderposition._getbottom()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
parent.mostCurrent._scrollviewsettings.getPanel().setHeight(parent.mostCurrent._panelcontent.getHeight());
if (true) break;

            }
        }
    }
}
public static String  _setsettingsenabled(boolean _status) throws Exception{
// The overlay panel is visible exactly when the settings are disabled, so it blocks touches on the
// dimmed controls.
mostCurrent._panelmainoverlay.setVisible(anywheresoftware.b4a.keywords.Common.Not(_status));
// The header labels are darkened when enabled and greyed when disabled, matching the state of the
// controls below.
if (_status) { 
mostCurrent._labelappname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._labelversion.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._labelcopyright.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 }else {
mostCurrent._labelappname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._labelversion.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._labelcopyright.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
mostCurrent._btnlikethisapp.setEnabled(_status);
mostCurrent._btnrate.setEnabled(_status);
mostCurrent._gbswitchaltlaunch._setenabled(_status);
mostCurrent._gbswitchshowfloating._setenabled(_status);
mostCurrent._gbradiobuttonslongpressaction._setenabled(_status);
mostCurrent._gbswitchsnaptoedges._setenabled(_status);
mostCurrent._gbcolorchoicebackground._setenabled(_status);
mostCurrent._gbcolorchoiceicon._setenabled(_status);
mostCurrent._gbslideropacity._setenabled(_status);
mostCurrent._gbslidersize._setenabled(_status);
mostCurrent._gbsliderposition._setenabled(_status);
mostCurrent._btnclosesettings.setEnabled(_status);
return "";
}
/**
 * Shows or hides every option that only applies to the floating control. Nothing happens until the
 * switch wrapper is initialized, which it is once the layouts have loaded.
 */
public static String  _showfloatingsettings(boolean _value) throws Exception{
if (mostCurrent._gbswitchshowfloating.IsInitialized()) { 
mostCurrent._gbradiobuttonslongpressaction._setvisible(_value);
mostCurrent._gbswitchsnaptoedges._setvisible(_value);
mostCurrent._gbcolorchoicebackground._setvisible(_value);
mostCurrent._gbcolorchoiceicon._setvisible(_value);
mostCurrent._gbslideropacity._setvisible(_value);
mostCurrent._gbslidersize._setvisible(_value);
mostCurrent._gbsliderposition._setvisible(_value);
 };
return "";
}
/**
 * Runs on every resume and returns at its first Sleep. The remaining setup continues on later
 * turns of the message loop.
 */
public static void  _showsettings() throws Exception{
ResumableSub_ShowSettings rsub = new ResumableSub_ShowSettings(null);
rsub.resume(processBA, null);
}
/**
 * Loads both layouts, then yields so that they get measured. It reads all stored values with
 * defaults, fills and stacks the controls, and yields again before placing the lower block. It
 * then lays out the footer for portrait or landscape, re-sends the size to the service when the
 * overlay is on, and sets tooltips and accessibility text.
 */
public static class ResumableSub_ShowSettings extends BA.ResumableSub {
public ResumableSub_ShowSettings(com.obravik.volume.settings parent) {
this.parent = parent;
}
com.obravik.volume.settings parent;
boolean _altlaunch = false;
boolean _mshowoverlay = false;
int _longpressaction = 0;
boolean _snaptoedges = false;
int _intopacity = 0;
int _intsize = 0;
String[] _colorsbackgroundtextarray = null;
String[] _colorsicontextarray = null;
String _ratethisapp = "";
String _likethisapp = "";
String _closetext = "";
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._activity.LoadLayout("Settings.bal",mostCurrent.activityBA);
parent.mostCurrent._scrollviewsettings.getPanel().LoadLayout("ScrollViewSettings.bal",mostCurrent.activityBA);
// The yield lets the loaded views get sizes before any code reads their positions. The sub resumes
// in state 17.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 17;
return;

case 17:
this.state = 1;
parent.mostCurrent._myjavacode.InitializeContext(processBA);
// Without stored values, the defaults are: long-press index 1, black background, white icon, and
// 50 for both opacity and size.
parent.mostCurrent._mykvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");
_altlaunch = BA.ObjectToBoolean(parent.mostCurrent._mykvs._getdefault("AltLaunch",(Object)(anywheresoftware.b4a.keywords.Common.False)));
_mshowoverlay = BA.ObjectToBoolean(parent.mostCurrent._mykvs._getdefault("ShowOverLay",(Object)(anywheresoftware.b4a.keywords.Common.False)));
_longpressaction = (int) (BA.ObjectToNumber(parent.mostCurrent._mykvs._getdefault("LongPressAction",(Object)(1))));
_snaptoedges = BA.ObjectToBoolean(parent.mostCurrent._mykvs._getdefault("SnapToEdges",(Object)(anywheresoftware.b4a.keywords.Common.False)));
parent.mostCurrent._floatingbackgroundcolorhex = BA.ObjectToString(parent.mostCurrent._mykvs._getdefault("FloatingBackgroundColorHex",(Object)("#000000")));
parent.mostCurrent._floatingiconcolorhex = BA.ObjectToString(parent.mostCurrent._mykvs._getdefault("FloatingIconColorHex",(Object)("#FFFFFF")));
_intopacity = (int) (BA.ObjectToNumber(parent.mostCurrent._mykvs._getdefault("Opacity",(Object)(50))));
// Stored percents become fractions, for example 50 gives 0.5, matching the form the slider
// handlers use.
parent._opacity = (float) ((_intopacity/(double)100));
_intsize = (int) (BA.ObjectToNumber(parent.mostCurrent._mykvs._getdefault("Size",(Object)(50))));
parent._size = (float) ((_intsize/(double)100));
parent.mostCurrent._btnclosesettings.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
parent.mostCurrent._btnclosesettings.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
parent.mostCurrent._btnclosesettings.setBackground((android.graphics.drawable.Drawable)(_createbutton("ic_close").getObject()));
parent.mostCurrent._btnrate.setBackground((android.graphics.drawable.Drawable)(_createbutton("rate_button_128").getObject()));
parent.mostCurrent._btnlikethisapp.setBackground((android.graphics.drawable.Drawable)(_createbutton("t_button_128").getObject()));
parent.mostCurrent._labelappname.setText(BA.ObjectToCharSequence(parent.mostCurrent._resourcestrings.Get((Object)("Settings"))));
// The version label combines resource words with the installed version name.
parent.mostCurrent._labelversion.setText(BA.ObjectToCharSequence(BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Version")))+" "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" "+BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("For")))+" Jordan"));
parent.mostCurrent._labelcopyright.setText(BA.ObjectToCharSequence(BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Copyright")))+" \u00a9 2024 Sam Carter"));
parent.mostCurrent._labelquicksettingstile.setText(BA.ObjectToCharSequence(parent.mostCurrent._resourcestrings.Get((Object)("QuickSettingsTile"))));
parent.mostCurrent._gbswitchaltlaunch._update(BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("LabelAltLaunch"))),_altlaunch);
parent.mostCurrent._labelfloatingcontrol.setText(BA.ObjectToCharSequence(parent.mostCurrent._resourcestrings.Get((Object)("FloatingVolumeControl"))));
parent.mostCurrent._gbswitchshowfloating._update(BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("ShowFloating"))),_mshowoverlay);
parent.mostCurrent._gbradiobuttonslongpressaction._update(BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("LongPressAction"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("LongPressDoNothing"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("LongPressToShowSettings"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("LongPressToDrag"))),_longpressaction);
parent.mostCurrent._gbswitchsnaptoedges._update(BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("SnapToEdges"))),_snaptoedges);
// The first entry of each list is empty, so colour indices start at 1. In the background list
// Black is 1, White 2 and Red 8. The icon list has only Black (1) and White (2), which the
// colour-change handlers rely on.
_colorsbackgroundtextarray = new String[(int) (0)];
java.util.Arrays.fill(_colorsbackgroundtextarray,"");
_colorsbackgroundtextarray = new String[]{"",BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Black"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("White"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Purple"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Blue"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Green"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Yellow"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Orange"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Red")))};
_colorsicontextarray = new String[(int) (0)];
java.util.Arrays.fill(_colorsicontextarray,"");
_colorsicontextarray = new String[]{"",BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Black"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("White")))};
// Dependent floating options are shown or hidden from the stored switch value before they are
// filled.
_showfloatingsettings(_mshowoverlay);
parent.mostCurrent._gbcolorchoicebackground._update(BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("BackgroundColor"))),parent.mostCurrent._floatingbackgroundcolorhex,_colorsbackgroundtextarray);
parent.mostCurrent._gbcolorchoiceicon._update(BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("IconColor"))),parent.mostCurrent._floatingiconcolorhex,_colorsicontextarray);
parent.mostCurrent._gbslideropacity._update(BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Opacity"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("ResetOpacity"))),_intopacity);
parent.mostCurrent._gbslidersize._update(BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Size"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("ResetSize"))),_intsize);
parent.mostCurrent._gbsliderposition._update(BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("Position"))),BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("ResetPosition"))),(int) (50));
// The label heights are fitted to their text first, because the stacking below uses their heights.
parent.mostCurrent._utilities._setlabelheight(mostCurrent.activityBA,parent.mostCurrent._labelappname);
parent.mostCurrent._utilities._setlabelheight(mostCurrent.activityBA,parent.mostCurrent._labelversion);
parent.mostCurrent._utilities._setlabelheight(mostCurrent.activityBA,parent.mostCurrent._labelcopyright);
parent.mostCurrent._utilities._setlabelheight(mostCurrent.activityBA,parent.mostCurrent._labelquicksettingstile);
parent.mostCurrent._utilities._setlabelheight(mostCurrent.activityBA,parent.mostCurrent._labelfloatingcontrol);
// The upper block is stacked top to bottom: alt-launch under the tile label, then the floating
// section label 8 dip lower, then the floating switch, the long-press choice and snap-to-edges.
parent.mostCurrent._gbswitchaltlaunch._settop((int) (parent.mostCurrent._labelquicksettingstile.getTop()+parent.mostCurrent._labelquicksettingstile.getHeight()));
parent.mostCurrent._labelfloatingcontrol.setTop((int) (parent.mostCurrent._gbswitchaltlaunch._getbottom()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
parent.mostCurrent._gbswitchshowfloating._settop((int) (parent.mostCurrent._labelfloatingcontrol.getTop()+parent.mostCurrent._labelfloatingcontrol.getHeight()));
parent.mostCurrent._gbradiobuttonslongpressaction._settop(parent.mostCurrent._gbswitchshowfloating._getbottom());
parent.mostCurrent._gbswitchsnaptoedges._settop(parent.mostCurrent._gbradiobuttonslongpressaction._getbottom());
// A second yield lets the stacked controls settle before the lower block reads their bottoms. The
// sub resumes in state 18.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 18;
return;

case 18:
this.state = 1;
// The same stacking as in _repositioncontrols, placed under snap-to-edges. The content height ends
// 40 dip below the position slider.
parent.mostCurrent._gbcolorchoicebackground._settop((int) (parent.mostCurrent._gbswitchsnaptoedges._gettop()+parent.mostCurrent._gbswitchsnaptoedges._getheight()));
parent.mostCurrent._gbcolorchoiceicon._settop(parent.mostCurrent._gbcolorchoicebackground._getbottom());
parent.mostCurrent._gbslideropacity._settop((int) (parent.mostCurrent._gbcolorchoiceicon._getbottom()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
parent.mostCurrent._gbslidersize._settop(parent.mostCurrent._gbslideropacity._getbottom());
parent.mostCurrent._gbsliderposition._settop(parent.mostCurrent._gbslidersize._getbottom());
parent.mostCurrent._panelcontent.setHeight((int) (parent.mostCurrent._gbsliderposition._getbottom()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
if (true) break;

case 1:
//if
this.state = 6;
if (_portrait()) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._labelversion.setWidth(parent.mostCurrent._panelmainheader.getWidth());
parent.mostCurrent._labelcopyright.setWidth(parent.mostCurrent._panelmain.getWidth());
parent.mostCurrent._labelversion.setTop((int) (parent.mostCurrent._btnlikethisapp.getTop()+parent.mostCurrent._btnlikethisapp.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
parent.mostCurrent._labelcopyright.setTop((int) (parent.mostCurrent._labelversion.getTop()+parent.mostCurrent._labelversion.getHeight()));
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._labelversion.setTop((int) (parent.mostCurrent._btnlikethisapp.getTop()+parent.mostCurrent._btnlikethisapp.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
parent.mostCurrent._labelcopyright.setTop(parent.mostCurrent._labelversion.getTop());
parent.mostCurrent._panelmainfooter.setHeight((int) (parent.mostCurrent._labelcopyright.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
parent.mostCurrent._labelversion.setWidth((int) ((parent.mostCurrent._panelmainfooter.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
parent.mostCurrent._labelcopyright.setWidth(parent.mostCurrent._labelversion.getWidth());
parent.mostCurrent._labelversion.setLeft((int) (0));
parent.mostCurrent._labelcopyright.setLeft((int) (parent.mostCurrent._labelversion.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
parent.mostCurrent._labelversion.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
parent.mostCurrent._labelcopyright.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._panelmainfooter.setHeight((int) (parent.mostCurrent._labelcopyright.getTop()+parent.mostCurrent._labelcopyright.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
parent.mostCurrent._scrollviewsettings.setHeight((int) (parent.mostCurrent._panelmain.getHeight()-parent.mostCurrent._panelmainfooter.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))));
parent.mostCurrent._panelmainfooter.setTop((int) (parent.mostCurrent._panelmain.getHeight()-parent.mostCurrent._panelmainfooter.getHeight()));
parent.mostCurrent._scrollviewsettings.getPanel().setHeight(parent.mostCurrent._panelcontent.getHeight());
// The overlay panel gets the main panel's bounds so that, when shown, it covers exactly the
// settings area.
parent.mostCurrent._panelmainoverlay.SetLayout(parent.mostCurrent._panelmain.getLeft(),parent.mostCurrent._panelmain.getTop(),parent.mostCurrent._panelmain.getWidth(),parent.mostCurrent._panelmain.getHeight());
if (true) break;

case 7:
//if
this.state = 16;
// With the overlay already on, the stored size is sent to the service again. A failure there is
// logged and the setup goes on.
if (_mshowoverlay) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//try
this.state = 15;
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._svcoverlayinfo.getObject()),"SetSize",(Object)(parent._size));
if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("31245389",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
 if (true) break;

case 16:
this.state = -1;
// The close button is flattened, and the three image buttons get tooltips and spoken descriptions
// from the string map. The background overlay panel is kept out of accessibility.
parent.mostCurrent._utilities._setelevation(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._btnclosesettings.getObject()))),(float) (0));
_ratethisapp = BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("RateThisApp")));
_likethisapp = BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("LikeThisApp")));
_closetext = BA.ObjectToString(parent.mostCurrent._resourcestrings.Get((Object)("ButtonClose")));
parent.mostCurrent._utilities._settooltip(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._btnclosesettings.getObject()))),_closetext);
parent.mostCurrent._utilities._settooltip(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._btnrate.getObject()))),_ratethisapp);
parent.mostCurrent._utilities._settooltip(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._btnlikethisapp.getObject()))),_likethisapp);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(parent.mostCurrent._panelbackgroundoverlay.getObject());
_r.RunMethod2("setImportantForAccessibility",BA.NumberToString(android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO),"java.lang.int");
parent.mostCurrent._utilities._setcontentdescription(mostCurrent.activityBA,parent.mostCurrent._btnclosesettings.getObject(),_closetext);
parent.mostCurrent._utilities._setcontentdescription(mostCurrent.activityBA,parent.mostCurrent._btnrate.getObject(),_ratethisapp);
parent.mostCurrent._utilities._setcontentdescription(mostCurrent.activityBA,parent.mostCurrent._btnlikethisapp.getObject(),_likethisapp);
if (true) break;

            }
        }
        catch (Exception e) {
            // Same catch rule as the floating-switch sub: rethrow outside a try, otherwise go to
            // the catch state.
            if (catchState == 0)
                throw e;
            this.state = catchState;
			processBA.setLastException(e);
        }
    }
}
}
// Draws the drawable into a bitmap and returns a copy painted with the given alpha.
public static android.graphics.Bitmap  drawableToBitmap(android.graphics.drawable.Drawable _drawable,int _alpha) {
    // Only a bitmap drawable with a bitmap, drawn at alpha 255, returns the drawable's own bitmap
    // object rather than a new one.
    if (_drawable instanceof android.graphics.drawable.BitmapDrawable) {
        android.graphics.drawable.BitmapDrawable bitmapDrawable = (android.graphics.drawable.BitmapDrawable) _drawable;
        // The bitmap itself serves only when it is drawn opaque.
        if(bitmapDrawable.getBitmap() != null && _alpha == 255) {
            return bitmapDrawable.getBitmap();
        }
    }
    android.graphics.Bitmap bitmap;
    // Drawables without an intrinsic size, such as plain colour drawables, which report −1, are
    // drawn into a 1×1 bitmap.
    if(_drawable.getIntrinsicWidth() <= 0 || _drawable.getIntrinsicHeight() <= 0) {
        bitmap = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
    } else {
        bitmap = android.graphics.Bitmap.createBitmap(_drawable.getIntrinsicWidth(), _drawable.getIntrinsicHeight(), android.graphics.Bitmap.Config.ARGB_8888);
    }
    android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
    // The drawable's bounds are set to the whole canvas so that it fills the bitmap it is drawn
    // into.
    _drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    _drawable.draw(canvas);
    
    // The second pass draws the first bitmap through a paint with the given alpha. With 84 the
    // result keeps about a third of each pixel's opacity. At 255 a non-bitmap drawable still gets
    // this extra copy.
    android.graphics.Bitmap alphaBitmap = android.graphics.Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
	final android.graphics.Canvas canvas_alpha = new android.graphics.Canvas(alphaBitmap);

	android.graphics.Paint paint = new android.graphics.Paint();
	paint.setAlpha(_alpha);
	canvas_alpha.drawBitmap(bitmap, 0, 0, paint);
	
	return alphaBitmap;
}
}
