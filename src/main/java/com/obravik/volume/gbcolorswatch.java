/*
 * Draws a round color swatch inside a base panel supplied by the layout designer and reports taps
 * on it through a callback. Initialize stores the callback and event name. DesignerCreateView
 * keeps the base panel and its properties, yields, then runs AfterLoadLayout. AfterLoadLayout
 * reads the Selected and ColorHex properties and builds three child panels: a full-size background
 * that takes clicks, a 20dip swatch and a 28dip highlight ring. UpdateSwatchUI paints these panels
 * from the shared fields _mcolor, _mselected and _mcolortext, and Update and SetSelected change
 * those fields and then repaint.
 */
package com.obravik.volume;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class gbcolorswatch
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator
{
	/**
	 * Static, so it is shared by every instance; the first instance to initialize fills it, and
	 * later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c=null;
	public String _meventname = "";
	public Object _mcallback = null;
	public Map _mprops = null;
	public String _mcolorhex = "";
	public int _mcolor = 0;
	public PanelWrapper _mbase = null;
	public boolean _menabled = false;
	public PanelWrapper _pnl = null;
	public PanelWrapper _pnlhilight = null;
	public PanelWrapper _panelbackground = null;
	public boolean _mselected = false;
	public String _mcolortext = "";
	public main _main = null;
	public settings _settings = null;
	public utilities _utilities = null;
	public svcoverlayinfo _svcoverlayinfo = null;
/**
 * Builds the BA only once per instance, then runs class_globals. _initialize calls this before
 * storing the event name and callback, so class_globals cannot overwrite them.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "com.obravik.volume.gbcolorswatch");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    if (BA.isShellModeRuntimeCheck(ba)) 
	   this.getClass().getMethod("_class_globals", gbcolorswatch.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

	/**
	 * Starts the resumable sub right away; it runs until its first Sleep and then returns to the
	 * caller.
	 */
	public void _afterloadlayout(final Map _props) throws Exception{
ResumableSub_AfterLoadLayout rsub = new ResumableSub_AfterLoadLayout(this, _props);
rsub.resume(ba, null);
}
public static class ResumableSub_AfterLoadLayout extends BA.ResumableSub {
public ResumableSub_AfterLoadLayout(com.obravik.volume.gbcolorswatch parent,Map _props) {
this.parent = parent;
this._props = _props;
}
com.obravik.volume.gbcolorswatch parent;
Map _props;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each case is one segment of the sub. State -1 ends it, and Sleep(0) returns here so the
        // next call to resume continues at state 1.
        while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = -1;
// _mselected is only stored here; the highlight stays hidden until _updateswatchui at the end
// shows it to match.
parent._mselected = BA.ObjectToBoolean(_props.Get((Object)("Selected")));
parent._mcolorhex = BA.ObjectToString(_props.Get((Object)("ColorHex")));
parent._mcolor = parent._getcolorintfromhex(parent._mcolorhex);
// Let the base panel get its final size before the child panels are built
parent.__c.Sleep(ba,this,(int) (0));
this.state = 1;
return;

case 1:
this.state = -1;
parent._panelbackground.Initialize(ba,"PanelBackground");
parent._panelbackground.setWidth(parent._mbase.getWidth());
parent._panelbackground.setHeight(parent._mbase.getHeight());
// Added first, so it sits below the swatch and the ring. Its event name "PanelBackground" routes
// its clicks to _panelbackground_click.
parent._mbase.AddView((android.view.View)(parent._panelbackground.getObject()),(int) (0),(int) (0),parent._panelbackground.getWidth(),parent._panelbackground.getHeight());
// A Null event name means this panel raises no events of its own.
parent._pnl.Initialize(ba,BA.ObjectToString(parent.__c.Null));
parent._pnl.setHeight(parent.__c.DipToCurrent((int) (20)));
parent._pnl.setWidth(parent._pnl.getHeight());
parent._mbase.AddView((android.view.View)(parent._pnl.getObject()),(int) (0),(int) (0),parent._pnl.getWidth(),parent._pnl.getHeight());
// Center the swatch inside the base panel
parent._pnl.setLeft((int) ((parent._mbase.getWidth()-parent._pnl.getWidth())/(double)2));
parent._pnl.setTop((int) ((parent._mbase.getHeight()-parent._pnl.getHeight())/(double)2));
parent._pnlhilight.Initialize(ba,BA.ObjectToString(parent.__c.Null));
parent._pnlhilight.setHeight(parent.__c.DipToCurrent((int) (28)));
parent._pnlhilight.setWidth(parent._pnlhilight.getHeight());
// Gives the ring a shadow so it stands above the swatch.
parent._pnlhilight.setElevation((float) (parent.__c.DipToCurrent((int) (4))));
parent._mbase.AddView((android.view.View)(parent._pnlhilight.getObject()),(int) (0),(int) (0),parent._pnlhilight.getWidth(),parent._pnlhilight.getHeight());
// Same centering as the swatch: with a 60px base and a 28px ring, left = (60-28)/2 = 16.
parent._pnlhilight.setLeft((int) ((parent._mbase.getWidth()-parent._pnlhilight.getWidth())/(double)2));
parent._pnlhilight.setTop((int) ((parent._mbase.getHeight()-parent._pnlhilight.getHeight())/(double)2));
// Starts hidden; _updateswatchui sets its visibility from _mselected.
parent._pnlhilight.setVisible(parent.__c.False);
parent._updateswatchui();
 if (true) break;

            }
        }
    }
}
/**
 * Resets the defaults: enabled, not selected, and empty panels that are initialized later.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mprops = new Map();
_mcolorhex = "";
_mcolor = 0;
_mbase = new PanelWrapper();
_menabled = anywheresoftware.b4a.keywords.Common.True;
_pnl = new PanelWrapper();
_pnlhilight = new PanelWrapper();
_panelbackground = new PanelWrapper();
_mselected = anywheresoftware.b4a.keywords.Common.False;
_mcolortext = "";
return "";
}
/**
 * Makes the base transparent, so only the child panels show any color.
 */
public void  _designercreateview(final anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,final anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this, _base, _lbl, _props);
rsub.resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.obravik.volume.gbcolorswatch parent,anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.obravik.volume.gbcolorswatch parent;
anywheresoftware.b4a.objects.PanelWrapper _base;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
anywheresoftware.b4a.objects.collections.Map _props;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        switch (state) {
            case -1:
{
return;
}
case 0:
this.state = -1;
parent._mbase = _base;
parent._mbase.setColor(parent.__c.Colors.Transparent);
parent._mprops = _props;
// Yields once before AfterLoadLayout runs, and AfterLoadLayout yields again, so the children are
// built after two passes of the message loop.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 1;
return;

case 1:
this.state = -1;
// Passes the properties that were stored on the instance above.
parent._afterloadlayout(parent._mprops);
 if (true) break;

            }
        }
    }
}
public PanelWrapper  _getbase() throws Exception{
return _mbase;
}
public int  _getbottom() throws Exception{
// With top 100 and height 48, this returns 148.
return (int) (_mbase.getTop()+_mbase.getHeight());
}
public String  _getcolor() throws Exception{
return _mcolorhex;
}
/**
 * Strips every "#" and parses the rest in base 16, then ORs in full alpha. For "#ff0000": 0xFF0000
 * | 0xFF000000 = 0xFFFF0000. Any string without a leading "#" gives 0, which is transparent.
 */
public int  _getcolorintfromhex(String _hex) throws Exception{
// "#rrggbb" is parsed as hex and made fully opaque
if (_hex.startsWith("#")) { 
return anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_hex.replace("#",""),(int) (16)),(int) (0xff000000));
}
return (int) (0);
}
public int  _getleft() throws Exception{
return _mbase.getLeft();
}
public int  _getright() throws Exception{
return (int) (_mbase.getLeft()+_mbase.getWidth());
}
public int  _gettop() throws Exception{
return _mbase.getTop();
}
public String  _initialize(final anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _panelbackground_click() throws Exception{
// Raises the event on the callback using the stored name plus "_Click". For example, event name
// "Swatch1" calls Swatch1_Click with the hex string as its argument.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_Click",(Object)(_mcolorhex));
return "";
}
/**
 * setAlpha is called on the base view through reflection, with the value passed as a Java float.
 */
public String  _setenabled(boolean _enabled) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_mbase.getObject());
// Disabled swatches are shown semi-transparent
if (_enabled) { 
// The alpha applies to the base and so to every child panel. The background panel, which takes the
// clicks, is enabled or disabled with it.
_r.RunMethod2("setAlpha",BA.NumberToString(1.0),"java.lang.float");
 }else {
_r.RunMethod2("setAlpha",BA.NumberToString(0.3),"java.lang.float");
 }
_panelbackground.setEnabled(_enabled);
_menabled = _enabled;
return "";
}
/**
 * Before AfterLoadLayout has run, the ring does not exist yet, so only the flag is stored;
 * _updateswatchui also returns early in that case.
 */
public String  _setselected(boolean _selected) throws Exception{
_mselected = _selected;
if (_pnlhilight.IsInitialized()) { 
_pnlhilight.setVisible(_selected);}
_updateswatchui();
return "";
}
public String  _setvisible(boolean _visible) throws Exception{
_mbase.setVisible(_visible);
return "";
}
/**
 * The color int is recomputed from the new hex, and the text becomes the accessibility text and
 * tooltip when the UI is repainted.
 */
public String  _update(String _newhex,String _newtext) throws Exception{
_mcolorhex = _newhex;
_mcolor = _getcolorintfromhex(_mcolorhex);
_mcolortext = _newtext;
_updateswatchui();
return "";
}
public void  _updateswatchui() throws Exception{
ResumableSub_UpdateSwatchUI rsub = new ResumableSub_UpdateSwatchUI(this);
rsub.resume(ba, null);
}
/**
 * A state machine like the others: 22 is the exit, and 23 is the resume point after the closing
 * Sleep.
 */
public static class ResumableSub_UpdateSwatchUI extends BA.ResumableSub {
public ResumableSub_UpdateSwatchUI(com.obravik.volume.gbcolorswatch parent) {
this.parent = parent;
}
com.obravik.volume.gbcolorswatch parent;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
if (true) break;

case 1:
// Nothing to draw until the swatch panel has been created
this.state = 22;
// If the swatch panel does not exist yet, control jumps straight to the exit and nothing is
// painted.
if (parent._pnl.IsInitialized()) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (true) break;

case 4:
this.state = 21;
// This is an exact int match. "#ffffff" becomes 0xFFFFFFFF, which equals Colors.White, so it takes
// the white branch.
if (parent._mcolor==parent.__c.Colors.White) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
// A corner radius of half the height turns the square 20dip panel into a circle.
_cd.Initialize(parent._mcolor,(int) (parent._pnl.getHeight()/(double)2));
parent._pnl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
if (true) break;

case 7:
this.state = 12;
// A selected swatch lies flat with no elevation; an unselected one gets a 4dip shadow. The
// non-white branch below does the same.
if (parent._mselected==parent.__c.True) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._pnl.setElevation((float) (0));
 if (true) break;

case 11:
this.state = 12;
parent._pnl.setElevation((float) (parent.__c.DipToCurrent((int) (4))));
 if (true) break;

case 12:
this.state = 21;
// A white swatch gets a light gray ring so the highlight stays visible
_cd2.Initialize2(parent.__c.Colors.Transparent,(int) (parent._pnlhilight.getHeight()/(double)2),parent.__c.DipToCurrent((int) (2)),parent.__c.Colors.LightGray);
 if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 20;
if (parent._mselected==parent.__c.True) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
parent._pnl.setElevation((float) (0));
 if (true) break;

case 19:
this.state = 20;
parent._pnl.setElevation((float) (parent.__c.DipToCurrent((int) (4))));
 if (true) break;

case 20:
this.state = 21;
_cd.Initialize(parent._mcolor,(int) (parent._pnl.getHeight()/(double)2));
parent._pnl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The ring has a transparent fill and a 2dip border in the swatch's own color, with a radius of
// half its height so it is round.
_cd2.Initialize2(parent.__c.Colors.Transparent,(int) (parent._pnlhilight.getHeight()/(double)2),parent.__c.DipToCurrent((int) (2)),parent._mcolor);
 if (true) break;

case 21:
this.state = 22;
parent._pnlhilight.setBackground((android.graphics.drawable.Drawable)(_cd2.getObject()));
// Runs on both branches, so the ring's visibility always follows _mselected after a repaint.
parent._pnlhilight.setVisible(parent._mselected);
// The background panel is the one that takes clicks, so the swatch text is set on it through the
// utilities module, once as content description and once as tooltip.
parent._utilities._setcontentdescription(ba,(android.view.View)(parent._panelbackground.getObject()),parent._mcolortext);
parent._utilities._settooltip(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._panelbackground.getObject()))),parent._mcolortext);
// Yields once more before finishing; resuming goes through state 23 to the exit at 22.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 23;
return;

case 22:
this.state = -1;
 if (true) break;

case 23:
this.state = 22;
 if (true) break;

        }
        }
    }
}
/**
 * Records the sender and always reports the sub as not found.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
