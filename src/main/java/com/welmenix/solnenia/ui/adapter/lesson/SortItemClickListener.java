package com.welmenix.solnenia.ui.adapter.lesson;

import android.view.View;

/**
 * A row of the sort list: it becomes the selected one and its sort goes to the listener.
 */
class SortItemClickListener implements View.OnClickListener {
    private final LessonSortListAdapter adapter;
    private final int position;

    SortItemClickListener(LessonSortListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelectedPosition(position);
        if (adapter.listener != null) {
            adapter.listener.onSortSelected(adapter.items.get(position));
        }
    }
}
