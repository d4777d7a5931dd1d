/*
 * Lays out a help screen after scaling. Four buttons are centered horizontally, and a label with
 * the buttons is stacked so that the second button ends at half the screen height. Orientation
 * picks the gap between items: 24*scale in portrait and 12*scale in landscape. Each top reads the
 * one set just before it, so the vertical statements keep their order.
 */
package com.obravik.volume.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_helpgreglayout {

public static void LS_general(BA mostCurrent,View rootPanel,LayoutValues ScreenSize,
        Map DesignerScale,
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate((double) (0.30));
LayoutBuilder.scaleAll(views);
// Centering uses each button's own scaled width: with width 360 and a button 100 wide, the left is
// 130.
views.get("btnt1").vw.setLeft((int) ((((double)(width)*1.0)-views.get("btnt1").vw.getWidth())/2d));
views.get("btnt3").vw.setLeft((int) ((((double)(width)*1.0)-views.get("btnt3").vw.getWidth())/2d));
views.get("btnt5").vw.setLeft((int) ((((double)(width)*1.0)-views.get("btnt5").vw.getWidth())/2d));
views.get("btntc").vw.setLeft((int) ((((double)(width)*1.0)-views.get("btntc").vw.getWidth())/2d));
// Portrait stacks the buttons with wider gaps than landscape
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait() ))) { 
// Example with height 800, scale 1, a label 40 tall and buttons 60 tall: the label's top is 192,
// btnt1's 256, and btnt3's 340, so btnt3 ends at 400. Then btnt5 sits at 424 and btntc at 508. If
// the label and two buttons plus their gaps exceed half the height, the label's top goes negative.
views.get("labelst").vw.setTop((int) ((((double)(height)*1.0)/2d)-views.get("labelst").vw.getHeight()-views.get("btnt1").vw.getHeight()-views.get("btnt3").vw.getHeight()-48*(double)scale));
views.get("btnt1").vw.setTop((int) (views.get("labelst").vw.getTop()+views.get("labelst").vw.getHeight()+24*(double)scale));
views.get("btnt3").vw.setTop((int) (views.get("btnt1").vw.getTop()+views.get("btnt1").vw.getHeight()+24*(double)scale));
views.get("btnt5").vw.setTop((int) (views.get("btnt3").vw.getTop()+views.get("btnt3").vw.getHeight()+24*(double)scale));
views.get("btntc").vw.setTop((int) (views.get("btnt5").vw.getTop()+views.get("btnt5").vw.getHeight()+24*(double)scale));
}else {
// As in portrait, the 24*scale subtracted equals the two 12*scale gaps added below, so btnt3 ends
// at the middle.
views.get("labelst").vw.setTop((int) ((((double)(height)*1.0)/2d)-views.get("labelst").vw.getHeight()-views.get("btnt1").vw.getHeight()-views.get("btnt3").vw.getHeight()-24*(double)scale));
views.get("btnt1").vw.setTop((int) (views.get("labelst").vw.getTop()+views.get("labelst").vw.getHeight()+12*(double)scale));
views.get("btnt3").vw.setTop((int) (views.get("btnt1").vw.getTop()+views.get("btnt1").vw.getHeight()+12*(double)scale));
views.get("btnt5").vw.setTop((int) (views.get("btnt3").vw.getTop()+views.get("btnt3").vw.getHeight()+12*(double)scale));
views.get("btntc").vw.setTop((int) (views.get("btnt5").vw.getTop()+views.get("btnt5").vw.getHeight()+12*(double)scale));
};
return;
}
}
