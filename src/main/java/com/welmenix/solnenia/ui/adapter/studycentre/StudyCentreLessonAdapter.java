/*
 * Fills one study-centre lesson row from a LiveDetailResponse: cover, name, last-studied line,
 * progress bar and an expiry label, then a click handler bound to that row's item. The adapter
 * base class calls convert on each bind, so everything written depends on the current item only.
 */
package com.welmenix.solnenia.ui.adapter.studycentre;

import android.text.TextUtils;
import android.widget.ImageView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ImageLoader;

import java.util.List;

/**
 * Binds one LiveDetailResponse into a study-centre lesson row. Every view is written on each bind, blanks
 * included, because rows are reused.
 */
public class StudyCentreLessonAdapter extends BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> {

    OpenLessonTool openLessonTool;
    public StudyCentreLessonAdapter(List<LiveDetailResponse> datas) {
        super(R.layout.item_study_centre_lesson,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailResponse item) {
        ImageLoader.load(mContext,item.getCover(),(ImageView) helper.getView(R.id.img_lesson));
        helper.setText(R.id.txt_name,item.getName());
        if(TextUtils.isEmpty(item.getCurrentStudy())){
            helper.setText(R.id.txt_cur_study,"");
        }else{
            helper.setText(R.id.txt_cur_study,"最近学习:"+ item.getCurrentStudy());
        }
        // Progress is treated as a percentage: the bar maximum is fixed at 100 and the label
        // appends a percent sign to the same value.
        helper.setText(R.id.txt_study_pro,"学习进度:" + item.getProgress() + "%").setProgress(R.id.pro_study,item.getProgress(),100);

        if (TextUtils.isEmpty(item.getExpiryTime())) {
            helper.setText(R.id.txt_expiry_date, "");
            helper.setVisible(R.id.txt_expiry_date, false);
        } else if ("9999999999".equals(item.getExpiryTime())) {
            helper.setText(R.id.txt_expiry_date, "永久");
            helper.setVisible(R.id.txt_expiry_date, true);
        } else {
            try {
                // Expiry is read as epoch seconds, turned into milliseconds, and the gap to now is
                // rounded up to whole days. For example, 36 hours left gives 1.5, shown as 2 days,
                // and a time already passed can give 0 or a negative count.
                helper.setText(R.id.txt_expiry_date, "有效期还剩" + (long) Math.ceil((Long.parseLong(item.getExpiryTime()) * 1000L - System.currentTimeMillis()) / 1000.0 / 60 / 60 / 24) + "天");
                helper.setVisible(R.id.txt_expiry_date, true);
            } catch (Exception e) {
                helper.setText(R.id.txt_expiry_date, "");
                helper.setVisible(R.id.txt_expiry_date, false);
            }
        }
        helper.setOnClickListener(R.id.content_view,new LessonClickListener(this,item));
    }
}
