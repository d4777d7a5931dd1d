/*
 * Lays out a settings screen for the current size and orientation: it applies designer scaling to
 * every view in anchorMap, then sizes and places them by name. Portrait fills the screen less
 * fixed margins; landscape uses a fixed-width panel centred horizontally. In both cases the
 * labels, footer, scroll view and buttons are placed in sequence because each later size reads
 * values set just before it. The overlay panel is finally given panelmain's bounds.
 */
package com.obravik.volume.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_settings {

	public static void LS_general(BA ba, View v, LayoutValues lv, Map DesignerScale, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchorMap, int width, int height, float scale) throws Exception {
		// Scaling must run before the explicit sizes below; otherwise scaleAll would change the
		// values set here.
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchorMap);
		if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
			double _scaledwidth = 1.0d * ((double) width);
			// Leaves a 20*scale margin each side, then centres the panel; e.g. width 1080, scale 3
			// gives 960 wide at left 60.
			anchorMap.get("panelmain").vw.setWidth((int) (_scaledwidth - (((double) scale) * 40.0d)));
			anchorMap.get("panelmain").vw.setLeft((int) ((_scaledwidth - ((double) anchorMap.get("panelmain").vw.getWidth())) / 2.0d));
			double _scaledheight = 1.0d * ((double) height);
			// Same idea vertically: height 1920, scale 3 gives 1860 tall at top 30.
			anchorMap.get("panelmain").vw.setHeight((int) (_scaledheight - (((double) scale) * 20.0d)));
			anchorMap.get("panelmain").vw.setTop((int) ((_scaledheight - ((double) anchorMap.get("panelmain").vw.getHeight())) / 2.0d));
			anchorMap.get("panelmainheader").vw.setWidth(anchorMap.get("panelmain").vw.getWidth());
			anchorMap.get("panelmainfooter").vw.setWidth(anchorMap.get("panelmain").vw.getWidth());
			anchorMap.get("labelversion").vw.setWidth(anchorMap.get("panelmainheader").vw.getWidth());
			anchorMap.get("labelcopyright").vw.setWidth(anchorMap.get("panelmain").vw.getWidth());
			anchorMap.get("labelversion").vw.setTop((int) (((double) (anchorMap.get("btnlikethisapp").vw.getTop() + anchorMap.get("btnlikethisapp").vw.getHeight())) + (((double) scale) * 8.0d)));
			anchorMap.get("labelcopyright").vw.setTop(anchorMap.get("labelversion").vw.getTop() + anchorMap.get("labelversion").vw.getHeight());
			anchorMap.get("panelmainfooter").vw.setHeight((int) (((double) (anchorMap.get("labelcopyright").vw.getTop() + anchorMap.get("labelcopyright").vw.getHeight())) + (((double) scale) * 24.0d)));
			// Bottom-aligns the footer inside panelmain.
			anchorMap.get("panelmainfooter").vw.setTop(anchorMap.get("panelmain").vw.getHeight() - anchorMap.get("panelmainfooter").vw.getHeight());
			anchorMap.get("scrollviewsettings").vw.setWidth(anchorMap.get("panelmain").vw.getWidth());
			anchorMap.get("scrollviewsettings").vw.setTop(anchorMap.get("panelmainheader").vw.getHeight());
			// The scroll view starts under the header and stops 36*scale above the footer, so it
			// needs the footer height from above.
			anchorMap.get("scrollviewsettings").vw.setHeight((int) (((double) (anchorMap.get("panelmain").vw.getHeight() - anchorMap.get("panelmainfooter").vw.getHeight())) - (((double) scale) * 36.0d)));
			anchorMap.get("btnrate").vw.setLeft((int) (((double) scale) * 24.0d));
			anchorMap.get("btnrate").vw.setTop(0);
			// Right-aligns the like button with the same 24*scale margin the rate button has on
			// the left.
			anchorMap.get("btnlikethisapp").vw.setLeft((int) (((double) (anchorMap.get("panelmainfooter").vw.getWidth() - anchorMap.get("btnlikethisapp").vw.getWidth())) - (((double) scale) * 24.0d)));
			anchorMap.get("btnlikethisapp").vw.setTop(anchorMap.get("btnrate").vw.getTop());
		} else {
			// Fixed 640*scale width, centred; e.g. scale 2 and width 1920 give 1280 wide at left
			// 320.
			anchorMap.get("panelmain").vw.setWidth((int) (((double) scale) * 640.0d));
			anchorMap.get("panelmain").vw.setLeft((int) (((((double) width) * 1.0d) - ((double) anchorMap.get("panelmain").vw.getWidth())) / 2.0d));
			anchorMap.get("panelmain").vw.setHeight((int) (((double) height) * 1.0d));
			anchorMap.get("panelmainheader").vw.setWidth(anchorMap.get("panelmain").vw.getWidth());
			anchorMap.get("panelmainfooter").vw.setWidth(anchorMap.get("panelmain").vw.getWidth());
			anchorMap.get("labelversion").vw.setTop((int) (((double) (anchorMap.get("btnlikethisapp").vw.getTop() + anchorMap.get("btnlikethisapp").vw.getHeight())) + (((double) scale) * 8.0d)));
			// In landscape the two labels sit side by side on one row rather than stacked.
			anchorMap.get("labelcopyright").vw.setTop(anchorMap.get("labelversion").vw.getTop());
			anchorMap.get("panelmainfooter").vw.setHeight((int) (((double) anchorMap.get("labelcopyright").vw.getTop()) + (((double) scale) * 24.0d)));
			anchorMap.get("labelversion").vw.setWidth((int) ((((double) anchorMap.get("panelmainfooter").vw.getWidth()) / 2.0d) - (((double) scale) * 12.0d)));
			anchorMap.get("labelcopyright").vw.setWidth(anchorMap.get("labelversion").vw.getWidth());
			anchorMap.get("labelversion").vw.setLeft(0);
			anchorMap.get("labelcopyright").vw.setLeft((int) (((double) anchorMap.get("labelversion").vw.getWidth()) + (((double) scale) * 24.0d)));
			// Recomputes the footer height now that the label row's bottom, not just its top, is
			// counted.
			anchorMap.get("panelmainfooter").vw.setHeight((int) (((double) (anchorMap.get("labelcopyright").vw.getTop() + anchorMap.get("labelcopyright").vw.getHeight())) + (((double) scale) * 24.0d)));
			// Anchors the footer to the bottom of panelmain, as in portrait.
			anchorMap.get("panelmainfooter").vw.setTop(anchorMap.get("panelmain").vw.getHeight() - anchorMap.get("panelmainfooter").vw.getHeight());
			anchorMap.get("scrollviewsettings").vw.setWidth(anchorMap.get("panelmain").vw.getWidth());
			// Since the height equals the screen height, this always yields top 0.
			anchorMap.get("panelmain").vw.setTop((int) (((((double) height) * 1.0d) - ((double) anchorMap.get("panelmain").vw.getHeight())) / 2.0d));
			anchorMap.get("scrollviewsettings").vw.setTop(anchorMap.get("panelmainheader").vw.getHeight());
			anchorMap.get("scrollviewsettings").vw.setHeight((int) (((double) (anchorMap.get("panelmain").vw.getHeight() - anchorMap.get("panelmainfooter").vw.getHeight())) - (((double) scale) * 36.0d)));
			// Centres both buttons as one group with a 24*scale gap; footer 1280, buttons 300
			// each, scale 2 give left 316 and the like button at 664.
			anchorMap.get("btnrate").vw.setLeft((int) ((((double) anchorMap.get("panelmainfooter").vw.getWidth()) - (((double) (anchorMap.get("btnrate").vw.getWidth() + anchorMap.get("btnlikethisapp").vw.getWidth())) + (((double) scale) * 24.0d))) / 2.0d));
			anchorMap.get("btnrate").vw.setTop(0);
			anchorMap.get("btnlikethisapp").vw.setLeft((int) (((double) (anchorMap.get("btnrate").vw.getLeft() + anchorMap.get("btnrate").vw.getWidth())) + (((double) scale) * 24.0d)));
			anchorMap.get("btnlikethisapp").vw.setTop(anchorMap.get("btnrate").vw.getTop());
		}
		// Runs after either branch because the header width is only final then.
		anchorMap.get("labelappname").vw.setWidth(anchorMap.get("panelmainheader").vw.getWidth());
		anchorMap.get("panelmainoverlay").vw.setTop(anchorMap.get("panelmain").vw.getTop());
		// Top plus height minus top reduces to panelmain's height, so the overlay covers the panel
		// exactly.
		anchorMap.get("panelmainoverlay").vw.setHeight((anchorMap.get("panelmain").vw.getTop() + anchorMap.get("panelmain").vw.getHeight()) - anchorMap.get("panelmain").vw.getTop());
		anchorMap.get("panelmainoverlay").vw.setLeft(anchorMap.get("panelmain").vw.getLeft());
		anchorMap.get("panelmainoverlay").vw.setWidth((anchorMap.get("panelmain").vw.getLeft() + anchorMap.get("panelmain").vw.getWidth()) - anchorMap.get("panelmain").vw.getLeft());
	}
}
