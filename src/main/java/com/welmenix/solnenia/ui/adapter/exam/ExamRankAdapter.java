/*
 * Shows an exam leaderboard in a ListView from one RankResponse: its list supplies the rows and
 * its pass mark decides how scores are colored. Each row shows a 1-based rank, the name, time in
 * whole minutes rounded up and a formatted score. Rows alternate backgrounds, and the current
 * user's row is drawn in appbasecolor. setData only swaps the response, so callers must call
 * notifyDataSetChanged themselves to redraw.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.RankResponse;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.solnenia.commonutil.ScoreFormatter;

public class ExamRankAdapter extends BaseAdapter {

    /**
     * Starts as an empty response so getCount works before setData; getCount and getItem allow a
     * null response or list, while getView is only reached for positions below getCount and reads
     * list directly.
     */
    private RankResponse rankResponse = new RankResponse();
    private Context context;

    public ExamRankAdapter(Context context) {
        this.context = context;
    }

    public void setData(RankResponse rankResponse) {
        this.rankResponse = rankResponse;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (rankResponse != null && rankResponse.list != null) {
            count = rankResponse.list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object result = null;
        if (rankResponse != null && rankResponse.list != null) {
            result = rankResponse.list.get(position);
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankViewHolder holder;

        // A new row is inflated and its views are cached in the tag; a recycled row reuses the
        // cached views and skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_rank_view, null);
            holder = new RankViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RankViewHolder) convertView.getTag();
        }


        RankResponse.RankItem rankItem = rankResponse.list.get(position);
        // Rank is taken from list position, so the order of list is treated as the ranking;
        // position 0 shows 第1名.
        holder.noView.setText("第" + (position+1) + "名");

        holder.nameView.setText(rankItem.uname);
        // usedTime is divided by 60 and rounded up, so 61 gives ceil(1.0167) = 2 minutes, 120
        // gives exactly 2, and 0 gives 0.
        holder.timeView.setText((int) Math.ceil(rankItem.usedTime * 1.0 / 60.0) + "分钟");
        holder.scoreView.setText(ScoreFormatter.format((double)rankItem.score) + "分");

        // A null id is replaced so the equals checks below can run without a null test.
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        if (userId == null) {
            userId = "";
        }

        //背景颜色变化
        if (position % 2 == 0) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.colorf5f5f5));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        // uid is turned into a string by concatenation so it can be compared with the stored id
        // text.
        if (userId.equals("" + rankResponse.list.get(position).uid)) {
            holder.timeView.setTextColor(context.getResources().getColor(R.color.appbasecolor));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.appbasecolor));
            holder.noView.setTextColor(context.getResources().getColor(R.color.appbasecolor));
        } else {
            holder.timeView.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.noView.setTextColor(context.getResources().getColor(R.color.color333333));
        }

        //成绩颜色变化
        if (rankItem.score < rankResponse.pass) {
            holder.scoreView.setTextColor(context.getResources().getColor(R.color.colorff6666));
        } else {
            if (userId.equals("" + rankResponse.list.get(position).uid)) {
                holder.scoreView.setTextColor(context.getResources().getColor(R.color.appbasecolor));
            } else {
                holder.scoreView.setTextColor(context.getResources().getColor(R.color.color333333));
            }
        }

        return convertView;
    }

    static class RankViewHolder {
        TextView noView;
        TextView nameView;
        TextView scoreView;
        TextView timeView;

        RankViewHolder(View view) {
            this.noView = (TextView)view.findViewById(R.id.txt_no);
            this.nameView = (TextView)view.findViewById(R.id.txt_name);
            this.scoreView = (TextView)view.findViewById(R.id.txt_score);
            this.timeView = (TextView)view.findViewById(R.id.txt_time);
        }
    }
}
