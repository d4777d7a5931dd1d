/*
 * Builds a slider control from a title label, a seek bar and a reset button, placed inside a base
 * panel supplied by the designer. It reports value changes and reset taps to a callback object,
 * using event names made from the stored event-name prefix. _initialize must run first to set the
 * callback and prefix. _designercreateview then stores the base and the property map, yields once,
 * and calls _afterloadlayout. _afterloadlayout yields again, loads the "GBSlider" layout into a
 * new panel, sizes the base, adds that panel and sets up the reset button. _mprops, _slidervalue
 * and _mseekbarvisible are shared by the setup path, _update and the event handlers.
 */
package com.obravik.volume;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class gbslider
        extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is shared by every instance; the first innerInitialize fills it and later
     * instances reuse it.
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
    public boolean _mseekbarvisible = false;
    public LabelWrapper _labelslidertitle = null;
    public SeekBarWrapper _seekbarslider = null;
    public ButtonWrapper _btnreset = null;
    public int _slidervalue = 0;
    public XmlLayoutBuilder _xml = null;
    public JavaObject _myjavacode = null;
    public main _main = null;

    /**
     * Creates the BA only once per instance and then runs _class_globals, either by reflection in
     * shell mode or as a raised event. _class_globals resets every field, so _initialize must call
     * this before it stores the callback and the event name.
     */
    private void innerInitialize(BA _ba)
            throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.obravik.volume.gbslider");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", gbslider.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Returns as soon as the resumable sub reaches its first Sleep; the layout work finishes on a
     * later resume.
     */
    public void _afterloadlayout(Map props)
            throws Exception {
        ResumableSub_AfterLoadLayout rsub = new ResumableSub_AfterLoadLayout(this, props);
        rsub.resume(this.ba, null);
    }

    /**
     * The value goes back to 50 only when the bar is shown, and the stored "Value" property
     * changes with it. The ResetClick event is raised in either case.
     */
    public String _btnreset_click() throws Exception {
        if (this._mseekbarvisible == true) {
            this._mprops.Put("Value", 50);
            this._seekbarslider.setValue(50);
        }
        Common.CallSubNew(this.ba, this._mcallback, this._meventname + "_ResetClick");
        return "";
    }

    /**
     * Defaults are enabled, bar visible and value 0; the wrappers are empty until the designer and
     * layout replace or fill them.
     */
    public String _class_globals()
            throws Exception {
        this._meventname = "";
        this._mcallback = new Object();
        this._mbase = new PanelWrapper();
        this._mprops = new Map();
        this._menabled = true;
        this._mseekbarvisible = true;
        this._labelslidertitle = new LabelWrapper();
        this._seekbarslider = new SeekBarWrapper();
        this._btnreset = new ButtonWrapper();
        this._slidervalue = 0;
        this._xml = new XmlLayoutBuilder();
        this._myjavacode = new JavaObject();
        return "";
    }

    /**
     * This needs drawables named filename and filename + "_pressed". It also needs
     * _myjavacode to have its context, which AfterLoadLayout sets before it calls this.
     */
    public StateListDrawable _createbutton(String filename)
            throws Exception {
        // Index 0 is the normal image, 1 the disabled image and 2 the pressed image.
        StateListDrawable stl = new StateListDrawable();
        BitmapDrawable[] drw = new BitmapDrawable[3];
        for (int i = 0; i < 3; i++) {
            drw[i] = new BitmapDrawable();
        }
        stl.Initialize();
        // Normal, disabled (translucent) and pressed images
        drw[0].Initialize(_getdrawabletobitmap(filename).getObject());
        drw[1].Initialize(_getdrawabletoalphabitmap(filename, 0.33F).getObject());
        drw[2].Initialize(_getdrawabletobitmap(filename + "_pressed").getObject());
        // A negative attribute matches when the view is not enabled. StateListDrawable uses the
        // first state that matches, so the disabled image is checked before the pressed one and
        // the catch-all comes last.
        stl.AddState(-android.R.attr.state_enabled, drw[1].getObject());
        stl.AddState(android.R.attr.state_pressed, drw[2].getObject());
        stl.AddCatchAllState(drw[0].getObject());
        return stl;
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
        // Bottom edge in the parent, for example top 100 and height 80 give 180.
        return this._mbase.getTop() + this._mbase.getHeight();
    }

    /**
     * alpha is an opacity from 0 to 1, scaled to 0–255. For example, 0.33 gives (int) 84.15 =
     * 84.
     */
    public CanvasWrapper.BitmapWrapper _getdrawabletoalphabitmap(String filename, float alpha)
            throws Exception {
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), this._myjavacode.RunMethod("drawableToBitmap", new Object[]{this._xml.GetDrawable(filename), (int) (alpha * 255.0F)}));
    }

    public CanvasWrapper.BitmapWrapper _getdrawabletobitmap(String filename)
            throws Exception {
        // Same conversion as the alpha variant but fully opaque (255), through the Java helper
        // whose context AfterLoadLayout sets.
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), this._myjavacode.RunMethod("drawableToBitmap", new Object[]{this._xml.GetDrawable(filename), 255}));
    }

    public boolean _getenabled()
            throws Exception {
        return this._menabled;
    }

    public int _getheight()
            throws Exception {
        return this._mbase.getHeight();
    }

    public boolean _getseekbarvisible()
            throws Exception {
        return this._mseekbarvisible;
    }

    public int _gettop()
            throws Exception {
        return this._mbase.getTop();
    }

    public boolean _getvisible()
            throws Exception {
        return this._mbase.getVisible();
    }

    /**
     * Event name and callback are stored after innerInitialize, because _class_globals, which it
     * runs, would otherwise reset them to empty.
     */
    public String _initialize(BA ba, Object callback, String eventName)
            throws Exception {
        innerInitialize(ba);
        this._meventname = eventName;
        this._mcallback = callback;
        return "";
    }

    /**
     * Keeps the latest value in _slidervalue and forwards both the value and the user flag as
     * eventName_ValueChanged.
     */
    public String _seekbarslider_valuechanged(int value, boolean userChanged)
            throws Exception {
        this._slidervalue = value;
        Common.CallSubNew3(this.ba, this._mcallback, this._meventname + "_ValueChanged", value, userChanged);
        return "";
    }

    /**
     * A disabled control shows grey title text, and the button's state list shows its translucent
     * image.
     */
    public String _setenabled(boolean enabled)
            throws Exception {
        this._seekbarslider.setEnabled(enabled);
        if (enabled == true) {
            this._labelslidertitle.setTextColor(Common.Colors.Black);
        } else {
            this._labelslidertitle.setTextColor(Common.Colors.Gray);
        }
        this._btnreset.setEnabled(enabled);
        this._menabled = enabled;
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

    public String _update(String text, String resetText, int value)
            throws Exception {
        // The properties are stored even before the layout exists. _slidervalue set here is what
        // AfterLoadLayout later gives to the bar.
        this._mprops.Put("Text", text);
        this._mprops.Put("ResetText", resetText);
        this._mprops.Put("Value", value);
        this._slidervalue = value;
        // The layout is only redone once the layout has been loaded, which is when the seek bar
        // wrapper becomes initialized.
        if (this._seekbarslider.IsInitialized()) {
            this._labelslidertitle.setText(BA.ObjectToCharSequence(text));
            this._btnreset.setText(BA.ObjectToCharSequence(resetText));
            this._seekbarslider.setValue(value);
            utilities._setlabelheight(this.ba, this._labelslidertitle);
            // As after loading, the bar sits 8dip under the title, so a title on more lines pushes it
            // down.
            this._seekbarslider.setTop(this._labelslidertitle.getTop() + this._labelslidertitle.getHeight() + Common.DipToCurrent(8));
            // With the bar shown, the height ends 12dip below the bar. For example, bar top 40 and
            // bar height 32 at density 1 give 84; otherwise the height ends 12dip below the title.
            if (this._mseekbarvisible == true) {
                this._mbase.setHeight(this._seekbarslider.getTop() + this._seekbarslider.getHeight() + Common.DipToCurrent(12));
            } else {
                this._mbase.setHeight(this._labelslidertitle.getTop() + this._labelslidertitle.getHeight() + Common.DipToCurrent(12));
            }
            // The content panel, the base's only view, follows it, so a lower bar is not cut off.
            this._mbase.GetView(0).setHeight(this._mbase.getHeight());
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and reports the sub as not handled here, so the call is not served by
        // this delegator.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Runs through states 0 → (Sleep) → 7 → 1 → 3 or 5 → 6 → -1. States 3 and 5 choose how the
     * base height is computed from whether the bar is visible.
     */
    public static class ResumableSub_AfterLoadLayout
            extends BA.ResumableSub {
        Map _props;
        PanelWrapper _pnl = null;
        String _resettext = "";
        gbslider parent;

        public ResumableSub_AfterLoadLayout(gbslider parent, Map _props) {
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
                        this.state = 1;
                        // Must come before state 6, where _createbutton converts drawables through
                        // _myjavacode.
                        this.parent._myjavacode.InitializeContext(ba);
                        this.parent._mseekbarvisible = BA.ObjectToBoolean(this._props.Get("SeekBarVisible"));
                        // Sleep(0) hands control back, and resume is called again later. Setting
                        // state to 7 after the call is enough because the resume does not happen
                        // inside Sleep.
                        Common.Sleep(ba, this, 0);
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        this._pnl = new PanelWrapper();
                        this._pnl.Initialize(ba, BA.ObjectToString(Common.Null));
                        // The new panel is sized to the base before the layout is loaded into it,
                        // so the layout is placed at the base's size.
                        this._pnl.setWidth(this.parent._mbase.getWidth());
                        this._pnl.setHeight(this.parent._mbase.getHeight());
                        this._pnl.LoadLayout("GBSlider", ba);
                        this.parent._btnreset.setWidth(Common.DipToCurrent(48));
                        this.parent._btnreset.setHeight(Common.DipToCurrent(48));
                        this.parent._labelslidertitle.setText(BA.ObjectToCharSequence(this._props.Get("Text")));
                        this.parent._seekbarslider.setVisible(this.parent._mseekbarvisible);
                        utilities._setlabelheight(ba, this.parent._labelslidertitle);
                        // Places the bar 8dip under the title after the title height has been set
                        // for its text.
                        this.parent._seekbarslider.setTop(this.parent._labelslidertitle.getTop() + this.parent._labelslidertitle.getHeight() + Common.DipToCurrent(8));
                        break;
                    case 1:
                        this.state = 6;
                        if (this.parent._mseekbarvisible) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        this.parent._mbase.setHeight(this.parent._seekbarslider.getTop() + this.parent._seekbarslider.getHeight() + Common.DipToCurrent(12));
                        break;
                    case 5:
                        this.state = 6;
                        this.parent._mbase.setHeight(this.parent._labelslidertitle.getTop() + this.parent._labelslidertitle.getHeight() + Common.DipToCurrent(12));
                        break;
                    case 6:
                        this.state = -1;
                        // Added only after the base height is final, so the content panel spans
                        // the whole base.
                        this.parent._mbase.AddView(this._pnl.getObject(), 0, 0, this.parent._mbase.getWidth(),
                                this.parent._mbase.getHeight());
                        // Applies _slidervalue, which is 0 unless _update ran before this point.
                        this.parent._seekbarslider.setValue(this.parent._slidervalue);
                        this.parent._btnreset.setBackground(this.parent._createbutton("ic_reset").getObject());
                        // The reset text is used here only as the button's content description and
                        // tooltip.
                        this._resettext = BA.ObjectToString(this._props.Get("ResetText"));
                        utilities._setcontentdescription(ba, this.parent._btnreset.getObject(), this._resettext);
                        utilities._settooltip(ba, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), this.parent._btnreset.getObject()), this._resettext);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Stores the designer's base and properties, waits one Sleep(0), then starts AfterLoadLayout
     * with the stored properties, so two yields come before the layout loads.
     */
    public static class ResumableSub_DesignerCreateView
            extends BA.ResumableSub {
        PanelWrapper _base;
        LabelWrapper _lbl;
        Map _props;
        gbslider parent;

        public ResumableSub_DesignerCreateView(gbslider parent, PanelWrapper _base, LabelWrapper _lbl, Map _props) {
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
                        // Replaces the placeholder base created in _class_globals; every later
                        // size query reads this panel.
                        this.parent._mbase = this._base;
                        // Transparent, so only the loaded content is visible.
                        this.parent._mbase.setColor(Common.Colors.Transparent);
                        this.parent._mprops = this._props;
                        Common.Sleep(ba, this, 0);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        // Passes _mprops, so any _update made during the yield is seen by
                        // AfterLoadLayout.
                        this.parent._afterloadlayout(this.parent._mprops);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
