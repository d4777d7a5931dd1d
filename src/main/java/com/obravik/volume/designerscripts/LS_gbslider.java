/*
 * Places a slider row after scaling: a reset button 8*scale from the right edge, a title left of
 * it, and a seek bar 24*scale narrower than the root placed 8*scale below the title.
 */
package com.obravik.volume.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_gbslider {

public static void LS_general(BA mostCurrent,View rootPanel,LayoutValues ScreenSize,
        Map DesignerScale,
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate((double) (0.30));
LayoutBuilder.scaleAll(views);
views.get("btnreset").vw.setLeft((int) (((double)(width)*1.0)-views.get("btnreset").vw.getWidth()-8*(double)scale));
// Example with width 360, scale 1 and an 80-wide button: the title is 360-80-72 = 208 wide.
views.get("labelslidertitle").vw.setWidth((int) (((double)(width)*1.0)-views.get("btnreset").vw.getWidth()-48*(double)scale-24*(double)scale));
views.get("seekbarslider").vw.setWidth((int) (((double)(width)*1.0)-24*(double)scale));
views.get("seekbarslider").vw.setTop((int) (views.get("labelslidertitle").vw.getTop()+views.get("labelslidertitle").vw.getHeight()+8*(double)scale));
return;
}
}
