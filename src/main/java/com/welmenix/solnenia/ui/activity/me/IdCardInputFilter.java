package com.welmenix.solnenia.ui.activity.me;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * The ID card field takes digits and the check letter X (x or X) only; other typed or pasted
 * characters are dropped.
 */
class IdCardInputFilter implements InputFilter {

    private final InfoPerfectActivity activity;

    IdCardInputFilter(InfoPerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || c == 'x' || c == 'X') {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        // null keeps the input as typed
        return changed ? kept : null;
    }
}
