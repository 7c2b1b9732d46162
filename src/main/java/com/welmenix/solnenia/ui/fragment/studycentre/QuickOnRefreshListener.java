package com.welmenix.solnenia.ui.fragment.studycentre;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull on a study-centre list reloads it from its first page.
 */
class QuickOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final BaseStudyCentreLessonInfoFragment fragment;

    QuickOnRefreshListener(BaseStudyCentreLessonInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData();
    }
}
