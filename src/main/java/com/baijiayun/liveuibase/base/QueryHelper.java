/*
 * Keeps one current view found under root: id replaces it, and each setter acts on it and returns
 * the helper so calls chain. The setters need an earlier id call that found a view, since they
 * call straight through the field.
 */
package com.baijiayun.liveuibase.base;

import android.view.View;

import com.baijiayun.liveuibase.widgets.switchCompat.MultiSwitchCompat;

/**
 * Finds a view of a root by id and sets it up in one chain: {@code $.id(R.id.x).visibility(View.GONE)}.
 */
public class QueryHelper {
    private final View root;
    private View view;

    public QueryHelper(View root) {
        this.root = root;
    }

    /**
     * Forgets the view last found.
     */
    public void clearRefCache() {
        view = null;
    }

    public QueryHelper id(int id) {
        view = root.findViewById(id);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view() {
        return (T) view;
    }

    public QueryHelper visibility(int visibility) {
        view.setVisibility(visibility);
        return this;
    }

    public QueryHelper enable(boolean enable) {
        view.setEnabled(enable);
        return this;
    }

    public QueryHelper setSelected(boolean selected) {
        view.setSelected(selected);
        return this;
    }

    public QueryHelper clicked(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Needs the current view to be a MultiSwitchCompat, or the cast throws.
     */
    public QueryHelper setOnCheckedChangeListener(MultiSwitchCompat.OnCheckedChangeListener listener) {
        ((MultiSwitchCompat) view).setOnCheckedChangeListener(listener);
        return this;
    }
}
