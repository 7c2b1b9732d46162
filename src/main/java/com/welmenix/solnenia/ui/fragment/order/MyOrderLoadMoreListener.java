package com.welmenix.solnenia.ui.fragment.order;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Load-more of an order list: asks for the next page, which is appended.
 */
class MyOrderLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    private final MyOrderAllFragment fragment;

    MyOrderLoadMoreListener(MyOrderAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.page++;
        fragment.requestData();
    }
}
