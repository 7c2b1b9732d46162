package com.solnenia.commonView.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: a dimmed background in backgroundColor, optionally a full-size background
 * layout on it, and the highlights cut out of it with their tips.
 */
public class Guide {

    /**
     * Used when no background colour is set: black at 60%.
     */
    public static final int DEFAULT_BACKGROUND_COLOR = 0x99000000;

    private final List<Highlight> highlights = new ArrayList<>();
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
    private int backgroundLayout = 0;

    public static Guide create() {
        return new Guide();
    }

    public Guide addHighlight(View target, Highlight.Shape shape, int round, int padding, GuideComponent component) {
        highlights.add(new Highlight(target, shape, round, padding, component));
        return this;
    }

    /**
     * A layout inflated over the whole page, under the tips.
     */
    public Guide setBackgroundLayout(int layoutRes) {
        this.backgroundLayout = layoutRes;
        return this;
    }

    public Guide setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public List<Highlight> getHighlights() {
        return highlights;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundLayout() {
        return backgroundLayout;
    }
}
