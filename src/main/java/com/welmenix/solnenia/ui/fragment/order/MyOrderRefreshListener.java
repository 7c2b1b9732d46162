package com.welmenix.solnenia.ui.fragment.order;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh of an order list: reloads it from the first page.
 */
class MyOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final MyOrderAllFragment fragment;

    MyOrderRefreshListener(MyOrderAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData();
    }
}
