/*
 * Places a switch row after scaling. The background spans the root width, and the switch sits
 * 20*scale from the right edge. The title stops 24*scale short of the switch's left edge and sits
 * 13*scale below the switch's top.
 */
package com.obravik.volume.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_gbswitch {

public static void LS_general(BA mostCurrent,View rootPanel,LayoutValues ScreenSize,
        Map DesignerScale,
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate((double) (0.30));
LayoutBuilder.scaleAll(views);
views.get("panelbackground").vw.setWidth((int) (((double)(width)*1.0)));
views.get("switchcontrol").vw.setLeft((int) (((double)(width)*1.0)-views.get("switchcontrol").vw.getWidth()-20*(double)scale));
// Reads the switch's new left, so it must follow the line above.
views.get("labelswitchtitle").vw.setWidth((int) (views.get("switchcontrol").vw.getLeft()-24*(double)scale));
views.get("labelswitchtitle").vw.setTop((int) (views.get("switchcontrol").vw.getTop()+13*(double)scale));
return;
}
}
