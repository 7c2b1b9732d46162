/*
 * Shows the lessons being ordered, filling each row of item_confim_order from one BuyNowInfoBean.
 * BaseQuickAdapter calls convert for each item, and convert loads the photo and sets the text
 * fields.
 */
package com.welmenix.solnenia.ui.adapter;

import android.widget.ImageView;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.BuyNowInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  确认订单的适配器
 */
public class ConfirmOrderAdapter extends BaseQuickAdapter<BuyNowInfoBean> {


    public ConfirmOrderAdapter(List<BuyNowInfoBean> data) {
        super(R.layout.item_confim_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyNowInfoBean item) {
        GlideUtil.displayImage(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.image));
        // setText returns the helper, so the three text fields are chained. The teacher and price
        // get fixed prefixes.
        helper.setText(R.id.lesson_name,item.getTitle())
                .setText(R.id.tv_teacher,"讲师:"+item.getTeacher())
                .setText(R.id.money,"¥:"+item.getPrice());
    }
}
