/*
 * Fills rows of the system-notice layout from a list of strings through BaseQuickAdapter; convert
 * writes no item data into the row.
 */
package com.welmenix.solnenia.ui.adapter.me;

import com.welmenix.solnenia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SystemNoticeAdapter(List<String> list) {
        super(R.layout.item_system_notice, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
