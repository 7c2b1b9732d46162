/*
 * Lists a user's exam attempts from one RecordListResponse in a ListView. Each row shows a 1-based
 * index, the start date and time, the duration in whole minutes rounded up, and the score. An
 * analysis link in each row reopens that attempt in ExamActivity. Rows alternate backgrounds, and
 * scores under the response's pass mark are colored colorff6666. setData only replaces the
 * response, so a caller has to notify the adapter for the list to redraw.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.RecordListResponse;
import com.welmenix.solnenia.ui.activity.exam.ExamActivity;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.HtmlUtil;
import com.solnenia.commonutil.ScoreFormatter;

public class ExamRecordAdapter extends BaseAdapter {

    /**
     * Starts as an empty response so getCount works before setData; getCount and getItem allow a
     * null response or list, while getView is only reached for positions below getCount and reads
     * list directly.
     */
    private RecordListResponse recordResponse = new RecordListResponse();
    private Context context;

    public ExamRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(RecordListResponse recordResponse) {
        this.recordResponse = recordResponse;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (recordResponse != null && recordResponse.list != null) {
            count = recordResponse.list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object result = null;
        if (recordResponse != null && recordResponse.list != null) {
            result = recordResponse.list.get(position);
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;

        // A new row is inflated and its views are cached in the tag; a recycled row reuses the
        // cached views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_record_view, null);
            holder = new RecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }

        RecordListResponse.RecordItem recordItem = recordResponse.list.get(position);
        holder.noView.setText("" + (position + 1));
        holder.analysisView.setText(HtmlUtil.fromHtml("<u>查看解析<u/>"));
        // startTime is taken as seconds and multiplied by 1000L, so the product is computed as a
        // long rather than an int; the pattern puts the date on one line and the bracketed time on
        // the next.
        holder.timeView.setText(DateUtil.formatDate(recordItem.startTime * 1000L, "yyyy/MM/dd\n(HH:mm:ss)"));
        // usedTime is divided by 60 and rounded up, so 90 gives ceil(1.5) = 2 minutes.
        holder.userTimeView.setText((int) Math.ceil(recordItem.usedTime * 1.0 / 60.0) + "分钟");

        // A negative score shows 阅卷中 instead of a number.
        if (recordItem.score < 0) {
            holder.scoreView.setText("阅卷中");
        } else {
            holder.scoreView.setText(ScoreFormatter.format((double) recordItem.score) + "分");
        }

        // Color is decided apart from the text, so a negative score is compared with pass like any
        // other; with a pass of 0 or more it is also colored colorff6666.
        if (recordItem.score < recordResponse.pass) {
            holder.scoreView.setTextColor(context.getResources().getColor(R.color.colorff6666));
        } else {
            holder.scoreView.setTextColor(context.getResources().getColor(R.color.color333333));
        }

        if (position % 2 == 0) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.colorf5f5f5));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        // A new listener is made on each bind and captures this row's recordItem, so a recycled
        // row opens the record it now shows, with mode 2.
        holder.analysisView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExamActivity.class);
                intent.putExtra("id", recordItem.recordId);
                intent.putExtra("mode", 2);
                context.startActivity(intent);

            }
        });

        return convertView;
    }

    static class RecordViewHolder {
        TextView noView;
        TextView analysisView;
        TextView timeView;
        TextView userTimeView;
        TextView scoreView;

        RecordViewHolder(View view) {
            this.noView = (TextView) view.findViewById(R.id.txt_no);
            this.timeView = (TextView) view.findViewById(R.id.txt_time);
            this.userTimeView = (TextView) view.findViewById(R.id.txt_user_time);
            this.scoreView = (TextView) view.findViewById(R.id.txt_score);
            this.analysisView = (TextView) view.findViewById(R.id.btn_analysis);
        }
    }
}
