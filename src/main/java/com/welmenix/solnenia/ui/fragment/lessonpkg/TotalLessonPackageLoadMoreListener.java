package com.welmenix.solnenia.ui.fragment.lessonpkg;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Load-more of the package store: asks for the next page, which is appended.
 */
class TotalLessonPackageLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    private final TotalLessonPackageFragment fragment;

    TotalLessonPackageLoadMoreListener(TotalLessonPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.pageNo++;
        fragment.requestPackages();
    }
}
