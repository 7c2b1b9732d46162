/*
 * Closes the fragment's type menu when a touch lands outside it and reports that touch as handled.
 * Any other touch is left to normal handling.
 */
package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch outside the open type menu closes it.
 */
class TypeMenuTouchListener implements View.OnTouchListener {

    private final TotalLessonPackageFragment fragment;

    TypeMenuTouchListener(TotalLessonPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_OUTSIDE arrives only for a window that watches outside touches; a null menu means
        // nothing is open to close.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE && fragment.typeMenu != null) {
            fragment.typeMenu.dismiss();
            return true;
        }
        return false;
    }
}
