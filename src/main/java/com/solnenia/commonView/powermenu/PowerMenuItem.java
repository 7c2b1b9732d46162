package com.solnenia.commonView.powermenu;

/**
 * One row of a {@link PowerMenu}: the text shown, whether the row is shown as selected, and a tag
 * the caller can read back in its click listener.
 */
public class PowerMenuItem {

    private CharSequence title;
    private boolean isSelected;
    private Object tag;

    public PowerMenuItem(CharSequence title, boolean isSelected, Object tag) {
        this.title = title;
        this.isSelected = isSelected;
        this.tag = tag;
    }

    public CharSequence getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        this.isSelected = selected;
    }

    public Object getTag() {
        return tag;
    }
}
