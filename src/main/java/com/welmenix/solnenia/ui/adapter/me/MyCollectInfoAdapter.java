/*
 * Shows collected information items, each with an image and a title, and handles two taps per row.
 * A delete tap passes the item to the contract view and remembers it. deleteItem removes whichever
 * item the latest delete tap remembered. A content tap opens LessonIntroduceActivity for the
 * item's proid.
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
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能:我的收藏---专业资讯
 */
public class MyCollectInfoAdapter extends BaseQuickAdapter<MyCollectListData, BaseViewHolder> {
    private MyCollectListContract.View mView;
    /**
     * Written by each delete tap and read by deleteItem. It is null before any tap, and a later
     * tap replaces it.
     */
    private MyCollectListData mDeleteItem;

    public MyCollectInfoAdapter(List<MyCollectListData> data, MyCollectListContract.View mView) {
        super(R.layout.item_my_collect_info, data);
        this.mView = mView;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCollectListData item) {
        final MyCollectInfoBean myCollectInfoBean = item.getInfo();
        GlideUtil.displayImage(mContext, myCollectInfoBean.getPhoto(), (ImageView) helper.getView(R.id.image));
        helper.setText(R.id.lesson_name, StringUtil.getValue(myCollectInfoBean.getTitle()));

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
                // The item's proid, not its own id, is sent as the "id" extra.
                String id = item.getInfo().getProid();
                Intent intent = new Intent(mContext, LessonIntroduceActivity.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Removes the item remembered by the latest delete tap from the adapter's data, then redraws
     * the whole list.
     */
    public void deleteItem() {
        mData.remove(mDeleteItem);
        notifyDataSetChanged();
    }
}
