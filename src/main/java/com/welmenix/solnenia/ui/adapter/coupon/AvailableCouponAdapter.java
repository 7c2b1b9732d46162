/*
 * Renders the coupons a user can pick from, one row per AvailableCouponData, and marks at most one
 * row as chosen. For each bound row, convert fills in the title and expiry date, then picks the
 * value and threshold text by coupon type. It greys the row and shows a reason when the coupon
 * cannot be used. Last, it shows the check mark only when the row's adapter position equals the
 * public selectedPosition. Its starting value of -1 matches no position, so no row starts marked,
 * and callers that change it must refresh rows themselves.
 */
package com.welmenix.solnenia.ui.adapter.coupon;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.GetAvailableCouponData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.HtmlUtil;
import com.solnenia.commonutil.PriceFormatter;

import java.util.List;

/**
 * 可用的优惠券列表
 */

public class AvailableCouponAdapter extends BaseQuickAdapter<GetAvailableCouponData.AvailableCouponData, BaseViewHolder> {

    //选择的下标
    public int selectedPosition = -1;

    public AvailableCouponAdapter(@Nullable List<GetAvailableCouponData.AvailableCouponData> data) {
        super(R.layout.item_available_coupon, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetAvailableCouponData.AvailableCouponData item) {
        // end_time is multiplied by 1000L to turn seconds into milliseconds for formatDate; the
        // long literal keeps the product in long arithmetic.
        helper
                .setText(R.id.txt_coupon_title, item.title)
                .setText(R.id.txt_coupon_date, "有效期至 " + DateUtil.formatDate(item.end_time * 1000L, "yyyy-MM-dd"));
        // txt_coupon_value
        int textSize = DensityUtil.dp2px(mContext,24f);
        // The number goes inside a font tag whose size is 24dp converted to pixels; type 1 shows a
        // fixed amount followed by 元 and marks it as having no threshold.
        switch (item.type_id) {
            case 1:
                helper
                        .setText(R.id.txt_coupon_value, HtmlUtil.fromHtml("<font size='" + textSize + "'>" + PriceFormatter.format(item.value) + "</font>元"))
                        .setText(R.id.txt_coupon_restrict, "无门槛");
                break;
            // Type 2 shows the discount figure followed by 折, also with no threshold.
            case 2:
                helper
                        .setText(R.id.txt_coupon_value, HtmlUtil.fromHtml("<font size='" + textSize + "'>" + PriceFormatter.format(item.discount) + "</font>折"))
                        .setText(R.id.txt_coupon_restrict, "无门槛");
                break;
            // Type 3 shows the amount taken off, and the restriction line wraps the formatted
            // condition amount between 满 and 可用.
            case 3:
                helper
                        .setText(R.id.txt_coupon_value, HtmlUtil.fromHtml("<font size='" + textSize + "'>" + PriceFormatter.format(item.reduction) + "</font>元"))
                        .setText(R.id.txt_coupon_restrict, "满" + PriceFormatter.format(item.condition) + "可用");
                break;
            // Unknown types blank both texts, so a reused row never keeps another coupon's value.
            default:
                helper
                        .setText(R.id.txt_coupon_value, "")
                        .setText(R.id.txt_coupon_restrict, "");
                break;
        }
        // txt_coupon_use_restrict
        if (item.can_use == 0) {
            // Only a can_use of exactly 0 counts as unusable; any other value takes the usable
            // branch.
            helper.setText(R.id.txt_coupon_use_restrict, "不可用原因:" + item.cant_use_reason);
            // Both branches set all five colors because row views are reused and would otherwise
            // keep the grey or highlight colors of the coupon they showed before.
            helper
                    .setTextColor(R.id.txt_coupon_title, mContext.getResources().getColor(R.color.color999999))
                    .setTextColor(R.id.txt_coupon_date, mContext.getResources().getColor(R.color.colorcccccc))
                    .setTextColor(R.id.txt_coupon_value, mContext.getResources().getColor(R.color.color999999))
                    .setTextColor(R.id.txt_coupon_restrict, mContext.getResources().getColor(R.color.colorcccccc))
                    .setTextColor(R.id.txt_coupon_use_restrict, mContext.getResources().getColor(R.color.colorff6666));
        } else {
            // Usable coupons show allowed_use_info where unusable ones show their reason.
            helper.setText(R.id.txt_coupon_use_restrict, item.allowed_use_info);
            helper
                    .setTextColor(R.id.txt_coupon_title, mContext.getResources().getColor(R.color.color333333))
                    .setTextColor(R.id.txt_coupon_date, mContext.getResources().getColor(R.color.color999999))
                    .setTextColor(R.id.txt_coupon_value, mContext.getResources().getColor(R.color.appbasecolor))
                    .setTextColor(R.id.txt_coupon_restrict, mContext.getResources().getColor(R.color.color999999))
                    .setTextColor(R.id.txt_coupon_use_restrict, mContext.getResources().getColor(R.color.colora2a2a2));
        }
        // img_coupon_selected
        if (helper.getAdapterPosition() == selectedPosition) {
            // Visibility is set in both branches for the same reuse reason as the colors;
            // selection follows the adapter position, not the item.
            helper.setVisible(R.id.img_coupon_selected,true);
        } else {
            helper.setVisible(R.id.img_coupon_selected,false);
        }
    }
}
