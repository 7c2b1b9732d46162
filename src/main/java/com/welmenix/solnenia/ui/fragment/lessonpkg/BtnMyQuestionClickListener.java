package com.welmenix.solnenia.ui.fragment.lessonpkg;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh of the package store: reloads the list from its first page.
 */
class BtnMyQuestionClickListener implements SwipeRefreshLayout.OnRefreshListener {

    private final TotalLessonPackageFragment fragment;

    BtnMyQuestionClickListener(TotalLessonPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshPackages();
    }
}
