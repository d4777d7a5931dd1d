/*
 * Static helpers that the settings screen calls with its BA. They cover view tweaks for content
 * description, elevation, tooltips, clickability and label height, a ripple background, and
 * ACTION_VIEW launches of links. The URL launchers pass their text through _decode, which returns
 * it as given, and then hand it to _launchurl. _process_globals holds no state;
 * main.initializeProcessGlobals runs it once per process.
 */
package com.obravik.volume;

import anywheresoftware.b4a.BA;

/**
 * Code module with the view helpers of the settings screen and its custom views, and the links
 * that the settings buttons open.
 */
public class utilities {
public anywheresoftware.b4a.keywords.Common __c = null;
public com.obravik.volume.main _main = null;
public com.obravik.volume.settings _settings = null;
public com.obravik.volume.svcoverlayinfo _svcoverlayinfo = null;
/**
 * The encoded texts stay as they are: nothing is decoded here.
 */
public static String  _decode(final BA _ba,String _text) throws Exception{
return _text;
}
public static Object  _getripple(final BA _ba) throws Exception{
// A light-gray ripple over a white background. No mask is given, so the ripple is bounded by the
// white content layer.
return new android.graphics.drawable.RippleDrawable(android.content.res.ColorStateList.valueOf(anywheresoftware.b4a.keywords.Common.Colors.LightGray),null,new android.graphics.drawable.ColorDrawable(anywheresoftware.b4a.keywords.Common.Colors.White));
}
public static String  _launchencodedurl(final BA _ba,String _encodedurl) throws Exception{
_launchurl(_ba,_decode(_ba,_encodedurl));
return "";
}
public static String  _launchencodedurlwithamount(final BA _ba,String _encodedurl,String _amount) throws Exception{
// The amount is appended after decoding, so it is never part of the encoded text.
_launchurl(_ba,_decode(_ba,_encodedurl)+_amount);
return "";
}
public static String  _launchurl(final BA _ba,String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(android.content.Intent.ACTION_VIEW,_url);
// Starts the view intent through the caller's BA; any app that handles ACTION_VIEW for the URL may
// open it.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_i.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setclickablefalse(final BA _ba,anywheresoftware.b4a.agraham.reflection.Reflection _r,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
_r.Target = (Object)(_v.getObject());
// Calls setClickable(false) by reflection on the wrapped view, so the view itself no longer takes
// clicks.
_r.RunMethod2("setClickable",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
public static String  _setcontentdescription(final BA _ba,android.view.View _v,String _text) throws Exception{
_v.setContentDescription(_text);
return "";
}
public static String  _setelevation(final BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _elevation) throws Exception{
_v.setElevation(_elevation);
return "";
}
/**
 * The label's height becomes the height of its text wrapped at the label's width.
 */
public static String  _setlabelheight(final BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
android.widget.TextView _tv = _lbl.getObject();
// Measures at exactly the label's width and an unspecified height, so the text wraps at that width
// and the measured height covers every wrapped line.
_tv.measure(android.view.View.MeasureSpec.makeMeasureSpec(_lbl.getWidth(),android.view.View.MeasureSpec.EXACTLY),android.view.View.MeasureSpec.makeMeasureSpec(0,android.view.View.MeasureSpec.UNSPECIFIED));
_lbl.setHeight(_tv.getMeasuredHeight());
return "";
}
public static String  _settooltip(final BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _text) throws Exception{
// setTooltipText exists only from Android API level 26.
_v.getObject().setTooltipText(_text);
return "";
}
}
