/*
 * Lays out a color-choice group after scaling. The background and title follow the root width, and
 * a color panel is inset 24*scale on each side. Swatch0 is pinned near the right edge, and
 * swatches 1 to 8 form two rows sharing four column positions. The panel and background then grow
 * to end at the lower row. Each rule reads values written by earlier ones, so the statements keep
 * their order.
 */
package com.obravik.volume.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_gbcolorchoice {

public static void LS_general(BA mostCurrent,View rootPanel,LayoutValues ScreenSize,
        Map DesignerScale,
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Scaling runs first, since the rules below read the scaled sizes and then overwrite the positions
// that scaling set.
LayoutBuilder.setScaleRate((double) (0.30));
LayoutBuilder.scaleAll(views);
views.get("panelbackground").vw.setWidth((int) (((double)(width)*1.0)));
views.get("labeltitle").vw.setWidth((int) (((double)(width)*1.0)-48*(double)scale));
views.get("panelcolors").vw.setTop((int) (views.get("gbcolorswatch0").vw.getHeight()+4*(double)scale));
views.get("panelcolors").vw.setLeft((int) (24*(double)scale));
views.get("panelcolors").vw.setWidth((int) (((double)(width)*1.0)-48*(double)scale));
views.get("gbcolorswatch0").vw.setLeft((int) (((double)(width)*1.0)-views.get("gbcolorswatch0").vw.getWidth()-12*(double)scale));
// Swatches 1 and 8 bound the second row; 7 and 6 are spaced evenly between them
views.get("gbcolorswatch1").vw.setLeft((int) ((views.get("panelcolors").vw.getWidth()-views.get("gbcolorswatch0").vw.getWidth()-8*(double)scale)));
views.get("gbcolorswatch8").vw.setLeft((int) (8*(double)scale));
// Example with scale 1, width 400 and swatch0 48 wide: the panel is 352 wide, swatch1 sits at 296
// and swatch8 at 8, and a third of the 288 span is 96. So swatch7 lands at 104 and swatch6 at 200,
// and the int casts drop any fraction.
views.get("gbcolorswatch7").vw.setLeft((int) (views.get("gbcolorswatch8").vw.getLeft()+(views.get("gbcolorswatch1").vw.getLeft()-views.get("gbcolorswatch8").vw.getLeft())/3d));
views.get("gbcolorswatch6").vw.setLeft((int) (views.get("gbcolorswatch7").vw.getLeft()+(views.get("gbcolorswatch1").vw.getLeft()-views.get("gbcolorswatch8").vw.getLeft())/3d));
views.get("gbcolorswatch5").vw.setLeft(views.get("gbcolorswatch1").vw.getLeft());
views.get("gbcolorswatch4").vw.setLeft(views.get("gbcolorswatch8").vw.getLeft());
views.get("gbcolorswatch3").vw.setLeft(views.get("gbcolorswatch7").vw.getLeft());
views.get("gbcolorswatch2").vw.setLeft(views.get("gbcolorswatch6").vw.getLeft());
// Swatch8's row starts directly below swatch1 with no gap; the tops of swatches 2 to 4 are not set
// here and keep their scaled values.
views.get("gbcolorswatch8").vw.setTop((int) (views.get("gbcolorswatch1").vw.getTop()+views.get("gbcolorswatch1").vw.getHeight()));
views.get("gbcolorswatch7").vw.setTop(views.get("gbcolorswatch8").vw.getTop());
views.get("gbcolorswatch6").vw.setTop(views.get("gbcolorswatch8").vw.getTop());
views.get("gbcolorswatch5").vw.setTop(views.get("gbcolorswatch8").vw.getTop());
// The height ends at swatch8's bottom, so it must follow the row tops.
views.get("panelcolors").vw.setHeight((int) (views.get("gbcolorswatch8").vw.getTop()+views.get("gbcolorswatch8").vw.getHeight()));
views.get("panelbackground").vw.setHeight(views.get("panelcolors").vw.getHeight());
return;
}
}
