/*
 * Shows one item_bbs_notice row per string in the given list. The rows keep the layout's own
 * content, since convert writes no item data into them.
 */
package com.welmenix.solnenia.ui.adapter.me;

import com.welmenix.solnenia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BbsNoticeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BbsNoticeAdapter(List<String> data) {
        super(R.layout.item_bbs_notice, data);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
    }
}
