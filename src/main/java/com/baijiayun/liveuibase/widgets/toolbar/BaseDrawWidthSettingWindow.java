/*
 * Popup for the whiteboard brush: a colour row and a width row built by ToolWindowContent, with
 * taps mapped to onChangeColor or onChangeWidth. The width set is fixed in the constructor by
 * showMarker and cannot change later. directionMode is only stored here, for subclasses to read.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The brush window of the whiteboard toolbar: a row of colours and a row of line widths (with the marker's wider
 * widths when showMarker). directionMode 1 lays it out for a pad.
 */
public abstract class BaseDrawWidthSettingWindow extends PopupWindow {
    private static final int[] WIDTHS = {2, 4, 8};
    private static final int[] MARKER_WIDTHS = {12, 16, 20};
    protected int directionMode;

    public BaseDrawWidthSettingWindow(boolean showMarker, Context context) {
        super(context);
        // Chosen once: the labels and the tap handler both read this array, so label i always
        // passes widths[i]. With showMarker, the second cell passes 16.
        final int[] widths = showMarker ? MARKER_WIDTHS : WIDTHS;
        LinearLayout content = ToolWindowContent.column(context);
        content.addView(ToolWindowContent.colorRow(context, i -> onChangeColor(new ColorSelectData(ToolWindowContent.COLORS[i]))));
        String[] labels = new String[widths.length];
        for (int i = 0; i < widths.length; i++) {
            // Labels show the number followed by px, e.g. "4px".
            labels[i] = widths[i] + "px";
        }
        content.addView(ToolWindowContent.labelRow(context, labels, i -> onChangeWidth(new WidthSelectData(widths[i]))));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    public int getDirectionMode() {
        return directionMode;
    }

    public void setDirectionMode(int directionMode) {
        this.directionMode = directionMode;
    }

    public abstract void onChangeColor(ColorSelectData colorSelectData);

    public abstract void onChangeWidth(WidthSelectData widthSelectData);
}
