package com.welmenix.solnenia.ui.fragment.lessonpkg;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh of the package store: reloads the list from its first page.
 */
class TotalLessonPackageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final TotalLessonPackageFragment fragment;

    TotalLessonPackageRefreshListener(TotalLessonPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshPackages();
    }
}
