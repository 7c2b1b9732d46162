/*
 * Renders a user's past coupons with the same title, expiry, value and threshold text as the
 * selectable list, plus a badge image. The badge comes from two status codes passed once to the
 * constructor, so every row in one adapter shows the same badge. A used status wins over an
 * expired one, and when neither code applies the badge is hidden.
 */
package com.welmenix.solnenia.ui.adapter.coupon;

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

/**
 * 优惠券历史记录列表
 */

public class CouponHistoryAdapter extends BaseQuickAdapter<GetMyCouponData.MyCouponData, BaseViewHolder> {

    /**
     * Fixed for the adapter's whole life with no setter, so showing another status needs a new
     * adapter.
     */
    private int couponStatus;
    private int usedStatus;

    /**
     * The status argument fills couponStatus, and usedStatus keeps its own name.
     */
    public CouponHistoryAdapter(@Nullable List<GetMyCouponData.MyCouponData> data,int status,int usedStatus) {
        super(R.layout.item_coupon_history_list, data);
        this.couponStatus = status;
        this.usedStatus = usedStatus;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetMyCouponData.MyCouponData item) {

        // end_time is taken as seconds and scaled by 1000L into milliseconds in long arithmetic
        // before formatting.
        helper
                .setText(R.id.txt_coupon_title, item.title)
                .setText(R.id.txt_coupon_use_restrict, item.allowed_use_info)
                .setText(R.id.txt_coupon_date, "有效期至 " + DateUtil.formatDate(item.end_time * 1000L, "yyyy-MM-dd"));
        // txt_coupon_value
        int textSize = DensityUtil.dp2px(mContext, 24f);
        // Same type rules as the available list: 1 is an amount in 元, 2 a discount in 折, 3 a
        // reduction with a minimum spend, and anything else blank.
        switch (item.type_id) {
            case 1:
                helper
                        .setText(R.id.txt_coupon_value, HtmlUtil.fromHtml("<font size='" + textSize + "'>" + PriceFormatter.format(item.value) + "</font>元"))
                        .setText(R.id.txt_coupon_restrict, "无门槛");
                break;
            case 2:
                helper
                        .setText(R.id.txt_coupon_value, HtmlUtil.fromHtml("<font size='" + textSize + "'>" + PriceFormatter.format(item.discount) + "</font>折"))
                        .setText(R.id.txt_coupon_restrict, "无门槛");
                break;
            case 3:
                helper
                        .setText(R.id.txt_coupon_value, HtmlUtil.fromHtml("<font size='" + textSize + "'>" + PriceFormatter.format(item.reduction) + "</font>元"))
                        .setText(R.id.txt_coupon_restrict, "满" + PriceFormatter.format(item.condition) + "可用");
                break;
            // Blanking both texts keeps a reused row from showing the previous coupon's value.
            default:
                helper
                        .setText(R.id.txt_coupon_value, "")
                        .setText(R.id.txt_coupon_restrict, "");
                break;
        }
        // img_history_index
        // 使用状态 2 已使用
        // 优惠券状态 2 是过期的
        helper.setVisible(R.id.img_history_index,true);
        // usedStatus is checked first, so when both codes are 2 the used badge appears, not the
        // overdue one.
        if (usedStatus == 2) {
            helper.setImageResource(R.id.img_history_index,R.drawable.icon_coupon_history_used);
        } else {
            // Reached only when usedStatus is not 2.
            if (couponStatus == 2) {
                helper.setImageResource(R.id.img_history_index,R.drawable.icon_coupon_history_overdue);
            } else {
                // Neither code is 2, so the badge just made visible is hidden again; making it
                // visible first lets a reused row that hid the badge show it again.
                helper.setVisible(R.id.img_history_index,false);
            }
        }
    }
}
