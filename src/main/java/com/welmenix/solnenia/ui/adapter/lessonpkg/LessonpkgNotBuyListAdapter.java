/*
 * Binds the lessons of a package not yet bought: photo, title, comma-joined teacher names, price
 * with a ￥ prefix, and a live or video badge chosen by cid 52.
 */
package com.welmenix.solnenia.ui.adapter.lessonpkg;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.GetLessonpkgInfoData;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.PriceFormatter;

public class LessonpkgNotBuyListAdapter extends BaseLessonpkgListAdapter{

    public LessonpkgNotBuyListAdapter() {
        super(R.layout.item_lessonpkg_not_buy_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetLessonpkgInfoData.LessonpkgInfoLesson item) {
        ImageLoader.load(mContext, item.photo, (RoundedImageView) helper.getView(R.id.riv_lesson_photo));

        // Stays empty when teachers is null, so a reused row loses its old names.
        String teacherNames = "";
        if (item.teachers!=null){
            //老師
            for (GetLessonpkgInfoData.LessonpkgInfoLessonTeacher teacher : item.teachers) {
                // Joining restarts while the result is empty, so titles "", "A", "B" give "A,B"
                // with no leading comma.
                if (TextUtils.isEmpty(teacherNames)){
                    teacherNames = teacher.title;
                } else {
                    teacherNames = teacherNames + "," + teacher.title;
                }
            }

            // A null title leaves teacherNames null; for example, a single teacher with a null
            // title ends up here and is replaced by "".
            if (TextUtils.isEmpty(teacherNames)){
                teacherNames = "";
            }
        }

        helper.setText(R.id.txt_lesson_name, item.title)
                .setText(R.id.txt_teacher_name, teacherNames)
                .setText(R.id.txt_lesson_price, "￥"+ PriceFormatter.format(item.price));


        // Same rule as the bought list: the string 52 means live, and anything else means video.
        if (item.cid.equals("52")){
            helper.setText(R.id.txt_lesson_cls, "直播")
                    .setBackgroundRes(R.id.txt_lesson_cls, R.drawable.bg_lesson_live_index_r2);
        } else {
            helper.setText(R.id.txt_lesson_cls, "视频")
                    .setBackgroundRes(R.id.txt_lesson_cls, R.drawable.bg_lesson_video_index_r2);
        }
    }
}
