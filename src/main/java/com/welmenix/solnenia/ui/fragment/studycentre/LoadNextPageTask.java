/*
 * Runs as a posted task to fetch the next page: it stops any pull-to-refresh spinner, advances the
 * fragment's page counter, then requests lessons for that page.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

class LoadNextPageTask implements Runnable {
    final StudyCentreMyLessonFragment outer;

    LoadNextPageTask(StudyCentreMyLessonFragment fragment) {
        outer = fragment;
    }

    @Override
    public void run() {
        if (outer.binding.swipeLayout.isRefreshing()) {
            outer.binding.swipeLayout.setRefreshing(false);
        }
        outer.page++;
        outer.requestLessons();
    }
}
