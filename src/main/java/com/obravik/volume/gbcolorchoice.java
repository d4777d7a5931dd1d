/*
 * A settings-row color picker made of a title label, a preview swatch (swatch 0) and a collapsible
 * panel of swatches 1 to 8, or only 1 and 2 in a two-choice toggle mode. The host calls
 * _initialize first, then the designer calls _designercreateview, which yields once and then runs
 * _afterloadlayout to load the "GBColorChoice" layout into _pnl and pick the starting swatch.
 * _update supplies the title, the current color and the labels, and it rebuilds _colorarrayhex,
 * which runs parallel to _mcolorarraytext and is indexed by _mselectedcolorindex. Tapping the row
 * or the preview expands or collapses the panel, and tapping a swatch goes through _setnewcolor.
 * The host's callback gets "_ColorChanged" and "_ColorsVisible" events.
 */
package com.obravik.volume;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class gbcolorchoice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it through loadHtSubs, and
     * later instances pass the cached map to the BA constructor.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, but every call still reruns _class_globals
        // below, which resets all fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obravik.volume.gbcolorchoice");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals: in shell mode it is called reflectively, otherwise it
        // is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", gbcolorchoice.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix for the callback subs; for example "Color" makes the events "Color_ColorChanged" and
 * "Color_ColorsVisible".
 */
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.collections.Map _mprops = null;
public boolean _menabled = false;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbackground = null;
public com.obravik.volume.gbcolorswatch _gbcolorswatch0 = null;
public com.obravik.volume.gbcolorswatch _gbcolorswatch1 = null;
public com.obravik.volume.gbcolorswatch _gbcolorswatch2 = null;
public com.obravik.volume.gbcolorswatch _gbcolorswatch3 = null;
public com.obravik.volume.gbcolorswatch _gbcolorswatch4 = null;
public com.obravik.volume.gbcolorswatch _gbcolorswatch5 = null;
public com.obravik.volume.gbcolorswatch _gbcolorswatch6 = null;
public com.obravik.volume.gbcolorswatch _gbcolorswatch7 = null;
public com.obravik.volume.gbcolorswatch _gbcolorswatch8 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcolors = null;
/**
 * Index into both _colorarrayhex and _mcolorarraytext. _colortoindex never returns 0, because slot
 * 0 belongs to the preview swatch.
 */
public int _mselectedcolorindex = 0;
/**
 * Stays empty until _update fills it. _updateswatchesui reads indexes 1 and up, so _update must
 * run before _afterloadlayout reaches that call.
 */
public String[] _colorarrayhex = null;
public String[] _mcolorarraytext = null;
/**
 * Set once in _afterloadlayout from the designer height. _setcolorsvisible(false) shrinks the base
 * back to it.
 */
public int _mheightclosed = 0;
public boolean _micondark = false;
/**
 * True when _update received exactly two selectable labels. Swatches 3 to 8 are then hidden and
 * skipped.
 */
public boolean _mtoggle = false;
public com.obravik.volume.main _main = null;
public com.obravik.volume.settings _settings = null;
public com.obravik.volume.utilities _utilities = null;
public com.obravik.volume.svcoverlayinfo _svcoverlayinfo = null;
public void  _afterloadlayout(anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ResumableSub_AfterLoadLayout rsub = new ResumableSub_AfterLoadLayout(this,_props);
rsub.resume(ba, null);
}
/**
 * Every ResumableSub here is a state machine: each Sleep stores the next state and returns, and
 * the runtime later calls resume again, which continues the switch from that state.
 */
public static class ResumableSub_AfterLoadLayout extends BA.ResumableSub {
public ResumableSub_AfterLoadLayout(com.obravik.volume.gbcolorchoice parent,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._props = _props;
}
com.obravik.volume.gbcolorchoice parent;
anywheresoftware.b4a.objects.collections.Map _props;
String _colorhex = "";
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// _pnl is sized to the base before the layout is loaded so that the layout's views are placed
// within the base size.
parent._pnl.Initialize(ba,BA.ObjectToString(parent.__c.Null));
parent._pnl.setWidth(parent._mbase.getWidth());
parent._pnl.setHeight(parent._mbase.getHeight());
// remember the collapsed height to restore when the colors are hidden
parent._mheightclosed = parent._mbase.getHeight();
parent._pnl.LoadLayout("GBColorChoice",ba);
// Yields one pass. Everything below runs in a later resume, at state 1.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
this.state = 1;
return;
case 1:
this.state = -1;
parent._labeltitle.setText(BA.ObjectToCharSequence(_props.Get((Object)("Text"))));
parent._utilities._setlabelheight(ba,parent._labeltitle);
// Adds 8 dip of padding to the height measured for the title text.
parent._labeltitle.setHeight((int) (parent._labeltitle.getHeight()+parent.__c.DipToCurrent(8)));
parent._mbase.AddView((android.view.View)(parent._pnl.getObject()),(int) (0),(int) (0),parent._mbase.getWidth(),parent._mbase.getHeight());
_colorhex = BA.ObjectToString(_props.Get((Object)("ColorHex")));
// For example, with the nine-entry array, "#FFFFFF" matches at index 2. A hex that matches nothing
// falls back to 1.
parent._mselectedcolorindex = parent._colortoindex(_colorhex);
parent._updateswatchesui();
parent._panelbackground.setBackground((android.graphics.drawable.Drawable)(parent._utilities._getripple(ba)));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = parent._panelbackground.getObject();
// Uses reflection to call the native View method setImportantForAccessibility(int) on the
// background panel.
_r.RunMethod2("setImportantForAccessibility",BA.NumberToString(android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO),"java.lang.int");
parent._utilities._setcontentdescription(ba,parent._panelbackground.getObject(),"Select color");
if (true) break;

            }
        }
        
    } 
}

/**
 * Runs on every innerInitialize, so any state set before _initialize is lost. Both arrays start
 * empty and the selected index starts at 1.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_mprops = new anywheresoftware.b4a.objects.collections.Map();
_menabled = anywheresoftware.b4a.keywords.Common.True;
_labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_panelbackground = new anywheresoftware.b4a.objects.PanelWrapper();
_gbcolorswatch0 = new com.obravik.volume.gbcolorswatch();
_gbcolorswatch1 = new com.obravik.volume.gbcolorswatch();
_gbcolorswatch2 = new com.obravik.volume.gbcolorswatch();
_gbcolorswatch3 = new com.obravik.volume.gbcolorswatch();
_gbcolorswatch4 = new com.obravik.volume.gbcolorswatch();
_gbcolorswatch5 = new com.obravik.volume.gbcolorswatch();
_gbcolorswatch6 = new com.obravik.volume.gbcolorswatch();
_gbcolorswatch7 = new com.obravik.volume.gbcolorswatch();
_gbcolorswatch8 = new com.obravik.volume.gbcolorswatch();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_panelcolors = new anywheresoftware.b4a.objects.PanelWrapper();
_mselectedcolorindex = (int) (1);
_colorarrayhex = new String[(int) (0)];
java.util.Arrays.fill(_colorarrayhex,"");
_mcolorarraytext = new String[(int) (0)];
java.util.Arrays.fill(_mcolorarraytext,"");
_mheightclosed = 0;
_micondark = anywheresoftware.b4a.keywords.Common.False;
_mtoggle = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The search starts at 1 and stops at length-1. Because "#000000" fills both slot 0 and slot 1, it
 * resolves to 1. An empty array skips the loop and returns 1.
 */
public int  _colortoindex(String _colorhex) throws Exception{
int _i = 0;
// index 0 is the preview swatch; search the selectable ones, defaulting to 1
{
final int step2 = 1;
final int limit2 = (int) (_colorarrayhex.length-1);
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_colorarrayhex[_i]).equals(_colorhex)) { 
if (true) return _i;
 };
 }
};
return (int) (1);
}
/**
 * Stores the designer base and props, makes the base transparent, yields once, and then loads the
 * layout. _update writes into this same props map, so values it puts before the resume are the
 * ones _afterloadlayout reads.
 */
public void  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.obravik.volume.gbcolorchoice parent,anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.obravik.volume.gbcolorchoice parent;
anywheresoftware.b4a.objects.PanelWrapper _base;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
anywheresoftware.b4a.objects.collections.Map _props;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._mbase = _base;
parent._mbase.setColor(parent.__c.Colors.Transparent);
parent._mprops = _props;
parent.__c.Sleep(ba,this,0);
this.state = 1;
return;
case 1:
this.state = -1;
parent._afterloadlayout(parent._mprops);
if (true) break;

            }
        }
        
    } 
}
/**
 * Tapping the preview swatch opens or closes the panel, the same as tapping the row background.
 */
public String  _gbcolorswatch0_click(String _selectedcolorhex) throws Exception{
_setcolorsvisible(anywheresoftware.b4a.keywords.Common.Not(_getcolorsvisible()));
return "";
}
/**
 * Swatches 1 to 8 pass their own fixed index together with the hex the swatch reports, and they
 * count as user selections.
 */
public String  _gbcolorswatch1_click(String _selectedcolorhex) throws Exception{
_setnewcolor((int) (1),_selectedcolorhex,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _gbcolorswatch2_click(String _selectedcolorhex) throws Exception{
_setnewcolor((int) (2),_selectedcolorhex,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _gbcolorswatch3_click(String _selectedcolorhex) throws Exception{
_setnewcolor((int) (3),_selectedcolorhex,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _gbcolorswatch4_click(String _selectedcolorhex) throws Exception{
_setnewcolor((int) (4),_selectedcolorhex,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _gbcolorswatch5_click(String _selectedcolorhex) throws Exception{
_setnewcolor((int) (5),_selectedcolorhex,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _gbcolorswatch6_click(String _selectedcolorhex) throws Exception{
_setnewcolor((int) (6),_selectedcolorhex,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _gbcolorswatch7_click(String _selectedcolorhex) throws Exception{
_setnewcolor((int) (7),_selectedcolorhex,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _gbcolorswatch8_click(String _selectedcolorhex) throws Exception{
_setnewcolor((int) (8),_selectedcolorhex,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
public int  _getbottom() throws Exception{
return (int) (_mbase.getTop()+_mbase.getHeight());
}
public String  _getcolorhex() throws Exception{
// Reads the color currently shown by the preview swatch, not the arrays.
return _gbcolorswatch0._getcolor();
}
public boolean  _getcolorsvisible() throws Exception{
return _panelcolors.getVisible();
}
public boolean  _getenabled() throws Exception{
return _menabled;
}
public int  _getheight() throws Exception{
return _mbase.getHeight();
}
/**
 * innerInitialize resets the fields, so the event name and callback must be assigned after it. The
 * reverse order would wipe them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _panelbackground_click() throws Exception{
_setcolorsvisible(anywheresoftware.b4a.keywords.Common.Not(_getcolorsvisible()));
return "";
}
public String  _setcoloractive(int _index,String _ncolor) throws Exception{
_setnewcolor(_index,_ncolor,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opening grows the base to the preview's bottom plus the panel height plus 8 dip. For example, a
 * preview bottom of 60 and a panel of 180 give 240 plus 8 dip. Closing restores _mheightclosed.
 */
public String  _setcolorsvisible(boolean _open) throws Exception{
if (_open) { 
_mbase.setHeight((int) (_gbcolorswatch0._getbottom()+_panelcolors.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(8)));
_pnl.setHeight(_mbase.getHeight());
// The panel fades in over 500 ms when shown but disappears at once when hidden.
_panelcolors.SetVisibleAnimated((int) (500),_open);
 }else {
_mbase.setHeight(_mheightclosed);
_panelcolors.setVisible(_open);
 };
// The event is raised on every call, even if the panel was already in the requested state.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_ColorsVisible",(Object)(_open));
return "";
}
public void  _setenabled(boolean _enabled) throws Exception{
ResumableSub_setEnabled rsub = new ResumableSub_setEnabled(this,_enabled);
rsub.resume(ba, null);
}
/**
 * States: 0 sets the title's enabled flag; 1 branches to 3 (enabled, black title) or 5 (disabled,
 * collapse and grey title); 6 updates the row and the preview, stores the flag and yields once.
 */
public static class ResumableSub_setEnabled extends BA.ResumableSub {
public ResumableSub_setEnabled(com.obravik.volume.gbcolorchoice parent,boolean _enabled) {
this.parent = parent;
this._enabled = _enabled;
}
com.obravik.volume.gbcolorchoice parent;
boolean _enabled;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._labeltitle.setEnabled(_enabled);
 if (true) break;
case 1:
this.state = 6;
if (_enabled) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._labeltitle.setTextColor(parent.__c.Colors.Black);
 if (true) break;

case 5:
// disabled: collapse the colors and grey out the title
this.state = 6;
parent._setcolorsvisible(parent.__c.False);
parent._labeltitle.setTextColor(parent.__c.Colors.Gray);
 if (true) break;

case 6:
this.state = 7;
// The row background and the preview swatch are disabled. The colors panel is collapsed by case 5
// rather than disabled.
parent._panelbackground.setEnabled(_enabled);
parent._gbcolorswatch0._setenabled(_enabled);
// _getenabled reads this flag. It is stored only after the views have been updated.
parent._menabled = _enabled;
parent.__c.Sleep(ba,this,0);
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
 * Resizes the base, _pnl and the background; _mheightclosed keeps its value.
 */
public String  _setheight(int _newheight) throws Exception{
_mbase.setHeight(_newheight);
_pnl.setHeight(_newheight);
_panelbackground.setHeight(_newheight);
return "";
}
/**
 * _userset true means a tap: the new color is selected and reported, and re-tapping the current
 * color collapses the panel. False means a programmatic selection: swatches are highlighted, with
 * no event and no collapse.
 */
public void  _setnewcolor(int _index,String _color,boolean _userset) throws Exception{
ResumableSub_SetNewColor rsub = new ResumableSub_SetNewColor(this,_index,_color,_userset);
rsub.resume(ba, null);
}
public static class ResumableSub_SetNewColor extends BA.ResumableSub {
public ResumableSub_SetNewColor(com.obravik.volume.gbcolorchoice parent,int _index,String _color,boolean _userset) {
this.parent = parent;
this._index = _index;
this._color = _color;
this._userset = _userset;
}
com.obravik.volume.gbcolorchoice parent;
int _index;
String _color;
boolean _userset;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
if (_userset) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// a new color was picked: select it; the same color again: just collapse
this.state = 9;
// Compares against the hex of the currently selected index, so picking the already-selected color
// takes the collapse path in state 8.
if ((_color).equals(parent._colorarrayhex[parent._mselectedcolorindex]) == false) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// The index is changed before the yield, so the lookups in state 13 use the new index.
parent._mselectedcolorindex = _index;
parent.__c.Sleep(ba,this,0);
this.state = 13;
return;
case 13:
this.state = 9;
parent._gbcolorswatch0._update(_color,parent._mcolorarraytext[parent._mselectedcolorindex]);
parent._updateselectedswatches(_index);
// Only this path raises "_ColorChanged", with the chosen hex as its argument.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._mcallback,parent._meventname+"_ColorChanged",(Object)(_color));
 if (true) break;

case 8:
this.state = 9;
// Re-tapping the selected color refreshes the preview, waits 300 ms and then collapses the panel.
parent._gbcolorswatch0._update(_color,parent._mcolorarraytext[parent._mselectedcolorindex]);
parent.__c.Sleep(ba,this,(int) (300));
this.state = 14;
return;
case 14:
this.state = 9;
parent._setcolorsvisible(parent.__c.False);
 if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
// Programmatic path: sets the index and refreshes the highlights after one yield.
parent._mselectedcolorindex = _index;
parent.__c.Sleep(ba,this,0);
this.state = 15;
return;
case 15:
this.state = 12;
parent._updateselectedswatches(_index);
 if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
        
    } 
}
public String  _settop(int _newtop) throws Exception{
_mbase.setTop(_newtop);
return "";
}
public String  _setvisible(boolean _v) throws Exception{
_mbase.setVisible(_v);
return "";
}
/**
 * _colorarraytext is parallel to _colorarrayhex, with index 0 for the preview. Toggle mode needs at
 * least 3 entries, otherwise at least 9.
 */
public String  _update(String _text,String _colorhex,String[] _colorarraytext) throws Exception{
// Also written into the props map so that a later _afterloadlayout reads these values.
_mprops.Put((Object)("Text"),(Object)(_text));
_mprops.Put((Object)("ColorHex"),(Object)(_colorhex));
_mcolorarraytext = _colorarraytext;
// only two choices (dark or light): show as a toggle
if (_colorarraytext.length-1==2) { 
_mtoggle = anywheresoftware.b4a.keywords.Common.True;
// Slot 0 repeats slot 1 so that the preview has a value at index 0. _colortoindex never returns
// it.
_colorarrayhex = new String[]{"#000000","#000000","#FFFFFF"};
if ((_colorhex).equals("#000000")) { 
_micondark = anywheresoftware.b4a.keywords.Common.True;
 }else {
_micondark = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
// Nine entries: slot 0 for the preview, then one hex per swatch 1 to 8.
_colorarrayhex = new String[]{"#000000","#000000","#FFFFFF","#732982","#24408E","#008026","#FFED00","#FF8C00","#E40303"};
 };
_mselectedcolorindex = _colortoindex(_colorhex);
// The views exist only after the layout has loaded. Before that, this branch is skipped and
// _afterloadlayout applies the props later.
if (_labeltitle.IsInitialized()) { 
_labeltitle.setText(BA.ObjectToCharSequence(_text));
_utilities._setlabelheight(ba,_labeltitle);
// Centres the title vertically and lifts it by 4 dip. For example, a base of 100 and a label of 40
// give a top of 30 minus 4 dip.
_labeltitle.setTop((int) ((double)(_mbase.getHeight()-_labeltitle.getHeight())/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(4)));
if (_mtoggle) { 
_gbcolorswatch3._setvisible(anywheresoftware.b4a.keywords.Common.False);
_gbcolorswatch4._setvisible(anywheresoftware.b4a.keywords.Common.False);
_gbcolorswatch5._setvisible(anywheresoftware.b4a.keywords.Common.False);
_gbcolorswatch6._setvisible(anywheresoftware.b4a.keywords.Common.False);
_gbcolorswatch7._setvisible(anywheresoftware.b4a.keywords.Common.False);
_gbcolorswatch8._setvisible(anywheresoftware.b4a.keywords.Common.False);
// Toggle mode shows swatches 1 and 2 only, so the colors panel ends at swatch 2's bottom.
_panelcolors.setHeight(_gbcolorswatch2._getbottom());
 }else {
_panelcolors.setHeight(_gbcolorswatch8._getbottom());
 };
// The tap area behind the row is made as tall as the colors panel.
_panelbackground.setHeight(_panelcolors.getHeight());
_updateswatchesui();
// Passes false, so the initial selection is highlighted without raising "_ColorChanged" or
// collapsing the panel.
_setnewcolor(_mselectedcolorindex,_colorhex,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Highlights only swatch _i. In toggle mode, swatches 3 to 8 are left untouched because they are
 * hidden.
 */
public String  _updateselectedswatches(int _i) throws Exception{
_gbcolorswatch1._setselected((_i==1));
_gbcolorswatch2._setselected((_i==2));
if (_mtoggle==anywheresoftware.b4a.keywords.Common.False) { 
_gbcolorswatch3._setselected((_i==3));
_gbcolorswatch4._setselected((_i==4));
_gbcolorswatch5._setselected((_i==5));
_gbcolorswatch6._setselected((_i==6));
_gbcolorswatch7._setselected((_i==7));
_gbcolorswatch8._setselected((_i==8));
 };
// Both callers set _mselectedcolorindex to _i beforehand, so the hex and the text come from the
// same index.
_gbcolorswatch0._update(_colorarrayhex[_i],_mcolorarraytext[_mselectedcolorindex]);
return "";
}
/**
 * Loads each visible swatch with its hex and label from the parallel arrays, skipping indexes 3 to
 * 8 in toggle mode.
 */
public String  _updateswatchesui() throws Exception{
if (_mtoggle) { 
_gbcolorswatch1._update(_colorarrayhex[(int) (1)],_mcolorarraytext[(int) (1)]);
_gbcolorswatch2._update(_colorarrayhex[(int) (2)],_mcolorarraytext[(int) (2)]);
 }else {
_gbcolorswatch1._update(_colorarrayhex[(int) (1)],_mcolorarraytext[(int) (1)]);
_gbcolorswatch2._update(_colorarrayhex[(int) (2)],_mcolorarraytext[(int) (2)]);
_gbcolorswatch3._update(_colorarrayhex[(int) (3)],_mcolorarraytext[(int) (3)]);
_gbcolorswatch4._update(_colorarrayhex[(int) (4)],_mcolorarraytext[(int) (4)]);
_gbcolorswatch5._update(_colorarrayhex[(int) (5)],_mcolorarraytext[(int) (5)]);
_gbcolorswatch6._update(_colorarrayhex[(int) (6)],_mcolorarraytext[(int) (6)]);
_gbcolorswatch7._update(_colorarrayhex[(int) (7)],_mcolorarraytext[(int) (7)]);
_gbcolorswatch8._update(_colorarrayhex[(int) (8)],_mcolorarraytext[(int) (8)]);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
