/*
 * Binds paid lessons into a single-layout list, where each row shows the lesson cover, the first
 * teacher's avatar, the title and a free-preview marker.
 */
package com.welmenix.solnenia.ui.adapter.studycentre;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.PaidLesson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.glideOption.GlideOptions;

import java.util.List;

public class StudyCentreLessonListAdapter extends BaseQuickAdapter<PaidLesson, BaseViewHolder> {
    public StudyCentreLessonListAdapter(@Nullable List<PaidLesson> data) {
        super(R.layout.item_study_centre_lesson_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PaidLesson item) {
        ImageLoader.loadImage(mContext, item.photo, (RoundedImageView) helper.getView(R.id.img_lesson));

        // Only the first teacher is used. A null or empty list, a null first entry or an empty
        // photo URL each fall back to the default head image, which also replaces a recycled row's
        // avatar.
        if (item.teachers != null && item.teachers.size() != 0 && item.teachers.get(0) != null &&
                !TextUtils.isEmpty(item.teachers.get(0).photo))
            ImageLoader.loadImageWithOptions(mContext, item.teachers.get(0).photo, GlideOptions.cropOptions(R.drawable.ic_header_default), (RoundedImageView) helper.getView(R.id.img_teacher));
        else
            ImageLoader.loadResource(mContext, R.drawable.ic_header_default, (RoundedImageView) helper.getView(R.id.img_teacher));

        // setVisible hides with INVISIBLE, so the free-preview marker keeps its space; any
        // non-zero tryInfo shows it.
        helper.setText(R.id.txt_lesson_name, item.title).setVisible(R.id.iv_freevideo_index,item.tryInfo!=0);

    }
}
