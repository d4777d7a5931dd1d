/*
 * Lays out a titled group of three radio buttons after scaling. The three backgrounds span the
 * root width, while the title and buttons are 48*scale narrower. The buttons stack directly under
 * the title, and each background takes its button's top.
 */
package com.obravik.volume.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_gbradiobuttons {

public static void LS_general(BA mostCurrent,View rootPanel,LayoutValues ScreenSize,
        Map DesignerScale,
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate((double) (0.30));
LayoutBuilder.scaleAll(views);
views.get("labeltitle").vw.setWidth((int) (((double)(width)*1.0)-48*(double)scale));
views.get("panelbackground0").vw.setWidth((int) (((double)(width)*1.0)));
views.get("panelbackground1").vw.setWidth((int) (((double)(width)*1.0)));
views.get("panelbackground2").vw.setWidth((int) (((double)(width)*1.0)));
views.get("radiobutton0").vw.setWidth((int) (((double)(width)*1.0)-48*(double)scale));
views.get("radiobutton1").vw.setWidth((int) (((double)(width)*1.0)-48*(double)scale));
views.get("radiobutton2").vw.setWidth((int) (((double)(width)*1.0)-48*(double)scale));
// No gaps: with the title at top 0 and 40 tall and buttons 48 tall, the buttons' tops are 40, 88
// and 136; each line needs the one before it.
views.get("radiobutton0").vw.setTop((int) (views.get("labeltitle").vw.getTop()+views.get("labeltitle").vw.getHeight()));
views.get("radiobutton1").vw.setTop((int) (views.get("radiobutton0").vw.getTop()+views.get("radiobutton0").vw.getHeight()));
views.get("radiobutton2").vw.setTop((int) (views.get("radiobutton1").vw.getTop()+views.get("radiobutton1").vw.getHeight()));
// Only the backgrounds' tops are matched; their heights and lefts keep their scaled values.
views.get("panelbackground0").vw.setTop(views.get("radiobutton0").vw.getTop());
views.get("panelbackground1").vw.setTop(views.get("radiobutton1").vw.getTop());
views.get("panelbackground2").vw.setTop(views.get("radiobutton2").vw.getTop());
return;
}
}
