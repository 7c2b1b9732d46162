/*
 * Popup offering the whiteboard text tool's colours and sizes, built from ToolWindowContent rows;
 * a tap on a colour or size cell becomes a call to the matching abstract handler. It wraps its
 * content and accepts outside touches. directionMode is only stored here, for subclasses to read.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The text window of the whiteboard toolbar: a row of colours and a row of text sizes. directionMode 1 lays it out
 * for a pad.
 */
public abstract class BaseDrawTextSettingWindow extends PopupWindow {
    /**
     * Sizes in sp: the labels read "12sp", "16sp" and "24sp", and a tap on the second label passes
     * 16 to onChangeTextSize.
     */
    private static final int[] TEXT_SIZES = {12, 16, 24};
    protected int directionMode;

    public BaseDrawTextSettingWindow(Context context) {
        super(context);
        LinearLayout content = ToolWindowContent.column(context);
        // The tapped index picks from COLORS, the same array the row was drawn from, so cell and
        // colour always match.
        content.addView(ToolWindowContent.colorRow(context, i -> onChangeColor(new ColorSelectData(ToolWindowContent.COLORS[i]))));
        String[] labels = new String[TEXT_SIZES.length];
        for (int i = 0; i < TEXT_SIZES.length; i++) {
            labels[i] = TEXT_SIZES[i] + "sp";
        }
        content.addView(ToolWindowContent.labelRow(context, labels, i -> onChangeTextSize(TEXT_SIZES[i])));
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

    public abstract void onChangeColor(ColorSelectData data);

    public abstract void onChangeTextSize(int textSize);
}
