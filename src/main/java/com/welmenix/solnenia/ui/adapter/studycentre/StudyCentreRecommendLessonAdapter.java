/*
 * Binds a recommended LessonItem into a tile showing its cover in a rounded image and a type tag
 * whose text and background depend on the item's type code.
 */
package com.welmenix.solnenia.ui.adapter.studycentre;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.data.model.LessonItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.ImageLoader;

import java.util.List;

public class StudyCentreRecommendLessonAdapter extends BaseQuickAdapter<LessonItem,BaseViewHolder> {

    public StudyCentreRecommendLessonAdapter(@Nullable List<LessonItem> data) {
        super(R.layout.item_study_centre_recommend_lesson, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LessonItem item) {
        ImageLoader.load(mContext, item.getCover(), (RoundedImageView) helper.getView(R.id.riv_lesson));
        // Only the exact type string "52" gets the live label and background. Every other value,
        // including unknown codes, is shown as video.
        if (item.getType().equals("52")) {
            helper.setText(R.id.txt_type, "直播")
                    .setBackgroundRes(R.id.txt_type,R.drawable.bg_lesson_live_index_r2);
        } else {
            helper.setText(R.id.txt_type, "视频")
                    .setBackgroundRes(R.id.txt_type,R.drawable.bg_lesson_video_index_r2);
        }
    }
}
