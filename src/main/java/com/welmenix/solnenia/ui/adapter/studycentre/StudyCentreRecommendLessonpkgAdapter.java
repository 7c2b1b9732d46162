/*
 * Binds a recommended lesson package into a tile with cover photo, title, current price,
 * struck-through original price and lesson count. Both prices are formatted through
 * PriceFormatter.
 */
package com.welmenix.solnenia.ui.adapter.studycentre;

import android.graphics.Paint;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.GetLessonpkgIndexData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.PriceFormatter;

import java.util.List;

public class StudyCentreRecommendLessonpkgAdapter extends BaseQuickAdapter<GetLessonpkgIndexData.PackageListData,BaseViewHolder> {

    public StudyCentreRecommendLessonpkgAdapter(@Nullable List<GetLessonpkgIndexData.PackageListData> data) {
        super(R.layout.item_study_centre_recommend_lessonpkg, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetLessonpkgIndexData.PackageListData item) {
        ImageLoader.load(mContext, item.photo, (RoundedImageView) helper.getView(R.id.riv_lesson_photo));
        TextView tv = helper.getView(R.id.txt_original_price);
        // Paint.setFlags replaces the whole flag set, which drops anti-aliasing, so the next line
        // turns it back on. Repeating this on every bind is harmless because the result is the
        // same each time.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);
        helper.setText(R.id.txt_lesson_title,item.title)
                .setText(R.id.txt_off_price, PriceFormatter.format(item.price))
                .setText(R.id.txt_original_price,PriceFormatter.format(item.market_price))
                .setText(R.id.txt_lessonpkg_lesson_count,"共" + item.lesson_count + "门课程");
    }
}
