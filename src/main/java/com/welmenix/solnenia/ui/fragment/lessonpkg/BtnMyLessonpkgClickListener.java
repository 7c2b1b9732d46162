/*
 * ButterKnife's debouncing parent passes only one of several rapid taps to doClick. That keeps a
 * quick double tap on this button from reaching the fragment twice.
 */
package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding of TotalLessonPackageFragment_ViewBinding: hands the click to TotalLessonPackageFragment.onViewClicked.
 */
class BtnMyLessonpkgClickListener extends DebouncingOnClickListener {

    private final TotalLessonPackageFragment_ViewBinding binding;
    private final TotalLessonPackageFragment target;

    BtnMyLessonpkgClickListener(TotalLessonPackageFragment_ViewBinding binding, TotalLessonPackageFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        // onViewClicked serves several buttons, so the view passed on tells it which one was
        // tapped.
        target.onViewClicked(p0);
    }
}
