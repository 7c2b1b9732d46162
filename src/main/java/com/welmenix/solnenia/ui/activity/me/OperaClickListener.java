/*
 * Forwards the debounced tap to InfoPerfectActivity.onViewClicked, which takes no view and so
 * cannot tell where the tap came from.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The operation button's click, bound by InfoPerfectActivity_ViewBinding. */
class OperaClickListener extends DebouncingOnClickListener {

    private final InfoPerfectActivity_ViewBinding binding;
    private final InfoPerfectActivity target;

    OperaClickListener(InfoPerfectActivity_ViewBinding binding, InfoPerfectActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // ButterKnife's base class has already dropped rapid repeats by the time this runs.
        target.onViewClicked();
    }
}
