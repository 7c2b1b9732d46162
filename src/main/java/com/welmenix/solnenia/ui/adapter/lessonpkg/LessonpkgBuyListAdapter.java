/*
 * Binds the lessons of a bought package: photo, title, a live or video badge and a study progress
 * bar. Live lessons show the live info block with their live status, while video lessons show the
 * most recently studied video instead.
 */
package com.welmenix.solnenia.ui.adapter.lessonpkg;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.GetLessonpkgInfoData;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.ImageLoader;

public class LessonpkgBuyListAdapter extends BaseLessonpkgListAdapter{

    public LessonpkgBuyListAdapter() {
        super(R.layout.item_lessonpkg_buy_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetLessonpkgInfoData.LessonpkgInfoLesson item) {
        ImageLoader.load(mContext, item.photo, (RoundedImageView) helper.getView(R.id.riv_lesson_photo));
        helper.setText(R.id.txt_lesson_name, item.title);

        // Only a cid equal to the string 52 takes the live branch; any other value is treated as
        // video.
        if (item.cid.equals("52")){
            //直播
            helper.setText(R.id.txt_lesson_cls, "直播")
                    .setBackgroundRes(R.id.txt_lesson_cls, R.drawable.bg_lesson_live_index_r2);

            // Each branch sets the visibility of both txt_cur_study and con_live_info because a
            // recycled row may come from the other kind. study_rate is drawn against a maximum of
            // 100, so 40 fills 40 percent of the bar.
            helper.setVisible(R.id.txt_cur_study, false)
                    .setVisible(R.id.con_live_info, true)
                    .setText(R.id.txt_study_pro,"课时进度:"+item.study_rate+"%")
                    .setProgress(R.id.pro_study, item.study_rate, 100);

            if (item.is_living == 1){
                helper.setText(R.id.txt_live_status, "正在直播")
                        .setVisible(R.id.img_live_icon, true);

            } else {
                // When the lesson is not live and live_time is empty, 课程已结束 is shown instead of a
                // time.
                helper.setText(R.id.txt_live_status, TextUtils.isEmpty(item.live_time)?"课程已结束":"直播时间:"+item.live_time)
                        .setVisible(R.id.img_live_icon, false);
            }
        } else {
            //视频
            helper.setText(R.id.txt_lesson_cls, "视频")
                    .setBackgroundRes(R.id.txt_lesson_cls, R.drawable.bg_lesson_video_index_r2);

            // An empty video_title leaves the recent study line blank.
            helper.setVisible(R.id.txt_cur_study, true)
                    .setVisible(R.id.con_live_info, false)
                    .setText(R.id.txt_study_pro,"学习进度:"+item.study_rate+"%")
                    .setText(R.id.txt_cur_study, TextUtils.isEmpty(item.video_title)?"":("最近学习:"+item.video_title))
                    .setProgress(R.id.pro_study, item.study_rate, 100);
        }
    }
}
