/*
 * Binds the user's own lessons into one layout that holds a live section and a video section, and
 * only one of them is shown per row, chosen by the lesson's category. Each bind first fills the
 * cover and the remaining-time label, then takes the live or video branch. That branch sets which
 * section is visible, the category badge with its background, a status line and a progress bar.
 * Every branch sets text and visibility on the views it touches, so a recycled row does not keep
 * another lesson's state.
 */
package com.welmenix.solnenia.ui.adapter.studycentre;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.glideOption.GlideOptions;

import java.util.List;

public class StudyCentreMyLessonAdapter extends BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> {
    public StudyCentreMyLessonAdapter(@Nullable List<LiveDetailResponse> data) {
        super(R.layout.item_study_centre_my_lesson, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveDetailResponse item) {
        ImageLoader.loadImage(mContext, item.photo, (ImageView) helper.getView(R.id.img_lesson));
        // An empty expiry hides the label through the outer else below; the else that follows
        // try/catch binds to the inner if.
        if (!TextUtils.isEmpty(item.expiretime))
            // "9999999999" marks a lesson that never expires
            if ("9999999999".equals(item.expiretime)) {
                helper.setText(R.id.txt_expiry_date, "永久");
                helper.setVisible(R.id.txt_expiry_date, true);
            } else
                try {
                    // expiretime is read as seconds since the epoch, and the remaining
                    // milliseconds are divided by 86,400,000 and rounded up. For example, an
                    // expiry 1.5 days ahead gives ceil(1.5) = 2, so the label reads "有效期还剩2天" (2
                    // days remaining).
                    helper.setText(R.id.txt_expiry_date, "有效期还剩" + (long) (Math.ceil((Long.parseLong(item.expiretime) * 1000 - System.currentTimeMillis()) / (1000.0 * 60 * 60 * 24))) + "天");
                    helper.setVisible(R.id.txt_expiry_date, true);
                } catch (Exception ex) {
                    helper.setText(R.id.txt_expiry_date, "");
                    helper.setVisible(R.id.txt_expiry_date, false);
                }
        else {
            helper.setText(R.id.txt_expiry_date, "");
            helper.setVisible(R.id.txt_expiry_date, false);
        }
        // category "52" is a live lesson, anything else is a video lesson
        if (item.cid.equals("52")) {
            helper.setGone(R.id.con_live, true)
                    .setGone(R.id.con_video, false)
                    .setText(R.id.txt_live_name, item.title)
                    .setText(R.id.txt_lesson_category, "直播")
                    .setBackgroundRes(R.id.txt_lesson_category, R.drawable.bg_lesson_live_index_r2_left_half);
            // The live icon is loaded, with its original data cached on disk, whenever the layout
            // contains the view; whether it is visible is decided below.
            ImageView imageView = helper.getView(R.id.img_live_icon);
            if (imageView != null) {
                ImageLoader.loadResourceWithOptions(mContext, R.drawable.icon_living, GlideOptions.newOptions().diskCacheStrategy(DiskCacheStrategy.DATA), imageView);
            }
            // liveStatus "1" means the lesson is live now. Otherwise the line shows the scheduled
            // time if liveTime is set, or a grey "课程已结束" (lesson ended) when it is empty.
            if (item.liveStatus.equals("1")) {
                helper.setText(R.id.txt_live_time, "正在直播");
                helper.setVisible(R.id.img_live_icon, true);
                helper.setTextColor(R.id.txt_live_time, mContext.getResources().getColor(R.color.appbasecolor));
            } else {
                if (!TextUtils.isEmpty(item.liveTime)) {
                    helper.setTextColor(R.id.txt_live_time, mContext.getResources().getColor(R.color.appbasecolor));
                    helper.setText(R.id.txt_live_time, "直播时间:" + item.liveTime);
                } else {
                    helper.setTextColor(R.id.txt_live_time, mContext.getResources().getColor(R.color.colora2a2a2));
                    helper.setText(R.id.txt_live_time, "课程已结束");
                }
                // setVisible(false) makes the icon INVISIBLE, so it keeps its space in the row.
                helper.setVisible(R.id.img_live_icon, false);
            }
            // studyRate is shown as a percentage and fills the bar against a maximum of 100, so
            // values are expected in 0 to 100.
            helper
                    .setText(R.id.txt_live_study_pro, "课时进度:" + item.studyRate + "%")
                    .setProgress(R.id.pro_live_study, item.studyRate, 100);
        } else {
            helper.setGone(R.id.con_live, false)
                    .setGone(R.id.con_video, true)
                    .setText(R.id.txt_video_name, item.title)
                    .setText(R.id.txt_lesson_category, "视频")
                    .setBackgroundRes(R.id.txt_lesson_category, R.drawable.bg_lesson_video_index_r2_left_half);
            // An empty videoTitle clears the recent-study line so a recycled row does not show
            // another lesson's last video.
            if (TextUtils.isEmpty(item.videoTitle)) {
                helper.setText(R.id.txt_video_cur_study, "");
            } else {
                helper.setText(R.id.txt_video_cur_study, "最近学习:" + item.videoTitle);
            }
            helper
                    .setText(R.id.txt_video_study_pro, "学习进度:" + item.studyRate + "%")
                    .setProgress(R.id.pro_video_study, item.studyRate, 100);

        }

    }
}
