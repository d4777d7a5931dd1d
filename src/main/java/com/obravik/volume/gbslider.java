package com.obravik.volume;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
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

/**
 * Custom view holding a title label, a seek bar and a reset button. The host calls _initialize
 * first; the designer then calls _designercreateview, which builds the content on later
 * message-loop passes.
 */
public class gbslider
        extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * This is static, so the first instance to initialize fills it and later instances reuse the
     * same sub table.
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
     * This runs only once per instance because ba is created only while null. Class globals are
     * still re-run on every call.
     */
    private void innerInitialize(BA paramBA)
            throws Exception {
        if (this.ba == null) {
            this.ba = new BA(paramBA, this, htSubs, "com.obravik.volume.gbslider");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", new Class[]{gbslider.class}).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false, new Object[0]);
        }
    }

    public void _afterloadlayout(Map paramMap)
            throws Exception {
        ResumableSub_AfterLoadLayout localResumableSub_AfterLoadLayout = new ResumableSub_AfterLoadLayout(this, paramMap);
        localResumableSub_AfterLoadLayout.resume(this.ba, null);
    }

    /**
     * The value is reset to 50 only while the seek bar is shown. The ResetClick event is raised in
     * both cases, so the host must cope with a hidden bar.
     */
    public String _btnreset_click() throws Exception {
        if (this._mseekbarvisible == true) {
            Map localMap = this._mprops;
            // The props map is kept in step so that a later layout pass sees the reset value.
            localMap.Put("Value", Integer.valueOf(50));
            this._seekbarslider.setValue(50);
        }
        Common.CallSubNew(this.ba, this._mcallback, this._meventname + "_ResetClick");
        return "";
    }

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
     * This needs drawables named paramString and paramString + "_pressed". It also needs
     * _myjavacode to have its context, which AfterLoadLayout sets before it calls this.
     */
    public StateListDrawable _createbutton(String paramString)
            throws Exception {
        StateListDrawable localStateListDrawable = new StateListDrawable();
        BitmapDrawable[] arrayOfBitmapDrawable = new BitmapDrawable[3];
        for (int i = 0; i < 3; i++) {
            arrayOfBitmapDrawable[i] = new BitmapDrawable();
        }
        localStateListDrawable.Initialize();
        // Normal, disabled (translucent) and pressed images
        arrayOfBitmapDrawable[0].Initialize(_getdrawabletobitmap(paramString).getObject());
        arrayOfBitmapDrawable[1].Initialize(_getdrawabletoalphabitmap(paramString, 0.33F).getObject());
        arrayOfBitmapDrawable[2].Initialize(_getdrawabletobitmap(paramString + "_pressed").getObject());
        // States are matched in insertion order, so a disabled button shows the translucent image
        // even while pressed. The catch-all state must stay last.
        localStateListDrawable.AddState(-android.R.attr.state_enabled, arrayOfBitmapDrawable[1].getObject());
        localStateListDrawable.AddState(android.R.attr.state_pressed, arrayOfBitmapDrawable[2].getObject());
        localStateListDrawable.AddCatchAllState(arrayOfBitmapDrawable[0].getObject());
        return localStateListDrawable;
    }

    public void _designercreateview(PanelWrapper paramPanelWrapper, LabelWrapper paramLabelWrapper, Map paramMap)
            throws Exception {
        ResumableSub_DesignerCreateView localResumableSub_DesignerCreateView = new ResumableSub_DesignerCreateView(this, paramPanelWrapper, paramLabelWrapper, paramMap);
        localResumableSub_DesignerCreateView.resume(this.ba, null);
    }

    public PanelWrapper _getbase()
            throws Exception {
        return this._mbase;
    }

    public int _getbottom()
            throws Exception {
        int i = this._mbase.getTop();
        int j = this._mbase.getHeight();
        return i + j;
    }

    /**
     * paramFloat is an opacity from 0 to 1, scaled to 0–255. For example, 0.33 gives (int) 84.15 =
     * 84.
     */
    public CanvasWrapper.BitmapWrapper _getdrawabletoalphabitmap(String paramString, float paramFloat)
            throws Exception {
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = this._xml.GetDrawable(paramString);
        // The cast truncates rather than rounds. A value above 1 would give more than 255.
        int i = (int) (paramFloat * 255.0F);
        arrayOfObject[1] = Integer.valueOf(i);
        Bitmap localBitmap = (Bitmap) this._myjavacode.RunMethod("drawableToBitmap", arrayOfObject);
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), localBitmap);
    }

    public CanvasWrapper.BitmapWrapper _getdrawabletobitmap(String paramString)
            throws Exception {
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = this._xml.GetDrawable(paramString);
        // 255 means fully opaque.
        arrayOfObject[1] = Integer.valueOf(255);
        Bitmap localBitmap = (Bitmap) this._myjavacode.RunMethod("drawableToBitmap", arrayOfObject);
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), localBitmap);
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

    public String _initialize(BA ba, Object callback, String eventName)
            throws Exception {
        innerInitialize(ba);
        this._meventname = eventName;
        this._mcallback = callback;
        return "";
    }

    /**
     * The cached value is updated before the host is told, so code that reads _slidervalue inside
     * the ValueChanged handler sees the new value.
     */
    public String _seekbarslider_valuechanged(int paramInt, boolean paramBoolean)
            throws Exception {
        this._slidervalue = paramInt;
        Common.CallSubNew3(this.ba, this._mcallback, this._meventname + "_ValueChanged", Integer.valueOf(paramInt), Boolean.valueOf(paramBoolean));
        return "";
    }

    /**
     * The enabled state drives the bar, the button and the title colour together. _menabled only
     * records the state for _getenabled.
     */
    public String _setenabled(boolean paramBoolean)
            throws Exception {
        this._seekbarslider.setEnabled(paramBoolean);
        LabelWrapper localLabelWrapper;
        Colors localColors;
        if (paramBoolean == true) {
            localLabelWrapper = this._labelslidertitle;
            localColors = Common.Colors;
            localLabelWrapper.setTextColor(-16777216);
        } else {
            localLabelWrapper = this._labelslidertitle;
            localColors = Common.Colors;
            localLabelWrapper.setTextColor(-7829368);
        }
        this._btnreset.setEnabled(paramBoolean);
        this._menabled = paramBoolean;
        return "";
    }

    public String _settop(int paramInt)
            throws Exception {
        this._mbase.setTop(paramInt);
        return "";
    }

    public String _setvisible(boolean paramBoolean)
            throws Exception {
        this._mbase.setVisible(paramBoolean);
        return "";
    }

    /**
     * The values are always stored in _mprops. The views are touched only once the layout has
     * loaded, so a call made before that is not lost.
     */
    public String _update(String paramString1, String paramString2, int paramInt)
            throws Exception {
        this._mprops.Put("Text", paramString1);
        this._mprops.Put("ResetText", paramString2);
        this._mprops.Put("Value", Integer.valueOf(paramInt));
        this._slidervalue = paramInt;
        // IsInitialized stays false until LoadLayout in AfterLoadLayout has bound the seek bar.
        if (this._seekbarslider.IsInitialized()) {
            this._labelslidertitle.setText(BA.ObjectToCharSequence(paramString1));
            this._btnreset.setText(BA.ObjectToCharSequence(paramString2));
            this._seekbarslider.setValue(paramInt);
            utilities._setlabelheight(this.ba, this._labelslidertitle);
            // As after loading, the bar sits 8dip under the title, so a title on more lines pushes it
            // down.
            this._seekbarslider.setTop(this._labelslidertitle.getTop() + this._labelslidertitle.getHeight() + Common.DipToCurrent(8));
            // The height stops 12dip below the lowest visible child. For example, a bar at top 40
            // with height 32 at density 1 gives 40 + 32 + 12 = 84.
            if (this._mseekbarvisible == true) {
                int i = this._seekbarslider.getTop();
                int j = this._seekbarslider.getHeight();
                this._mbase.setHeight(i + j + Common.DipToCurrent(12));
            } else {
                int i = this._labelslidertitle.getTop();
                int k = this._labelslidertitle.getHeight();
                this._mbase.setHeight(i + k + Common.DipToCurrent(12));
            }
            // The content panel, the base's only view, follows it, so a lower bar is not cut off.
            this._mbase.GetView(0).setHeight(this._mbase.getHeight());
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * State machine: 0 → Sleep → 7 (load layout) → 1 (branch on seek bar visibility) → 3 or 5
     * (size the base) → 6 (attach and style) → -1 (done).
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
                        // The context must be set before _createbutton in state 6 calls
                        // drawableToBitmap.
                        this.parent._myjavacode.InitializeContext(ba);
                        this.parent._mseekbarvisible = BA.ObjectToBoolean(this._props.Get("SeekBarVisible"));
                        // Sleep(0) returns at once. Resumption comes later through the message
                        // queue with state 7, which is set just below.
                        Common.Sleep(ba, this, 0);
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        this._pnl = new PanelWrapper();
                        this._pnl.Initialize(ba, BA.ObjectToString(Common.Null));
                        this._pnl.setWidth(this.parent._mbase.getWidth());
                        this._pnl.setHeight(this.parent._mbase.getHeight());
                        this._pnl.LoadLayout("GBSlider", ba);
                        this.parent._btnreset.setWidth(Common.DipToCurrent(48));
                        this.parent._btnreset.setHeight(Common.DipToCurrent(48));
                        this.parent._labelslidertitle.setText(BA.ObjectToCharSequence(this._props.Get("Text")));
                        // The starting position comes from _slidervalue rather than from the
                        // props. It is 0 unless _update or a value change ran first.
                        this.parent._seekbarslider.setVisible(this.parent._mseekbarvisible);
                        utilities._setlabelheight(ba, this.parent._labelslidertitle);
                        // The seek bar is placed 8dip under the title after the title is resized,
                        // so a title that wraps onto more lines pushes the bar down.
                        int i = this.parent._labelslidertitle.getTop() + this.parent._labelslidertitle.getHeight();
                        this.parent._seekbarslider.setTop(i + Common.DipToCurrent(8));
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
                        int m = this.parent._seekbarslider.getTop() + this.parent._seekbarslider.getHeight();
                        this.parent._mbase.setHeight(m + Common.DipToCurrent(12));
                        break;
                    case 5:
                        this.state = 6;
                        int n = this.parent._labelslidertitle.getTop() + this.parent._labelslidertitle.getHeight();
                        this.parent._mbase.setHeight(n + Common.DipToCurrent(12));
                        break;
                    case 6:
                        this.state = -1;
                        // The content panel is added only after the base height is final, so it is
                        // sized to cover the whole base.
                        this.parent._mbase.AddView((View) this._pnl.getObject(), 0, 0, this.parent._mbase.getWidth(),
                                this.parent._mbase.getHeight());
                        this.parent._seekbarslider.setValue(this.parent._slidervalue);
                        // The button background must be set after the layout loads, because
                        // _btnreset is bound by LoadLayout.
                        this.parent._btnreset.setBackground(this.parent._createbutton("ic_reset").getObject());
                        this._resettext = BA.ObjectToString(this._props.Get("ResetText"));
                        utilities._setcontentdescription(ba, this.parent._btnreset.getObject(), this._resettext);
                        ConcreteViewWrapper localViewWrapper = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) this.parent._btnreset.getObject());
                        utilities._settooltip(ba, localViewWrapper, this._resettext);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * This stores the designer base and props, then defers the layout work to AfterLoadLayout by
     * one message-loop pass.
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
                        this.parent._mbase = this._base;
                        PanelWrapper localPanelWrapper = this.parent._mbase;
                        Colors localColors = Common.Colors;
                        // Colour 0 is fully transparent, so only the loaded content is visible.
                        localPanelWrapper.setColor(0);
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
