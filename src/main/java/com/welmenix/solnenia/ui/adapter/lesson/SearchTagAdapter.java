/*
 * Shows a list of plain strings as search tags, one item_search_tag row per string, writing each
 * string into the texttt view through BaseQuickAdapter.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import com.welmenix.solnenia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


  public SearchTagAdapter(List<String> names) {
    super(R.layout.item_search_tag, names);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    helper.setText(R.id.texttt, item);
  }
}
