// Stand-in for the B4A runtime's LayoutBuilder: loads a layout from the assets into a panel or an
// activity and runs its designer script.
//
// The layout format (the stand-in's own, not B4A's binary .bal): the asset "<lower-cased name>.bal"
// holds JSON {"views": [ ... ]}, parents before their children. Each view has
//   name     the view's name: it is bound to the public field _<name> of the object that loads the
//            layout (the class instance, else the activity) and its events are <name>_click etc.
//   type     Panel, Label, Button, ScrollView, ImageView, Switch, RadioButton or SeekBar, or the
//            class name of a custom view (a class of the app's package, e.g. gbswitch)
//   parent   the name of the parent view, or "" for the panel that loads the layout
//   left, top, width, height   in dip
//   optional: text, textSize (sp), textColor and color ("#AARRGGBB"), gravity (an int),
//            visible (false hides it), props (a custom view's designer properties)
// A custom view gets a base panel in its place; its class is made, _initialize(ba, the loading
// object, name) runs, and after the designer script _designercreateview(base, label, props).
// The designer script is <package>.designerscripts.LS_<lower-cased name>.LS_general.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view's place and size against a 320 by 480 dip screen, at the scale rate. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double delta = (dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480);
		double factor = 1 + scaleRate * (delta - 1);
		// Only place and size are scaled here; B4A's AutoScale also scales the text size of views
		// that show text.
		for (ViewWrapperAndAnchor v : views.values())
			v.vw.SetLayout((int) (v.vw.getLeft() * factor), (int) (v.vw.getTop() * factor),
					(int) (v.vw.getWidth() * factor), (int) (v.vw.getHeight() * factor));
	}

	/** A square screen counts as portrait. */
	public static boolean isPortrait() {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return dm.heightPixels >= dm.widthPixels;
	}

	public static void loadLayout(String file, BA ba, ViewWrapper<? extends ViewGroup> parent) throws Exception {
		String name = file.toLowerCase(BA.cul);
		if (name.endsWith(".bal"))
			name = name.substring(0, name.length() - 4);
		JSONArray list;
		try (InputStream in = ba.context.getAssets().open(name + ".bal"); Scanner s = new Scanner(in, "UTF-8")) {
			list = new JSONObject(s.useDelimiter("\\A").next()).getJSONArray("views");
		}
		float scale = ba.context.getResources().getDisplayMetrics().density;
		Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		ArrayList<Object[]> customViews = new ArrayList<Object[]>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject j = list.getJSONObject(i);
			String viewName = j.getString("name").toLowerCase(BA.cul);
			String type = j.getString("type");
			String parentName = j.optString("parent", "");
			ViewGroup into = parentName.length() == 0 ? parent.getObject() : (ViewGroup) views.get(parentName).vw.getObject();
			ViewWrapper<?> vw = newWrapper(type);
			boolean custom = vw == null;
			if (custom)
				vw = new PanelWrapper();
			vw.innerInitialize(ba, custom ? "" : viewName, false);
			View v = vw.getObject();
			into.addView(v, new BALayout.LayoutParams((int) (j.getDouble("left") * scale), (int) (j.getDouble("top") * scale),
					(int) (j.getDouble("width") * scale), (int) (j.getDouble("height") * scale)));
			if (j.has("color"))
				v.setBackgroundColor(Color.parseColor(j.getString("color")));
			if (!j.optBoolean("visible", true))
				vw.setVisible(false);
			if (vw instanceof TextViewWrapper)
				setText((TextViewWrapper<?>) vw, j);
			views.put(viewName, new ViewWrapperAndAnchor(vw));
			if (custom) {
				Object instance = Class.forName(BA.packageName + "." + type.toLowerCase(BA.cul)).newInstance();
				bind(target, viewName, instance);
				instance.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(instance, ba, target, viewName);
				customViews.add(new Object[] {instance, vw, j});
			} else
				bind(target, viewName, vw);
		}
		LayoutValues lv = Common.GetDeviceLayoutValues(ba);
		// Only the general script runs here. B4A also runs the script of the layout variant that
		// matches the device after it.
		Class<?> script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
		Method general = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class,
				int.class, float.class);
		general.invoke(null, ba, parent.getObject(), lv, new HashMap<Object, Object>(), views, parent.getWidth(), parent.getHeight(), scale);
		for (Object[] c : customViews) {
			LabelWrapper label = new LabelWrapper();
			label.innerInitialize(ba, "", false);
			setText(label, (JSONObject) c[2]);
			anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
			props.Initialize();
			JSONObject p = ((JSONObject) c[2]).optJSONObject("props");
			if (p != null)
				for (Iterator<String> keys = p.keys(); keys.hasNext();) {
					String key = keys.next();
					props.Put(key, p.get(key));
				}
			c[0].getClass().getMethod("_designercreateview", PanelWrapper.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class)
					.invoke(c[0], c[1], label, props);
		}
	}

	private static ViewWrapper<?> newWrapper(String type) {
		switch (type) {
			case "Panel": return new PanelWrapper();
			case "Label": return new LabelWrapper();
			case "Button": return new ButtonWrapper();
			case "ScrollView": return new ScrollViewWrapper();
			case "ImageView": return new ImageViewWrapper();
			case "Switch": return new SwitchWrapper();
			case "RadioButton": return new CompoundButtonWrapper.RadioButtonWrapper();
			case "SeekBar": return new SeekBarWrapper();
			default: return null;
		}
	}

	private static void setText(TextViewWrapper<?> tv, JSONObject j) throws Exception {
		tv.setText(j.optString("text", ""));
		if (j.has("textSize"))
			tv.setTextSize((float) j.getDouble("textSize"));
		if (j.has("textColor"))
			tv.setTextColor(Color.parseColor(j.getString("textColor")));
		if (j.has("gravity"))
			tv.setGravity(j.getInt("gravity"));
	}

	/** Sets the public field _<name> of the loading object when it has one of a fitting type. */
	private static void bind(Object target, String name, Object value) throws Exception {
		if (target == null)
			return;
		Field f;
		try {
			f = target.getClass().getField("_" + name);
		} catch (NoSuchFieldException e) {
			return;
		}
		if (f.getType().isInstance(value))
			f.set(target, value);
	}
}
