/*
 * A composite view: a title label above three radio buttons stacked top to bottom, each lying over
 * a background panel that takes taps. _initialize creates the BA and stores the callback and event
 * name; _designercreateview then keeps the base panel and property map and, after one yield,
 * starts _afterloadlayout. That method loads the "GBRadioButtons" layout into an inner panel,
 * yields again, then stacks the controls and sizes the base to fit them. _update writes into the
 * same property map as the designer. It draws at once only when the layout is loaded; otherwise
 * _afterloadlayout applies the stored values later. A button becoming checked records its index
 * and calls <EventName>_SelectedChanged on the callback.
 */
package com.obravik.volume;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class gbradiobuttons extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances: the first instance fills it via loadHtSubs and
     * later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so calling _initialize again keeps the
        // existing one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obravik.volume.gbradiobuttons");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked through reflection; otherwise it is raised
        // through the BA. Either path runs the field resets in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.obravik.volume.gbradiobuttons.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
/**
 * Target of CallSubNew2 in the checkedchange handlers; set by _initialize.
 */
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
/**
 * After _designercreateview, this is the designer's own property map, and _update writes into it
 * too.
 */
public anywheresoftware.b4a.objects.collections.Map _mprops = null;
public boolean _menabled = false;
/**
 * Set to 0, 1 or 2 by the checkedchange handlers, but _setradiobuttonchecked stores whatever index
 * it is given.
 */
public int _mselectedindex = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbackground0 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton0 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbackground1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbackground2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
public com.obravik.volume.main _main = null;
public com.obravik.volume.settings _settings = null;
public com.obravik.volume.utilities _utilities = null;
public com.obravik.volume.svcoverlayinfo _svcoverlayinfo = null;
/**
 * Two-state coroutine: state 0 builds and loads the layout and sleeps; state 1 runs when Sleep
 * resumes it. State -1 ends the loop.
 */
public static class ResumableSub_AfterLoadLayout extends BA.ResumableSub {
public ResumableSub_AfterLoadLayout(com.obravik.volume.gbradiobuttons parent,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._props = _props;
}
com.obravik.volume.gbradiobuttons parent;
anywheresoftware.b4a.objects.collections.Map _props;
anywheresoftware.b4a.agraham.reflection.Reflection _areflector = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0: 
                this.state = -1;
                parent._pnl.Initialize(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
                // The inner panel gets the base's size before LoadLayout, so the layout is built
                // against that width and height.
                parent._pnl.setWidth(parent._mbase.getWidth());
                parent._pnl.setHeight(parent._mbase.getHeight());
                parent._pnl.LoadLayout("GBRadioButtons",ba);
                // yield once, the layout is positioned when resumed in state 1
                anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                this.state = 1;
                return;
            case 1: 
                this.state = -1;
                parent._labeltitle.setText(BA.ObjectToCharSequence(_props.Get((Object)("Text"))));
                parent._utilities._setlabelheight(ba,parent._labeltitle);
                // The label is sized to its text by _setlabelheight and then padded by 8 dip.
                // Example at scale 1: label top 0 and measured height 40 gives height 48, so
                // radiobutton0's top is 48. With buttons 40 high, the tops are 48, 88 and 128.
                parent._labeltitle.setHeight((int) (parent._labeltitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
                parent._radiobutton0.setTop((int) (parent._labeltitle.getTop()+parent._labeltitle.getHeight()));
                parent._radiobutton1.setTop((int) (parent._radiobutton0.getTop()+parent._radiobutton0.getHeight()));
                parent._radiobutton2.setTop((int) (parent._radiobutton1.getTop()+parent._radiobutton1.getHeight()));
                _areflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
                // All three buttons go through _setclickablefalse with one shared Reflection
                // object; taps are handled by the _panelbackgroundN_click methods, which check the
                // matching button.
                parent._utilities._setclickablefalse(ba,_areflector,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._radiobutton0.getObject())));
                parent._utilities._setclickablefalse(ba,_areflector,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._radiobutton1.getObject())));
                parent._utilities._setclickablefalse(ba,_areflector,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._radiobutton2.getObject())));
                // Each background panel is moved to its button's top so the tap area tracks the
                // button.
                parent._panelbackground0.setTop(parent._radiobutton0.getTop());
                parent._panelbackground1.setTop(parent._radiobutton1.getTop());
                parent._panelbackground2.setTop(parent._radiobutton2.getTop());
                // The base ends at the third button's bottom: 128 + 40 = 168 in the example above.
                // The inner panel is then matched to that height before it is added at 0,0.
                parent._mbase.setHeight((int) (parent._radiobutton2.getTop()+parent._radiobutton2.getHeight()));
                parent._pnl.setHeight(parent._mbase.getHeight());
                parent._mbase.AddView((android.view.View)(parent._pnl.getObject()),(int) (0),(int) (0),parent._mbase.getWidth(),parent._mbase.getHeight());
                // Each panel gets the result of its own _getripple call.
                parent._panelbackground0.setBackground((android.graphics.drawable.Drawable)(parent._utilities._getripple(ba)));
                parent._panelbackground1.setBackground((android.graphics.drawable.Drawable)(parent._utilities._getripple(ba)));
                parent._panelbackground2.setBackground((android.graphics.drawable.Drawable)(parent._utilities._getripple(ba)));
                // An _update made before the layout existed only stored its values; they are
                // applied now.
                if (_props.ContainsKey((Object)("CheckedIndex"))) { 
                // The button texts from the map are set only in this branch; the title text was
                // already set from "Text" above.
                parent._update(BA.ObjectToString(_props.Get((Object)("Text"))),BA.ObjectToString(_props.Get((Object)("RB0Text"))),BA.ObjectToString(_props.Get((Object)("RB1Text"))),BA.ObjectToString(_props.Get((Object)("RB2Text"))),(int) (BA.ObjectToNumber(_props.Get((Object)("CheckedIndex")))));};
                break;
        }
    }
}
}
/**
 * State 0 adopts the designer's base panel, makes it transparent and keeps the property map; the
 * Sleep(0) defers _afterloadlayout until state 1.
 */
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.obravik.volume.gbradiobuttons parent,anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.obravik.volume.gbradiobuttons parent;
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
                this.state = -1;
                // From here on, _getbase, _gettop, _getheight and the other base accessors read
                // this designer panel.
                parent._mbase = _base;
                parent._mbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
                parent._mprops = _props;
                anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                this.state = 1;
                return;
            case 1: 
                this.state = -1;
                parent._afterloadlayout(parent._mprops);
                break;
        }
    }
}
}
/**
 * Returns at the first Sleep inside the coroutine, so the caller continues before the layout is
 * positioned.
 */
public void  _afterloadlayout(anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
com.obravik.volume.gbradiobuttons.ResumableSub_AfterLoadLayout __ars = new com.obravik.volume.gbradiobuttons.ResumableSub_AfterLoadLayout(this,_props);
__ars.resume(this.ba, null);
}
/**
 * Resets every field: enabled is true, index is 0, and each view field gets a new uninitialized
 * wrapper. _update relies on the label still being uninitialized at that point.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_mprops = new anywheresoftware.b4a.objects.collections.Map();
_menabled = anywheresoftware.b4a.keywords.Common.True;
_mselectedindex = (int) (0);
_labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_panelbackground0 = new anywheresoftware.b4a.objects.PanelWrapper();
_radiobutton0 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_panelbackground1 = new anywheresoftware.b4a.objects.PanelWrapper();
_radiobutton1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_panelbackground2 = new anywheresoftware.b4a.objects.PanelWrapper();
_radiobutton2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
return "";
}
public void  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
com.obravik.volume.gbradiobuttons.ResumableSub_DesignerCreateView __ars = new com.obravik.volume.gbradiobuttons.ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
__ars.resume(this.ba, null);
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
public int  _getbottom() throws Exception{
// Example: top 100 and height 168 give a bottom of 268.
return (int) (_mbase.getTop()+_mbase.getHeight());
}
public boolean  _getenabled() throws Exception{
return _menabled;
}
public int  _getheight() throws Exception{
return _mbase.getHeight();
}
public int  _getselectedindex() throws Exception{
return _mselectedindex;
}
public int  _gettop() throws Exception{
return _mbase.getTop();
}
public boolean  _getvisible() throws Exception{
return _mbase.getVisible();
}
/**
 * Must run first, since it creates the ba that the other methods and the coroutines use. The event
 * name becomes the prefix of SelectedChanged.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * Checking the button leads to _radiobutton0_checkedchange, which records the index and raises the
 * event. Android calls the listener only when the state changes, so tapping an already checked
 * button raises nothing.
 */
public String  _panelbackground0_click() throws Exception{
_radiobutton0.setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _panelbackground1_click() throws Exception{
_radiobutton1.setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _panelbackground2_click() throws Exception{
_radiobutton2.setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Only a button becoming checked stores its index (0, 1 or 2) and raises
 * <EventName>_SelectedChanged with it; the sibling it unchecks changes neither.
 */
public String  _radiobutton0_checkedchange(boolean _checked) throws Exception{
if (_radiobutton0.getChecked()) { 
_mselectedindex = (int) (0);
// Example: event name "Mode" calls Mode_SelectedChanged(0) on the callback object.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_SelectedChanged",(int) (0));};
return "";
}
public String  _radiobutton1_checkedchange(boolean _checked) throws Exception{
if (_radiobutton1.getChecked()) { 
_mselectedindex = (int) (1);
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_SelectedChanged",(int) (1));};
return "";
}
public String  _radiobutton2_checkedchange(boolean _checked) throws Exception{
if (_radiobutton2.getChecked()) { 
_mselectedindex = (int) (2);
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_SelectedChanged",(int) (2));};
return "";
}
/**
 * The title, the buttons and the background panels that take the taps are enabled or disabled.
 */
public String  _setenabled(boolean _enable) throws Exception{
_labeltitle.setEnabled(_enable);
// The title color is chosen here because setEnabled alone is not relied on to gray out the label
// text.
if (_enable==anywheresoftware.b4a.keywords.Common.True) { 
_labeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);}
else {
_labeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
_radiobutton0.setEnabled(_enable);
_radiobutton1.setEnabled(_enable);
_radiobutton2.setEnabled(_enable);
_panelbackground0.setEnabled(_enable);
_panelbackground1.setEnabled(_enable);
_panelbackground2.setEnabled(_enable);
// Stored so that _getenabled can report it without querying the views.
_menabled = _enable;
return "";
}
/**
 * Each button's checked state is set from whether its own index matches the value. An index
 * outside 0–2 unchecks all three but is still stored. Example: index 1 clears rb0 and checks rb1;
 * if rb1 was not checked, _radiobutton1_checkedchange stores 1 and raises SelectedChanged(1).
 */
public String  _setradiobuttonchecked(int _index) throws Exception{
_mselectedindex = _index;
_radiobutton0.setChecked(_index==0);
_radiobutton1.setChecked(_index==1);
_radiobutton2.setChecked(_index==2);
return "";
}
public String  _setselectedindex(int _value) throws Exception{
_setradiobuttonchecked(_value);
return "";
}
public String  _settop(int _value) throws Exception{
_mbase.setTop(_value);
return "";
}
public String  _setvisible(boolean _visible) throws Exception{
_mbase.setVisible(_visible);
return "";
}
public String  _update(String _title,String _rb0txt,String _rb1txt,String _rb2txt,int _checkedindex) throws Exception{
// All five keys are always written, so _afterloadlayout's CheckedIndex test finds them after any
// _update call.
_mprops.Put((Object)("Text"),(Object)(_title));
_mprops.Put((Object)("RB0Text"),(Object)(_rb0txt));
_mprops.Put((Object)("RB1Text"),(Object)(_rb1txt));
_mprops.Put((Object)("RB2Text"),(Object)(_rb2txt));
_mprops.Put((Object)("CheckedIndex"),(Object)(_checkedindex));
// before the layout is loaded only the stored properties are updated
if (_labeltitle.IsInitialized()) { 
_labeltitle.setText(BA.ObjectToCharSequence(_title));
_radiobutton0.setText(BA.ObjectToCharSequence(_rb0txt));
_radiobutton1.setText(BA.ObjectToCharSequence(_rb1txt));
_radiobutton2.setText(BA.ObjectToCharSequence(_rb2txt));
// Content descriptions go on the background panels because those take the taps.
_utilities._setcontentdescription(ba,(android.view.View)(_panelbackground0.getObject()),_rb0txt);
_utilities._setcontentdescription(ba,(android.view.View)(_panelbackground1.getObject()),_rb1txt);
_utilities._setcontentdescription(ba,(android.view.View)(_panelbackground2.getObject()),_rb2txt);
// Selecting here can raise SelectedChanged, just as a user tap would.
_setradiobuttonchecked(_checkedindex);
// The controls are re-stacked as in _afterloadlayout, so a longer or shorter title moves the
// buttons and resizes the base.
_utilities._setlabelheight(ba,_labeltitle);
_labeltitle.setHeight((int) (_labeltitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
_radiobutton0.setTop((int) (_labeltitle.getTop()+_labeltitle.getHeight()));
_radiobutton1.setTop((int) (_radiobutton0.getTop()+_radiobutton0.getHeight()));
_radiobutton2.setTop((int) (_radiobutton1.getTop()+_radiobutton1.getHeight()));
_panelbackground0.setTop(_radiobutton0.getTop());
_panelbackground1.setTop(_radiobutton1.getTop());
_panelbackground2.setTop(_radiobutton2.getTop());
_mbase.setHeight((int) (_radiobutton2.getTop()+_radiobutton2.getHeight()));
_pnl.setHeight(_mbase.getHeight());
}
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
