/*
 * Shows up to two live-lesson cards in a RecyclerView. Each bind sets photo, title and teacher,
 * then switches status text, color, icon and time text on live_status. Tapping a card opens
 * LessonIntroduceActivity with that lesson's id.
 */
package com.welmenix.solnenia.ui.adapter.index;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;
import com.solnenia.commonView.roundimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class IndexLiveItemAdapter extends RecyclerView.Adapter<IndexLiveItemAdapter.ViewHolder>{
    private List<LessonInfo> dataList=new ArrayList<>();
    private Context context;
    public IndexLiveItemAdapter(Context context){
        this.context=context;
    }
    /**
     * Replaces the list reference without notifying the RecyclerView.
     */
    public void setDataList(List<LessonInfo> dataList){
        this.dataList=dataList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_live_video,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GlideUtil.displayImage(context,dataList.get(position).getPhoto(),holder.imgLesson);
        holder.txtName.setText(dataList.get(position).getTitle());
        holder.txtPeople.setText("讲师:"+dataList.get(position).getTeacher());
        // Only the exact string "0" counts as not live. Any other value, including an empty
        // string, takes the live branch, and a null status throws here.
        if(dataList.get(position).getLive_status().equals("0")){
            holder.txtTime.setText("暂无直播");
            holder.txtLiveTime.setText(dataList.get(position).getLive_time());
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.coloracacac));
            holder.imgLiveIcon.setImageResource(R.drawable.ic_no_live_play);
        }else{
            holder.txtTime.setText("正在直播");
            holder.txtLiveTime.setText("");
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.color04a7ec));
            holder.imgLiveIcon.setImageResource(R.drawable.ic_living);
        }
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from dataList when clicked, not when bound, so it uses whatever
                // list is set at that moment for this position.
                String id=dataList.get(position).getId();
                Intent intent=new Intent(context, LessonIntroduceActivity.class);
                intent.putExtra("id",id);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Shows at most two cards: 5 lessons give 2, 1 gives 1.
        return Math.min(dataList.size(),2);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_lesson)
        RoundedImageView imgLesson;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_people)
        TextView txtPeople;
        @BindView(R.id.txt_live_time)
        TextView txtLiveTime;
        @BindView(R.id.img_live_icon)
        ImageView imgLiveIcon;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.content_view)
        LinearLayout contentView;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
