/*
 * Binds package summary cards with photo, title, sale price, struck-through original price and
 * lesson count.
 */
package com.welmenix.solnenia.ui.adapter.lessonpkg;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.GetLessonpkgIndexData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.PriceFormatter;

import java.util.List;

public class TotalLessonPackageAdapter extends BaseQuickAdapter<GetLessonpkgIndexData.PackageListData, BaseViewHolder>{
    public TotalLessonPackageAdapter(@Nullable List<GetLessonpkgIndexData.PackageListData> data) {
        super(R.layout.item_total_lesson_package, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetLessonpkgIndexData.PackageListData item) {
        ImageLoader.load(mContext, item.photo, (RoundedImageView) helper.getView(R.id.riv_lesson_photo));
        TextView txtOriginalPrice = (TextView) helper.getView(R.id.txt_original_price);
        // setFlags replaces every paint flag with strike-through alone, which is why anti-aliasing
        // is turned back on right after; swapping the two lines would drop it.
        txtOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
        txtOriginalPrice.getPaint().setAntiAlias(true);
        helper.setText(R.id.txt_lesson_title, item.title);
        // Both prices go through PriceFormatter, so the sale and original values are shown in the
        // same number format.
        helper.setText(R.id.txt_off_price, PriceFormatter.format(item.price));
        helper.setText(R.id.txt_original_price, PriceFormatter.format(item.market_price));
        // lesson_count is shown as 共N门课程; for example, 5 gives 共5门课程.
        helper.setText(R.id.txt_lessonpkg_lesson_count, "共"+item.lesson_count+"门课程");
    }
}
