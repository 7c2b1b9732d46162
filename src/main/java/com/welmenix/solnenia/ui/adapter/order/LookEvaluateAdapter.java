/*
 * Fills rows of the look-evaluate layout from a list of strings through BaseQuickAdapter; convert
 * writes no item data into the row.
 */
package com.welmenix.solnenia.ui.adapter.order;

import com.welmenix.solnenia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LookEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LookEvaluateAdapter(List<String> list) {
        super(R.layout.item_look_evaluate, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
