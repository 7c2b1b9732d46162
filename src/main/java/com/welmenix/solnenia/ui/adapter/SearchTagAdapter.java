/*
 * Renders hot-search terms as tags in a BaseQuickAdapter list, putting each term's title, passed
 * through StringUtil.getValue, into the texttt view of item_search_tag.
 */
package com.welmenix.solnenia.ui.adapter;

import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.HotSearchWorld;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchTagAdapter extends BaseQuickAdapter<HotSearchWorld, BaseViewHolder> {
    public SearchTagAdapter(List<HotSearchWorld> data) {
        super(R.layout.item_search_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchWorld item) {
        helper.setText(R.id.texttt, StringUtil.getValue(item.getTitle()));
    }
}
