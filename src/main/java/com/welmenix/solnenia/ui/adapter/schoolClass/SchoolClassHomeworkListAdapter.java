/*
 * Binds HomeworkResponse items to rows showing the title, the publish time and a report status.
 * The status label and colour come from ReportStatus.fromType(item.report). Tapping anywhere on a
 * row opens HomeworkCheckActivity with that homework's id.
 */
package com.welmenix.solnenia.ui.adapter.schoolClass;

import android.content.Intent;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.HomeworkResponse;
import com.welmenix.solnenia.ui.activity.schoolClass.HomeworkCheckActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ClickUtils;

import java.util.ArrayList;

import app.lesson.model.ReportStatus;

public class SchoolClassHomeworkListAdapter extends BaseQuickAdapter<HomeworkResponse, BaseViewHolder> {
    public SchoolClassHomeworkListAdapter( ArrayList<HomeworkResponse> data) {
        super(R.layout.item_school_class_homework_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeworkResponse item) {
        helper.setText(R.id.txt_homework_name, item.title).
                setText(R.id.txt_homework_timeline, "发布时间:"+item.timeline);
        ReportStatus status = ReportStatus.fromType(item.report);
        helper.setText(R.id.txt_report,status.getName());
        // A failed report is red, not-checked and not-submitted reports are grey, and every other
        // status uses dark text. Each branch sets a colour, so recycled rows never keep an old
        // one.
        if(status==ReportStatus.REPORT_FAIL) {
            helper.setTextColor(R.id.txt_report,mContext.getResources().getColor(R.color.colorff6666));
        }else if(status==ReportStatus.REPORT_NOT_CHECK || status==ReportStatus.REPORT_NOT_SUB) {
            helper.setTextColor(R.id.txt_report,mContext.getResources().getColor(R.color.coloracacac));
        }else helper.setTextColor(R.id.txt_report,mContext.getResources().getColor(R.color.color333333));
        // The listener is set on the whole row view at each bind and replaces the previous one, so
        // it always opens the item now shown.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so only one HomeworkCheckActivity is started.
                if(ClickUtils.isFastClick())
                    return;
                Intent intent = new Intent(mContext, HomeworkCheckActivity.class);
                intent.putExtra("id", item.homework_id);
                mContext.startActivity(intent);
            }
        });
    }
}
