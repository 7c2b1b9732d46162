// Stand-in for Polyv's VOD SDK marquee settings (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.marquee;

/** Settings of the running-text watermark; chained setters as the app calls them. */
public class PolyvMarqueeItem {

    private int style;
    private int duration;
    private CharSequence text;
    private int size;
    private int color;
    private int textAlpha = 255;
    private boolean hasStroke;
    private int strokeWidth;
    private int strokeColor;
    private int strokeAlpha = 255;

    public PolyvMarqueeItem setStyle(int style) {
        this.style = style;
        return this;
    }

    public PolyvMarqueeItem setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public PolyvMarqueeItem setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public PolyvMarqueeItem setSize(int size) {
        this.size = size;
        return this;
    }

    public PolyvMarqueeItem setColor(int color) {
        this.color = color;
        return this;
    }

    public PolyvMarqueeItem setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return this;
    }

    public PolyvMarqueeItem setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
        return this;
    }

    public PolyvMarqueeItem setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public PolyvMarqueeItem setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public PolyvMarqueeItem setStrokeAlpha(int strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
        return this;
    }

    public int getStyle() { return style; }
    public int getDuration() { return duration; }
    public CharSequence getText() { return text; }
    public int getSize() { return size; }
    public int getColor() { return color; }
    public int getTextAlpha() { return textAlpha; }
    public boolean isHasStroke() { return hasStroke; }
    public int getStrokeWidth() { return strokeWidth; }
    public int getStrokeColor() { return strokeColor; }
    public int getStrokeAlpha() { return strokeAlpha; }
}
