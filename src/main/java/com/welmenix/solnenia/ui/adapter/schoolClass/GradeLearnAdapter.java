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

/**
 * Binds one course row. cid "52" selects the live layout and every other cid selects the
 * recorded-video layout. Both layouts share the expiry text, which is worked out first.
 */
public class GradeLearnAdapter extends BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> {
    public GradeLearnAdapter(@Nullable List<LiveDetailResponse> data) {
        super(R.layout.item_grade_learn, data);
    }

    @Override
    protected void E(@NonNull BaseViewHolder helper, LiveDetailResponse item) {
        ImageLoader.loadImage(x,  item.photo,  helper.i(R.id.img_lesson));
        //直播、视频公共部分
        {
            // An empty expiretime and one that fails to parse end the same way: empty text, with
            // false passed as the flag.
            if(TextUtils.isEmpty(item.expiretime)) {
                helper.M(R.id.txt_expiry_date, "");
                helper.Q(R.id.txt_expiry_date, false);
            } else if("9999999999".equals(item.expiretime)) {
                helper.M(R.id.txt_expiry_date, "永久");
                helper.Q(R.id.txt_expiry_date, true);
            } else {
                try {
                    // expiretime is in seconds and currentTimeMillis in ms, so it is scaled by
                    // 1000. The day count rounds up: 1.2 days left shows 2, 0.5 days past shows 0,
                    // and 1.5 days past shows -1.
                    long remain_days = (long) (Math.ceil((Long.parseLong(item.expiretime)*1000-System.currentTimeMillis())/1000.0/60/60/24));
                    helper.M(R.id.txt_expiry_date, "有效期还剩" + remain_days + "天");
                    helper.Q(R.id.txt_expiry_date, true);
                }catch (Exception e)
                {
                    helper.M(R.id.txt_expiry_date, "");
                    helper.Q(R.id.txt_expiry_date, false);
                }
            }

        }
         // cid and liveStatus are dereferenced directly, so both must be non-null here.
         if (item.cid.equals("52") )//直播
         {
            helper.s(R.id.con_live, true)
                    .s(R.id.con_video, false)
                    .M(R.id.txt_live_name, item.title)
                    .M(R.id.txt_lesson_category, "直播")
                    .p(R.id.txt_lesson_category, R.drawable.bg_lesson_live_index_r2_left_half);
            ImageView view =  helper.i(R.id.img_live_icon);
            if (view != null) {
                ImageLoader.loadImageWithOptions(x, R.drawable.icon_living,
                        GlideOptions.newOptions().i(com.bumptech.glide.load.engine.j.c), view);
            }
            // liveStatus "1" wins over any liveTime. With neither set, the course counts as ended.
            if (item.liveStatus.equals("1")) {
                helper.M(R.id.txt_live_time, "正在直播");
                helper.Q(R.id.img_live_icon, true);
                helper.N(R.id.txt_live_time, x.getResources().getColor(R.color.appbasecolor));
            } else if (!TextUtils.isEmpty(item.liveTime)) {
                helper.N(R.id.txt_live_time,x.getResources().getColor(R.color.appbasecolor));
                helper.M(R.id.txt_live_time, "直播时间:" + item.liveTime);
                helper.Q(R.id.img_live_icon, false);
            } else {
                helper.N(R.id.txt_live_time,x.getResources().getColor(R.color.colora2a2a2));
                helper.M(R.id.txt_live_time, "课程已结束");
                helper.Q(R.id.img_live_icon, false);
            }
            // studyRate is treated as a value out of 100, both in the text and as the first
            // argument with 100.
            helper.
                    M(R.id.txt_live_study_pro, "课时进度:" + item.studyRate + "%")
                    .G(R.id.pro_live_study, item.studyRate, 100);
        }
        else //录播
        {
            helper.s(R.id.con_live, false)
                                .s(R.id.con_video, true)
                    .M(R.id.txt_video_name, item.title)
                    .M(R.id.txt_lesson_category, "视频")
                    .p(R.id.txt_lesson_category, R.drawable.bg_lesson_video_index_r2_left_half);
            // Both branches write the field, so a recycled row never keeps an earlier item's
            // title.
            if(TextUtils.isEmpty(item.videoTitle))
            {
                helper.M(R.id.txt_video_cur_study, "");
            }else {
                helper.M(R.id.txt_video_cur_study, "最近学习:" + item.videoTitle);
            }
            helper.M(R.id.txt_video_study_pro,"学习进度:" + item.studyRate + "%")
                    .G(R.id.pro_video_study, item.studyRate, 100);
        }
    }


}
