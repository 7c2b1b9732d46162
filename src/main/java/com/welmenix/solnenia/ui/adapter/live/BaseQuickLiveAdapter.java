/*
 * Binds live lesson rows for a RecyclerView through BaseQuickAdapter. Each convert call fills one
 * row from a LiveDetailResponse: cover, title, lecturer, a status label, the live icon and the
 * live time. The row also gets a fresh click listener on every bind, so a recycled row always
 * opens the item last bound to it. Clicks go through onItemClick to one shared OpenLessonTool.
 */
package com.welmenix.solnenia.ui.adapter.live;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.glideOption.GlideOptions;

import java.util.ArrayList;

public class BaseQuickLiveAdapter extends BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> {

    public BaseQuickLiveAdapter(ArrayList<LiveDetailResponse> datas) {
        super(R.layout.item_live_video, datas);


    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailResponse item) {

        ImageLoader.loadImage(mContext, item.photo, helper.getView(R.id.img_lesson));
        helper.setText(R.id.txt_name, item.title);
        helper.setText(R.id.txt_people, "讲师:" + item.teacher);
        ImageView ivAnim = helper.getView(R.id.img_live_icon);
        if (ivAnim != null) {
            // The icon is loaded on every bind, whatever the status, with Glide's DATA disk cache
            // strategy, which caches the fetched source data. The status branch below then decides
            // whether the icon is shown.
            ImageLoader.loadResourceWithOptions(mContext, R.drawable.icon_living, GlideOptions.newOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA), ivAnim);
        }
        // liveStatus is compared as text. "0" gives the grey not-started label and hides the icon,
        // and "1" gives the live-now label in the app colour and shows it. Any other value, such
        // as "2", gives the grey ended label.
        if (item.liveStatus.equals("0")) {
            helper.setText(R.id.txt_time, "暂未开始");
            helper.setTextColor(R.id.txt_time, mContext.getResources().getColor(R.color.coloracacac));
            helper.setVisible(R.id.img_live_icon, false);
        } else if (item.liveStatus.equals("1")) {
            helper.setText(R.id.txt_time, "正在直播");
            helper.setTextColor(R.id.txt_time, mContext.getResources().getColor(R.color.appbasecolor));
            helper.setVisible(R.id.img_live_icon, true);
        } else {
            helper.setText(R.id.txt_time, "已结束");
            helper.setTextColor(R.id.txt_time, mContext.getResources().getColor(R.color.coloracacac));
            helper.setVisible(R.id.img_live_icon, false);
        }


        // The time is cleared on empty input because recycled rows would otherwise keep the
        // previous item's text.
        if (!TextUtils.isEmpty(item.liveTime)) {
            helper.setText(R.id.txt_live_time, "直播时间:" + item.liveTime);
        } else {
            helper.setText(R.id.txt_live_time, "");
        }

        helper.getConvertView().setOnClickListener(v -> {
            onItemClick(item, v);
        });

    }

    private OpenLessonTool lessonTool;

    /**
     * Returns early when ClickUtils.isFastClick reports a rapid repeat. Otherwise it passes the
     * item's slid to an OpenLessonTool, which is built on the first click and reused for every
     * later click on this adapter.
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
