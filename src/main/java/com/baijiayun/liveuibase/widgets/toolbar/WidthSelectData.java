package com.baijiayun.liveuibase.widgets.toolbar;

/**
 * A line width (px) picked in a drawing tool window.
 */
public class WidthSelectData {
    private final int width;

    public WidthSelectData(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
