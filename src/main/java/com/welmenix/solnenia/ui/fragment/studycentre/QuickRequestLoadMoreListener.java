/*
 * Moves the fragment's page counter forward before asking it to load, so loadData must read page
 * to fetch the following page.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The end of a study-centre list loads its next page.
 */
class QuickRequestLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    private final BaseStudyCentreLessonInfoFragment fragment;

    QuickRequestLoadMoreListener(BaseStudyCentreLessonInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter goes up before loadData runs, so the load already sees the new page.
        fragment.page++;
        fragment.loadData();
    }
}
