/*
 * Binds each LiveDetailResponse to an item_grade_learn row showing a cover image, an expiry label,
 * and either a live-lesson panel or a recorded-video panel. Items whose cid is "52" use the live
 * panel and every other cid uses the video panel. setGone switches the two panels, so each row
 * shows exactly one of them. Every branch sets both the text and the visibility it touches, so a
 * recycled row never keeps values from a previous item.
 */
package com.welmenix.solnenia.ui.adapter.schoolClass;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.glideOption.GlideOptions;

import java.util.List;

public class GradeLearnAdapter extends BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> {
    public GradeLearnAdapter(@Nullable List<LiveDetailResponse> data) {
        super(R.layout.item_grade_learn, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveDetailResponse item) {
        ImageLoader.loadImage(mContext,  item.photo,  helper.getView(R.id.img_lesson));
        //直播、视频公共部分
        {
            // An empty expiretime hides the label. The exact string "9999999999" shows "永久", and
            // any other value is parsed as a timestamp.
            if(TextUtils.isEmpty(item.expiretime)) {
                helper.setText(R.id.txt_expiry_date, "");
                helper.setVisible(R.id.txt_expiry_date, false);
            } else if("9999999999".equals(item.expiretime)) {
                helper.setText(R.id.txt_expiry_date, "永久");
                helper.setVisible(R.id.txt_expiry_date, true);
            } else {
                try {
                    // expiretime is taken as seconds and multiplied by 1000 to compare with the
                    // millisecond clock. The gap is converted to days and rounded up, so 36 hours
                    // left gives ceil(1.5) = 2 days. An expiry 12 hours in the past gives
                    // ceil(-0.5) = 0, so past dates show 0 or negative days.
                    long remain_days = (long) (Math.ceil((Long.parseLong(item.expiretime)*1000-System.currentTimeMillis())/1000.0/60/60/24));
                    helper.setText(R.id.txt_expiry_date, "有效期还剩" + remain_days + "天");
                    helper.setVisible(R.id.txt_expiry_date, true);
                }catch (Exception e)
                {
                    helper.setText(R.id.txt_expiry_date, "");
                    helper.setVisible(R.id.txt_expiry_date, false);
                }
            }

        }
         // cid must be non-null, because equals is called on it directly.
         if (item.cid.equals("52") )//直播
         {
            helper.setGone(R.id.con_live, true)
                    .setGone(R.id.con_video, false)
                    .setText(R.id.txt_live_name, item.title)
                    .setText(R.id.txt_lesson_category, "直播")
                    .setBackgroundRes(R.id.txt_lesson_category, R.drawable.bg_lesson_live_index_r2_left_half);
            ImageView view =  helper.getView(R.id.img_live_icon);
            // The icon view may be absent from the layout, so the animated icon is only loaded
            // when it is found. The load uses the DATA disk-cache strategy.
            if (view != null) {
                ImageLoader.loadImageWithOptions(mContext, R.drawable.icon_living,
                        GlideOptions.newOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA), view);
            }
            // liveStatus must be non-null. "1" shows the live text and icon. Otherwise a non-empty
            // liveTime shows the scheduled time, and with neither the lesson is shown as ended in
            // grey.
            if (item.liveStatus.equals("1")) {
                helper.setText(R.id.txt_live_time, "正在直播");
                helper.setVisible(R.id.img_live_icon, true);
                helper.setTextColor(R.id.txt_live_time, mContext.getResources().getColor(R.color.appbasecolor));
            } else if (!TextUtils.isEmpty(item.liveTime)) {
                helper.setTextColor(R.id.txt_live_time,mContext.getResources().getColor(R.color.appbasecolor));
                helper.setText(R.id.txt_live_time, "直播时间:" + item.liveTime);
                helper.setVisible(R.id.img_live_icon, false);
            } else {
                helper.setTextColor(R.id.txt_live_time,mContext.getResources().getColor(R.color.colora2a2a2));
                helper.setText(R.id.txt_live_time, "课程已结束");
                helper.setVisible(R.id.img_live_icon, false);
            }
            // studyRate is used both as the percentage text and as the progress value against a
            // maximum of 100.
            helper.
                    setText(R.id.txt_live_study_pro, "课时进度:" + item.studyRate + "%")
                    .setProgress(R.id.pro_live_study, item.studyRate, 100);
        }
        else //录播
        {
            helper.setGone(R.id.con_live, false)
                                .setGone(R.id.con_video, true)
                    .setText(R.id.txt_video_name, item.title)
                    .setText(R.id.txt_lesson_category, "视频")
                    .setBackgroundRes(R.id.txt_lesson_category, R.drawable.bg_lesson_video_index_r2_left_half);
            // An empty videoTitle clears the recent-study text rather than leaving a recycled
            // row's value.
            if(TextUtils.isEmpty(item.videoTitle))
            {
                helper.setText(R.id.txt_video_cur_study, "");
            }else {
                helper.setText(R.id.txt_video_cur_study, "最近学习:" + item.videoTitle);
            }
            helper.setText(R.id.txt_video_study_pro,"学习进度:" + item.studyRate + "%")
                    .setProgress(R.id.pro_video_study, item.studyRate, 100);
        }
    }


}
