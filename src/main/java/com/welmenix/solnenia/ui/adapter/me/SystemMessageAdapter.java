/*
 * Binds system notice rows with a formatted time and a title only.
 */
package com.welmenix.solnenia.ui.adapter.me;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.NoticePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.DateUtil;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<NoticePage.NoticeItem, BaseViewHolder> {
    public SystemMessageAdapter(@Nullable List<NoticePage.NoticeItem> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NoticePage.NoticeItem item) {
        // timeline is treated as seconds and turned into milliseconds with long arithmetic before
        // formatting.
        holder.setText(R.id.txt_time, DateUtil.formatDate(item.timeline * 1000L, "yyyy-MM-dd HH:mm"))
                .setText(R.id.txt_title, item.title);
    }
}
