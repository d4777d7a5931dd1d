/*
 * Builds a labelled on/off switch inside a designer-supplied base panel and reports changes to a
 * callback as eventName_CheckedChanged. A background panel under the content takes taps and
 * toggles the switch. Setup runs _initialize, then _designercreateview, which stores the base and
 * properties and yields. Next comes _afterloadlayout, which loads the "GBSwitch" layout into _pnl,
 * yields, and then sets the text, the checked state and the sizes. _update and _setheight keep the
 * base, _pnl and _panelbackground at the same height.
 */
package com.obravik.volume;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class gbswitch
        extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static sub table shared by every instance, filled by the first innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public settings _settings = null;
    public svcoverlayinfo _svcoverlayinfo = null;
    public utilities _utilities = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public Map _mprops = null;
    public boolean _menabled = false;
    public LabelWrapper _labelswitchtitle = null;
    public SwitchWrapper _switchcontrol = null;
    public PanelWrapper _panelbackground = null;
    public PanelWrapper _pnl = null;
    public main _main = null;

    /**
     * Creates the BA once per instance and then resets all fields through _class_globals, so it
     * must run before _initialize stores the event name and callback.
     */
    private void innerInitialize(BA _ba)
            throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.obravik.volume.gbswitch");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", gbswitch.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public void _afterloadlayout(Map props)
            throws Exception {
        ResumableSub_AfterLoadLayout rsub = new ResumableSub_AfterLoadLayout(this, props);
        rsub.resume(this.ba, null);
    }

    /**
     * Creates empty wrappers and enables the control by default; _pnl is a field so that later
     * height changes can reach it.
     */
    public String _class_globals()
            throws Exception {
        this._meventname = "";
        this._mcallback = new Object();
        this._mbase = new PanelWrapper();
        this._mprops = new Map();
        this._menabled = true;
        this._labelswitchtitle = new LabelWrapper();
        this._switchcontrol = new SwitchWrapper();
        this._panelbackground = new PanelWrapper();
        this._pnl = new PanelWrapper();
        return "";
    }

    public void _designercreateview(PanelWrapper base, LabelWrapper lbl, Map props)
            throws Exception {
        ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this, base, lbl, props);
        rsub.resume(this.ba, null);
    }

    public PanelWrapper _getbase()
            throws Exception {
        return this._mbase;
    }

    public int _getbottom()
            throws Exception {
        return this._mbase.getTop() + this._mbase.getHeight();
    }

    /**
     * Reads the state straight from the switch; no separate copy is kept.
     */
    public boolean _getchecked()
            throws Exception {
        return this._switchcontrol.getChecked();
    }

    public boolean _getenabled()
            throws Exception {
        return this._menabled;
    }

    public int _getheight()
            throws Exception {
        return this._mbase.getHeight();
    }

    public int _gettop()
            throws Exception {
        return this._mbase.getTop();
    }

    public boolean _getvisible()
            throws Exception {
        return this._mbase.getVisible();
    }

    public String _initialize(BA ba, Object callback, String eventName)
            throws Exception {
        innerInitialize(ba);
        this._meventname = eventName;
        this._mcallback = callback;
        return "";
    }

    /**
     * Toggles the switch instead of raising an event itself, so the change is reported through the
     * switch's own handler.
     */
    public String _panelbackground_click()
            throws Exception {
        this._switchcontrol.setChecked(Common.Not(this._switchcontrol.getChecked()));
        return "";
    }

    public String _setchecked(boolean checked)
            throws Exception {
        this._switchcontrol.setChecked(checked);
        return "";
    }

    /**
     * The label, the switch, the background that takes the taps and _menabled are updated together.
     * _menabled only backs _getenabled.
     */
    public String _setenabled(boolean enabled)
            throws Exception {
        this._labelswitchtitle.setEnabled(enabled);
        this._panelbackground.setEnabled(enabled);
        if (enabled == true) {
            this._labelswitchtitle.setTextColor(Common.Colors.Black);
        } else {
            this._labelswitchtitle.setTextColor(Common.Colors.Gray);
        }
        this._switchcontrol.setEnabled(enabled);
        this._menabled = enabled;
        return "";
    }

    /**
     * The inner and background panels are resized with the base so the tap area covers the full
     * height.
     */
    public String _setheight(int height)
            throws Exception {
        this._mbase.setHeight(height);
        this._pnl.setHeight(height);
        this._panelbackground.setHeight(height);
        return "";
    }

    public String _settop(int top)
            throws Exception {
        this._mbase.setTop(top);
        return "";
    }

    public String _setvisible(boolean visible)
            throws Exception {
        this._mbase.setVisible(visible);
        return "";
    }

    /**
     * Forwards the new state to the callback as eventName_CheckedChanged.
     */
    public String _switchcontrol_checkedchange(boolean checked)
            throws Exception {
        Common.CallSubNew2(this.ba, this._mcallback, this._meventname + "_CheckedChanged", checked);
        return "";
    }

    public String _update(String text, boolean checked)
            throws Exception {
        // The properties are stored whether or not the layout has loaded. The view changes below
        // only happen once the label wrapper is initialized by the layout.
        this._mprops.Put("Text", text);
        this._mprops.Put("Checked", checked);
        if (this._labelswitchtitle.IsInitialized()) {
            this._labelswitchtitle.setText(BA.ObjectToCharSequence(text));
            this._switchcontrol.setChecked(checked);
            utilities._setlabelheight(this.ba, this._labelswitchtitle);
            // Adds 8dip to the fitted label height, the same padding as after loading.
            this._labelswitchtitle.setHeight(this._labelswitchtitle.getHeight() + Common.DipToCurrent(8));
            // Center the title vertically, shifted slightly down
            // For example, base height 60 and label height 28 at density 1 give (32 / 2) + 2 = 18.
            this._labelswitchtitle.setTop((int) ((this._mbase.getHeight() - this._labelswitchtitle.getHeight()) / 2.0D + Common.DipToCurrent(2)));
            // The base ends 16dip under the label. For example, label top 18 and height 28 at
            // density 1 give 62, and the inner and background panels then take that height.
            this._mbase.setHeight(this._labelswitchtitle.getTop() + this._labelswitchtitle.getHeight() + Common.DipToCurrent(16));
            this._pnl.setHeight(this._mbase.getHeight());
            this._panelbackground.setHeight(this._mbase.getHeight());
            // The background panel's description is "Background: " followed by the title text.
            utilities._setcontentdescription(this.ba, this._panelbackground.getObject(), "Background: " + text);
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Loads the layout in state 0 before yielding. Texts and sizes are applied in state 1, after
     * one Sleep(0).
     */
    public static class ResumableSub_AfterLoadLayout
            extends BA.ResumableSub {
        Reflection _areflector = null;
        Map _props;
        gbswitch parent;

        public ResumableSub_AfterLoadLayout(gbswitch parent, Map _props) {
            this.parent = parent;
            this._props = _props;
        }

        @Override
        public void resume(BA ba, Object[] result)
                throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        // Sized to the base before loading so the layout is placed at the base's
                        // width and height.
                        this.parent._pnl.Initialize(ba, BA.ObjectToString(Common.Null));
                        this.parent._pnl.setWidth(this.parent._mbase.getWidth());
                        this.parent._pnl.setHeight(this.parent._mbase.getHeight());
                        this.parent._pnl.LoadLayout("GBSwitch", ba);
                        Common.Sleep(ba, this, 0);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        this.parent._labelswitchtitle.setText(BA.ObjectToCharSequence(this._props.Get("Text")));
                        this.parent._switchcontrol.setChecked(BA.ObjectToBoolean(this._props.Get("Checked")));
                        utilities._setlabelheight(ba, this.parent._labelswitchtitle);
                        // The label gets its fitted height plus 8dip, then the base height is set
                        // to 16dip below the label.
                        this.parent._labelswitchtitle.setHeight(this.parent._labelswitchtitle.getHeight() + Common.DipToCurrent(8));
                        this.parent._mbase.setHeight(this.parent._labelswitchtitle.getTop() + this.parent._labelswitchtitle.getHeight() + Common.DipToCurrent(16));
                        // Added after the base height is set, and the background panel is then
                        // matched to it, so the tap area covers the whole control.
                        this.parent._mbase.AddView(this.parent._pnl.getObject(), 0, 0, this.parent._mbase.getWidth(),
                                this.parent._mbase.getHeight());
                        this.parent._panelbackground.setHeight(this.parent._mbase.getHeight());
                        this._areflector = new Reflection();
                        // The Reflection helper is created here only to be passed to this call,
                        // together with the switch wrapped as a plain view.
                        utilities._setclickablefalse(ba, this._areflector, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), this.parent._switchcontrol.getObject()));
                        this.parent._panelbackground.setBackground((Drawable) utilities._getripple(ba));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Stores the base and properties, makes the base transparent, yields once, then runs
     * AfterLoadLayout with the stored properties.
     */
    public static class ResumableSub_DesignerCreateView
            extends BA.ResumableSub {
        PanelWrapper _base;
        LabelWrapper _lbl;
        Map _props;
        gbswitch parent;

        public ResumableSub_DesignerCreateView(gbswitch parent, PanelWrapper _base, LabelWrapper _lbl, Map _props) {
            this.parent = parent;
            this._base = _base;
            this._lbl = _lbl;
            this._props = _props;
        }

        @Override
        public void resume(BA ba, Object[] result)
                throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        // Replaces the placeholder base created in _class_globals.
                        this.parent._mbase = this._base;
                        this.parent._mbase.setColor(Common.Colors.Transparent);
                        this.parent._mprops = this._props;
                        Common.Sleep(ba, this, 0);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        this.parent._afterloadlayout(this.parent._mprops);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
