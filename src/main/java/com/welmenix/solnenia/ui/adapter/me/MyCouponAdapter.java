/*
 * Binds each coupon record to one row of the coupon list, and BaseQuickAdapter calls convert once
 * for each visible row with that row's item. Title, use rule and expiry date are set the same way
 * for every coupon. type_id then picks which numeric field fills the value text and what threshold
 * text goes beside it.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.GetMyCouponData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.HtmlUtil;
import com.solnenia.commonutil.PriceFormatter;

import java.util.List;

public class MyCouponAdapter  extends BaseQuickAdapter<GetMyCouponData.MyCouponData,BaseViewHolder> {

    public MyCouponAdapter(@Nullable List<GetMyCouponData.MyCouponData> data) {
        super(R.layout.item_my_coupon_list, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetMyCouponData.MyCouponData item) {
        // end_time is taken as seconds. Multiplying by 1000L gives the milliseconds DateUtil
        // formats, and the multiply runs in long arithmetic, so 2,000,000 s becomes 2,000,000,000
        // ms without passing through int.
        helper.setText(R.id.txt_coupon_title,item.title)
                .setText(R.id.txt_coupon_use_restrict,item.allowed_use_info)
                .setText(R.id.txt_coupon_date,"有效期至 " + DateUtil.formatTime(item.end_time * 1000L,"yyyy-MM-dd"));
        int textSize = DensityUtil.sp2px(mContext,24);
        // Type 1 shows value in yuan and type 2 shows discount, both with the no-threshold text.
        // Type 3 shows reduction, with condition as the spend needed. Any other type_id blanks
        // both fields, so a recycled row keeps no text from the coupon it showed before.
        if(item.type_id == 1){
         helper.setText(R.id.txt_coupon_value, HtmlUtil.fromHtml("<font size='"+textSize+"'>"+ PriceFormatter.format(item.value)+"</font>元"))
                 .setText(R.id.txt_coupon_restrict,"无门槛");
        } else if(item.type_id == 2){
            helper.setText(R.id.txt_coupon_value,HtmlUtil.fromHtml("<font size='"+textSize+"'>"+PriceFormatter.format(item.discount)+"</font>折"))
                    .setText(R.id.txt_coupon_restrict,"无门槛");
        } else if(item.type_id == 3){
            helper.setText(R.id.txt_coupon_value, HtmlUtil.fromHtml("<font size='"+textSize+"'>"+PriceFormatter.format(item.reduction)+"</font>元"))
                    .setText(R.id.txt_coupon_restrict,"满" +PriceFormatter.format(item.condition)+"可用");
        } else {
            helper.setText(R.id.txt_coupon_value, "")
                    .setText(R.id.txt_coupon_restrict,"");
        }
    }
}
