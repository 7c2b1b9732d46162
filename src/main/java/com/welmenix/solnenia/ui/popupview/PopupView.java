/*
 * Contract shared by the popups here: show relative to a view, and dismiss.
 */
package com.welmenix.solnenia.ui.popupview;

import android.view.View;

public interface PopupView {
    void show(View view);
    void dismiss();
}
