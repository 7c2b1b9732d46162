/*
 * Binds live calendar rows: cover image, title, a formatted start time and a study-progress label
 * with its bar. Each bind also sets a row click listener. That listener routes through onItemClick
 * to a single lazily created OpenLessonTool that opens the lesson by its slid.
 */
package com.welmenix.solnenia.ui.adapter.live;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

public class LiveCalendarAdapter extends BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> {

    public LiveCalendarAdapter(ArrayList<LiveDetailResponse> datas) {
        super(R.layout.item_live_calendar, datas);


    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveDetailResponse item) {
        ImageLoader.loadImage(mContext, item.photo, (ImageView) holder.getView(R.id.img_lesson));
        if (!TextUtils.isEmpty(item.liveTime)) {
            // liveTime only decides whether a time is shown; the text itself comes from timeStart.
            // timeStart is treated as seconds and multiplied by a long, so for example 90 becomes
            // 90000 ms before formatting.
            holder.setText(R.id.txt_live_time, "直播时间:" + DateUtil.formatDate(item.timeStart * 1000L, "yyyy-MM-dd HH:mm"));
        } else {
            holder.setText(R.id.txt_live_time, "");
        }

        holder.setText(R.id.txt_name, item.title);
        // progress is treated as a percentage, because the bar maximum is 100. A value of 40 shows
        // a 40% label and fills the bar 40 of 100.
        holder.setText(R.id.txt_live_study_pro, "课时进度:" + item.progress + "%").setProgress(R.id.pro_live_study, item.progress, 100);
        holder.getConvertView().setOnClickListener(v -> {
            onItemClick(item, v);
        });

    }

    private OpenLessonTool lessonTool;

    /**
     * A rapid repeat click is dropped. The OpenLessonTool is created once and reused across rows.
     */
    private void onItemClick(LiveDetailResponse data, View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        String lessonId = data.slid;
        if (lessonTool == null) {
            lessonTool = new OpenLessonTool(mContext);
        }
        lessonTool.setLessonId(lessonId).openLesson();
    }

}
