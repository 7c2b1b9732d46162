/*
 * Collects fill, stroke and corner settings through chained setters, and build turns them into a
 * new rectangle GradientDrawable each time it is called.
 */
package com.baijiayun.liveuibase.utils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a rectangle GradientDrawable: fill, stroke and corner radii.
 */
public class DrawableBuilder {
    private int solidColor;
    private int strokeWidth;
    private int strokeColor;
    private float cornerRadius;
    /**
     * -1 marks the top-left and bottom-left radii as unset, so build falls back to cornerRadius
     * for them.
     */
    private float topLeftRadius = -1;
    private float bottomLeftRadius = -1;

    /**
     * Returns the builder unchanged, since build always makes a rectangle.
     */
    public DrawableBuilder rectangle() {
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    public DrawableBuilder strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public DrawableBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public DrawableBuilder cornerRadius(int radius) {
        cornerRadius = radius;
        return this;
    }

    public DrawableBuilder topLeftRadius(int radius) {
        topLeftRadius = radius;
        return this;
    }

    public DrawableBuilder bottomLeftRadius(int radius) {
        bottomLeftRadius = radius;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        // A width of zero or less leaves the stroke off, whatever strokeColor is.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        if (topLeftRadius >= 0 || bottomLeftRadius >= 0) {
            float tl = topLeftRadius >= 0 ? topLeftRadius : cornerRadius;
            float bl = bottomLeftRadius >= 0 ? bottomLeftRadius : cornerRadius;
            // The array holds x and y radius pairs in the order top-left, top-right, bottom-right,
            // bottom-left; cornerRadius 8 with topLeftRadius 0 gives {0,0,8,8,8,8,8,8}.
            drawable.setCornerRadii(new float[]{tl, tl, cornerRadius, cornerRadius, cornerRadius, cornerRadius, bl, bl});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        return drawable;
    }
}
