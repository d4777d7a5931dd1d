/*
 * Drives a quick-settings tile through the tile service's events: added and start listening redraw
 * the tile. A click either re-sets the music volume with FLAG_SHOW_UI, which brings up the system
 * volume panel, or, with AltLaunch stored on, launches main, which shows the same panel and
 * finishes. class_globals makes the store and a JavaObject; _initialize then wraps this instance
 * in the JavaObject so that RunMethod reaches ShowAudioJava here. The store is opened on the first
 * click, on the same "datastore" file that main uses.
 */
package com.obravik.volume;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The quick-settings tile, named in the manifest's meta-data of com.sylavio.tileservice.TileService.
 * A tap shows the volume panel; with AltLaunch stored on, it starts main instead, so that the panel
 * opens after the shade has closed.
 */
public class volumetile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obravik.volume.volumetile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public com.obravik.volume.keyvaluestore _mykvs = null;
public anywheresoftware.b4j.object.JavaObject _myjavacode = null;
public com.obravik.volume.main _main = null;
public com.obravik.volume.utilities _utilities = null;
public String  _class_globals() throws Exception{
_mykvs = new com.obravik.volume.keyvaluestore();
_myjavacode = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,com.sylavio.tileservice.Amir_TileService _ts) throws Exception{
innerInitialize(_ba);
// Replaces the JavaObject made in class_globals with one wrapping this instance, so
// RunMethod("ShowAudioJava") calls this class's method rather than main's.
_myjavacode = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this));
return "";
}
public String  _tileservice_added(com.sylavio.tileservice.Amir_TileService _ts) throws Exception{
_updatetile(_ts);
return "";
}
/**
 * Reads AltLaunch from the store that settings writes.
 */
public String  _tileservice_clicked(com.sylavio.tileservice.Amir_TileService _ts) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (anywheresoftware.b4a.keywords.Common.Not(_mykvs.IsInitialized())) { 
// Opened lazily, once per instance.
_mykvs._initialize(ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");};
// Read on every click, so a change stored by settings takes effect on the next tap.
if (BA.ObjectToBoolean(_mykvs._getdefault("AltLaunch",(Object)(anywheresoftware.b4a.keywords.Common.False)))) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Empty action and data: main receives an action that matches none of its shortcuts, so it only
// shows the panel and finishes.
_in.Initialize("","");
_in.getObject().setClass(BA.applicationContext,main.getObject());
// Android requires this flag to start an activity from a context that is not an activity, such as
// this service.
_in.getObject().addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
// Starts main and collapses the notification shade.
_ts.startActivityAndCollapse(_in.getObject());
 }else {
_myjavacode.RunMethod("ShowAudioJava",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
public String  _tileservice_startlistening(com.sylavio.tileservice.Amir_TileService _ts) throws Exception{
_updatetile(_ts);
return "";
}
/**
 * The tile acts rather than toggles, so it stays inactive.
 */
public String  _updatetile(com.sylavio.tileservice.Amir_TileService _ts) throws Exception{
com.sylavio.tileservice.Amir_Tile _tile = null;
uk.co.martinpearman.b4a.androidresources.AndroidResources _r = null;
anywheresoftware.b4a.objects.collections.Map _strings = null;
// Changes to this tile object show only after UpdateTile below.
_tile = _ts.getQsTile();
_r = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_strings = new anywheresoftware.b4a.objects.collections.Map();
_strings.Initialize();
// The map is seeded with the key so that GetApplicationStrings fills in its value from the app's
// string resources; that string becomes the label.
_strings.Put((Object)("QuickSettingsTile"),(Object)(""));
_strings = _r.GetApplicationStrings(_strings);
_tile.setLabel(BA.ObjectToCharSequence(_strings.Get((Object)("QuickSettingsTile"))));
// The icon is looked up by resource name at run time, in the app's package.
_tile.setIcon(_tile.CreateIconWithResource(BA.applicationContext.getResources().getIdentifier("ic_volume_tile","drawable",BA.packageName)));
_tile.setState(_tile.STATE_INACTIVE);
_tile.UpdateTile();
return "";
}
public void ShowAudioJava() {
    // Works from the application context, since the tile runs with no activity of its own.
    android.media.AudioManager am = (android.media.AudioManager) BA.applicationContext.getSystemService(android.content.Context.AUDIO_SERVICE);
    am.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, am.getStreamVolume(android.media.AudioManager.STREAM_MUSIC), android.media.AudioManager.FLAG_SHOW_UI);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
