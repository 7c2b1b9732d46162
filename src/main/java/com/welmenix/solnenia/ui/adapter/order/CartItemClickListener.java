package com.welmenix.solnenia.ui.adapter.order;

import android.view.View;

import com.welmenix.solnenia.entity.response.ShopCartData;
import com.welmenix.solnenia.tool.OpenLessonTool;

/**
 * A tap on a cart row's lesson block opens that lesson; the adapter keeps one OpenLessonTool.
 */
class CartItemClickListener implements View.OnClickListener {

    private final ShopCartListAdapter adapter;
    private final ShopCartData item;

    CartItemClickListener(ShopCartListAdapter adapter, ShopCartData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.lessonTool == null) {
            adapter.lessonTool = new OpenLessonTool(v.getContext());
        }
        adapter.lessonTool.setLessonId(item.lid).openLesson();
    }
}
