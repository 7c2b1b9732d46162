/*
 * Fills a live-course row from a LiveDetailResponse. Beyond the lesson row's fields, it adds a
 * status line that switches between live now, a scheduled time and ended, with a matching icon and
 * text colour. Each branch sets text, colour and icon visibility, so a reused row keeps nothing
 * from its earlier item.
 */
package com.welmenix.solnenia.ui.adapter.studycentre;

import android.text.TextUtils;
import android.widget.ImageView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.glideOption.GlideOptions;

import java.util.List;

/**
 * Binds a LiveDetailResponse into a live-course row. It has the same cover, progress and expiry rules as
 * the lesson row, plus a live-status line.
 */
public class StudyCentreLiveAdapter extends BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> {
    OpenLessonTool openLessonTool;

    public StudyCentreLiveAdapter(List<LiveDetailResponse> datas) {
        super(R.layout.item_study_centre_live,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailResponse item) {
        ImageLoader.load(mContext, item.getCover(),(ImageView) helper.getView(R.id.img_lesson));
        helper.setText(R.id.txt_name,item.getName());
        // The null check lets a layout without the live icon view still bind. The icon is loaded
        // from a drawable with Glide's DATA disk cache strategy.
        ImageView iv = helper.getView(R.id.img_live_icon);
        if (iv != null) {
            ImageLoader.loadWithOptions(mContext, R.drawable.icon_living, GlideOptions.newOptions().diskCacheStrategy(DiskCacheStrategy.DATA), iv);
        }

        // Only a liveStatus of exactly "1" is the live-now case. Any other value falls through to
        // the scheduled-time or ended text.
        if(item.getLiveStatus().equals("1")){
            helper.setText(R.id.txt_time,"正在直播")
                    .setVisible(R.id.img_live_icon,true)
                    .setTextColor(R.id.txt_time,helper.getConvertView().getContext().getResources().getColor(R.color.appbasecolor));

        }else{
            if(!TextUtils.isEmpty(item.getLiveTime())){
                helper.setTextColor(R.id.txt_time,helper.getConvertView().getContext().getResources().getColor(R.color.appbasecolor))
                        .setText(R.id.txt_time,"直播时间:" + item.getLiveTime());
            }else{
                // With no live time the row is shown as ended, in the grey colour instead of the
                // base colour.
                helper.setTextColor(R.id.txt_time,helper.getConvertView().getContext().getResources().getColor(R.color.colora2a2a2))
                        .setText(R.id.txt_time,"课程已结束");
            }
            helper.setVisible(R.id.img_live_icon,false);
        }

        helper.setText(R.id.txt_study_pro,"课时进度:" + item.getProgress() + "%").setProgress(R.id.pro_study,item.getProgress(),100);
        if (TextUtils.isEmpty(item.getExpiryTime())) {
            helper.setText(R.id.txt_expiry_date, "");
            helper.setVisible(R.id.txt_expiry_date, false);
        } else if ("9999999999".equals(item.getExpiryTime())) {
            helper.setText(R.id.txt_expiry_date, "永久");
            helper.setVisible(R.id.txt_expiry_date, true);
        } else {
            try {
                // Same day count as the lesson row: epoch seconds to milliseconds, minus now,
                // rounded up to whole days, so 12 hours left shows 1 day. A non-numeric value is
                // caught and hides the label.
                helper.setText(R.id.txt_expiry_date, "有效期还剩" + (long) Math.ceil((Long.parseLong(item.getExpiryTime()) * 1000L - System.currentTimeMillis()) / 1000.0 / 60 / 60 / 24) + "天");
                helper.setVisible(R.id.txt_expiry_date, true);
            } catch (Exception e) {
                helper.setText(R.id.txt_expiry_date, "");
                helper.setVisible(R.id.txt_expiry_date, false);
            }
        }
        helper.setOnClickListener(R.id.content_view,new LiveClickListener(this,item));
    }
}
