package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The shape window of the whiteboard toolbar: a row of shapes, a row of colours and a row of line widths. The first
 * shape is the default one, handed to initDefaultDrawable when the window is made. directionMode 1 lays it out for a
 * pad.
 */
public abstract class BaseGraphMenuWindow extends PopupWindow {
    private static final String[] SHAPES = {"line", "rect", "oval"};
    private static final int[] WIDTHS = {2, 4, 8};
    protected int directionMode;

    public BaseGraphMenuWindow(Context context) {
        super(context);
        LinearLayout content = ToolWindowContent.column(context);
        content.addView(ToolWindowContent.labelRow(context, SHAPES, i -> onChangeShape(new OnShapeChangeModel(SHAPES[i]))));
        content.addView(ToolWindowContent.colorRow(context, i -> onChangeColor(new ColorSelectData(ToolWindowContent.COLORS[i]))));
        String[] labels = new String[WIDTHS.length];
        for (int i = 0; i < WIDTHS.length; i++) {
            labels[i] = WIDTHS[i] + "px";
        }
        content.addView(ToolWindowContent.labelRow(context, labels, i -> onChangeWidth(new WidthSelectData(WIDTHS[i]))));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        initDefaultDrawable(new OnShapeChangeModel(SHAPES[0]));
    }

    public int getDirectionMode() {
        return directionMode;
    }

    public void setDirectionMode(int directionMode) {
        this.directionMode = directionMode;
    }

    public abstract void initDefaultDrawable(OnShapeChangeModel defaultDrawable);

    public abstract void onChangeColor(ColorSelectData data);

    public abstract void onChangeShape(OnShapeChangeModel model);

    public abstract void onChangeWidth(WidthSelectData widthSelectData);

    /**
     * A shape picked in the window.
     */
    public static class OnShapeChangeModel {
        private final String shape;

        public OnShapeChangeModel(String shape) {
            this.shape = shape;
        }

        public String getShape() {
            return shape;
        }
    }
}
