/*
 * Lists lesson cards in a RecyclerView, showing at most four. Each bind loads the photo, sets
 * title and teacher text, and makes the card open LessonIntroduceActivity with that lesson's id.
 */
package com.welmenix.solnenia.ui.adapter.index;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;
import com.solnenia.commonView.roundimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class IndexLessonItemAdapter extends RecyclerView.Adapter<IndexLessonItemAdapter.ViewHolder>{
    private List<LessonInfo> dataList=new ArrayList<>();
    private Context context;
    public IndexLessonItemAdapter(Context context){
        this.context=context;
    }
    /**
     * Stores the given list as is, without notifying the RecyclerView; the caller must refresh it.
     */
    public void setDataList(List<LessonInfo> dataList){
        this.dataList=dataList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false applies the parent's layout params without
        // adding the view twice.
        View view= LayoutInflater.from(context).inflate(R.layout.item_lesson_view,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LessonInfo lessonInfo=dataList.get(position);
        GlideUtil.displayImage(context,lessonInfo.getPhoto(),holder.imgLesson);
        // The teacher line is a fixed label followed by the value passed through
        // StringUtil.getValue.
        holder.txtLessonName.setText(StringUtil.getValue(lessonInfo.getTitle()));
        holder.txtLessonTeacherName.setText("讲师:"+StringUtil.getValue(lessonInfo.getTeacher()));
        // lessonInfo is captured when bound, so a click opens the lesson that was shown, even if
        // the list is later replaced.
        holder.conItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, LessonIntroduceActivity.class);
                intent.putExtra("id",lessonInfo.getId());
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Caps the visible count: 7 lessons show 4, and 3 show 3.
        return Math.min(dataList.size(),4);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_lesson)
        RoundedImageView imgLesson;
        @BindView(R.id.txt_lesson_name)
        TextView txtLessonName;
        @BindView(R.id.txt_lesson_teacher_name)
        TextView txtLessonTeacherName;
        @BindView(R.id.con_item)
        LinearLayout conItem;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
