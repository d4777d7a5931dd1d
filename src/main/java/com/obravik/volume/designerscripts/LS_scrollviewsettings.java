/*
 * Sizes and stacks the settings content after scaling. The content panel takes the root width in
 * portrait or 640*scale in landscape, and ten group views copy that width. The groups and one
 * section label then stack downward from the quick-settings label, each top reading the previous
 * view's top and height. Finally the panel's height is set to end 40*scale below the last group.
 * The width branch must run before the copies, and the stacking before the height.
 */
package com.obravik.volume.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_scrollviewsettings {

public static void LS_general(BA mostCurrent,View rootPanel,LayoutValues ScreenSize,
        Map DesignerScale,
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate((double) (0.30));
LayoutBuilder.scaleAll(views);
// Full width in portrait, fixed width in landscape
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait() ))) { 
views.get("panelcontent").vw.setWidth((int) (((double)(width)*1.0)));
}else {
// This value is not compared with width, and the panel's left is not changed here.
views.get("panelcontent").vw.setWidth((int) (640*(double)scale));
};
views.get("gbswitchaltlaunch").vw.setWidth(views.get("panelcontent").vw.getWidth());
views.get("gbswitchshowfloating").vw.setWidth(views.get("panelcontent").vw.getWidth());
views.get("gbswitchlongpresstodrag").vw.setWidth(views.get("panelcontent").vw.getWidth());
views.get("gbradiobuttonslongpressaction").vw.setWidth(views.get("panelcontent").vw.getWidth());
views.get("gbswitchsnaptoedges").vw.setWidth(views.get("panelcontent").vw.getWidth());
views.get("gbcolorchoicebackground").vw.setWidth(views.get("panelcontent").vw.getWidth());
views.get("gbcolorchoiceicon").vw.setWidth(views.get("panelcontent").vw.getWidth());
views.get("gbslideropacity").vw.setWidth(views.get("panelcontent").vw.getWidth());
views.get("gbslidersize").vw.setWidth(views.get("panelcontent").vw.getWidth());
views.get("gbsliderposition").vw.setWidth(views.get("panelcontent").vw.getWidth());
// labelquicksettingstile's own top keeps its scaled value; everything below is placed relative to
// it.
views.get("gbswitchaltlaunch").vw.setTop((int) (views.get("labelquicksettingstile").vw.getTop()+views.get("labelquicksettingstile").vw.getHeight()));
// The only gaps are 8*scale on both sides of the floating-control label and 4*scale before the
// background color choice; every other group starts right at the bottom of the view above it.
views.get("labelfloatingcontrol").vw.setTop((int) (views.get("gbswitchaltlaunch").vw.getTop()+views.get("gbswitchaltlaunch").vw.getHeight()+8*(double)scale));
views.get("gbswitchshowfloating").vw.setTop((int) (views.get("labelfloatingcontrol").vw.getTop()+views.get("labelfloatingcontrol").vw.getHeight()+8*(double)scale));
views.get("gbswitchlongpresstodrag").vw.setTop((int) (views.get("gbswitchshowfloating").vw.getTop()+views.get("gbswitchshowfloating").vw.getHeight()));
views.get("gbradiobuttonslongpressaction").vw.setTop((int) (views.get("gbswitchlongpresstodrag").vw.getTop()+views.get("gbswitchlongpresstodrag").vw.getHeight()));
views.get("gbswitchsnaptoedges").vw.setTop((int) (views.get("gbradiobuttonslongpressaction").vw.getTop()+views.get("gbradiobuttonslongpressaction").vw.getHeight()));
views.get("gbcolorchoicebackground").vw.setTop((int) (views.get("gbswitchsnaptoedges").vw.getTop()+views.get("gbswitchsnaptoedges").vw.getHeight()+4*(double)scale));
views.get("gbcolorchoiceicon").vw.setTop((int) (views.get("gbcolorchoicebackground").vw.getTop()+views.get("gbcolorchoicebackground").vw.getHeight()));
views.get("gbslideropacity").vw.setTop((int) (views.get("gbcolorchoiceicon").vw.getTop()+views.get("gbcolorchoiceicon").vw.getHeight()));
views.get("gbslidersize").vw.setTop((int) (views.get("gbslideropacity").vw.getTop()+views.get("gbslideropacity").vw.getHeight()));
views.get("gbsliderposition").vw.setTop((int) (views.get("gbslidersize").vw.getTop()+views.get("gbslidersize").vw.getHeight()));
// Example with scale 1: if gbsliderposition ends at 960, the panel is 1000 tall.
views.get("panelcontent").vw.setHeight((int) (views.get("gbsliderposition").vw.getTop()+views.get("gbsliderposition").vw.getHeight()+40*(double)scale));
return;
}
}
