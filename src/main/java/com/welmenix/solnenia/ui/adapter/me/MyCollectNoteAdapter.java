/*
 * Shows collected notes with an image, title, publisher and two counts, and handles two taps per
 * row. A delete tap passes the item to the contract view and remembers it for deleteItem, which
 * removes it from the adapter's data. A content tap opens DynamicDetailsH5Activity with a detail
 * URL built from the note's id.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.me.MyCollectListContract;
import com.welmenix.solnenia.entity.response.MyCollectInfoBean;
import com.welmenix.solnenia.entity.response.MyCollectListData;
import com.welmenix.solnenia.net.H5Url;
import com.welmenix.solnenia.ui.activity.community.DynamicDetailsH5Activity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能:我的收藏---心得笔记
 */
public class MyCollectNoteAdapter extends BaseQuickAdapter<MyCollectListData, BaseViewHolder> {
    private MyCollectListContract.View mView;
    /**
     * Written by each delete tap and read by deleteItem, so only the most recently tapped item can
     * be removed.
     */
    private MyCollectListData mDeleteItem;

    public MyCollectNoteAdapter(List<MyCollectListData> data, MyCollectListContract.View mView) {
        super(R.layout.item_my_collect_note, data);
        this.mView = mView;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCollectListData item) {
        final MyCollectInfoBean myCollectInfoBean = item.getInfo();
        GlideUtil.displayImage(mContext, myCollectInfoBean.getPhoto(), (ImageView) helper.getView(R.id.image));
        // The publisher text gets the 发布者: prefix, and look and discuss show the values of
        // getClick and getPinglun.
        helper.setText(R.id.lesson_name, StringUtil.getValue(myCollectInfoBean.getTitle()))
                .setText(R.id.publisher, "发布者:" + StringUtil.getValue(myCollectInfoBean.getAname()))
                .setText(R.id.look, StringUtil.getValue(myCollectInfoBean.getClick()))
                .setText(R.id.discuss, StringUtil.getValue(myCollectInfoBean.getPinglun()));

        helper.setOnClickListener(R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.delete(item);
                mDeleteItem = item;
            }
        });

        helper.setOnClickListener(R.id.content_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String notedId = item.getInfo().getId();
                String baseUrl = H5Url.NOTE_DETAILS;
                Intent intent = new Intent(mContext, DynamicDetailsH5Activity.class);
                // The URL is NOTE_DETAILS followed by "?id=" and the id; for example, id 42 gives
                // NOTE_DETAILS + "?id=42". The id is also passed on its own as the "id" extra.
                intent.putExtra("url", baseUrl + "?id=" + notedId);
                intent.putExtra("id", notedId);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Removes the item remembered by the latest delete tap, then redraws the list.
     */
    public void deleteItem() {
        mData.remove(mDeleteItem);
        notifyDataSetChanged();
    }
}
