package com.baijiayun.liveuibase.widgets.toolbar;

/**
 * A colour picked in a drawing tool window.
 */
public class ColorSelectData {
    private final int color;

    public ColorSelectData(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
