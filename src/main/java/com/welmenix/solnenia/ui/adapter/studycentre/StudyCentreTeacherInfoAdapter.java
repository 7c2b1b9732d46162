/*
 * Binds a list of simple courses as teacher cards, each showing a round teacher image with the
 * course title in the teacher-name view.
 */
package com.welmenix.solnenia.ui.adapter.studycentre;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.HomeData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.glideOption.GlideOptions;

import java.util.List;

public class StudyCentreTeacherInfoAdapter extends BaseQuickAdapter<HomeData.SimpleCourse, BaseViewHolder> {
    public StudyCentreTeacherInfoAdapter(@Nullable List<HomeData.SimpleCourse> data) {
        super(R.layout.item_study_centre_teacher_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeData.SimpleCourse item) {
        // An empty photo URL loads the default teacher drawable directly. Otherwise the URL is
        // loaded with crop options that are given the same default drawable, so every row gets an
        // image set on each bind.
        if (TextUtils.isEmpty(item.photo)) {
            ImageLoader.loadResource(mContext, R.drawable.icon_study_centre_teacher_default, (RoundedImageView) helper.getView(R.id.img_teacher));
        } else {
            ImageLoader.loadImageWithOptions(mContext, item.photo, GlideOptions.cropOptions(R.drawable.icon_study_centre_teacher_default), (RoundedImageView) helper.getView(R.id.img_teacher));
        }
        helper.setText(R.id.txt_teacher_name, item.title);
    }
}
