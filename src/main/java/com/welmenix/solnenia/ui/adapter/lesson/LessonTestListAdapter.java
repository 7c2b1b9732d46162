/*
 * Backs a ListView of lesson tests in which each row shows a test's title, answered and total
 * counts, a state background and a rate line. Tapping a row opens TestActivity for that test.
 * Callers supply the list, lesson id and purchase flag through setters. The click listener reads
 * lessonId and isBuy when the tap happens, not when the row was drawn. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LessonTestData;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.test.TestActivity;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LessonTestListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so getCount works before setList. setList swaps in the caller's list as given
     * and does not itself refresh the view. A null list makes getCount throw.
     */
    private List<LessonTestData> list = new ArrayList<>();
    private String lessonId;
    /**
     * Defaults to true, so rows open tests until setIsBuy(false) is called.
     */
    private boolean isBuy=true;

    public LessonTestListAdapter(Context context) {

        this.context = context;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
    
    public void setList(List<LessonTestData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view!=null){
            holder=(ViewHolder)view.getTag();
        }else{
            view= LayoutInflater.from(context).inflate(R.layout.item_lesson_test,null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }
        final LessonTestData data=list.get(i);
        holder.txtTitle.setText(data.title);

        // Correct answers as a whole percent, truncated by integer division: 7 right out of 9
        // gives 700/9 = 77. A zero courseNumber leaves the percent at 0 rather than dividing by
        // zero.
        int percent=0;
        if(data.courseNumber!=0){
            percent=data.exerciseTrue*100/data.courseNumber;
        }
        // State 3 shows the percent in the rate format string, and state 2 shows fixed text. Any
        // other state clears the text, so a recycled row keeps none of its old rate.
        if (data.state == 3) {
            holder.imgStudyState.setBackgroundResource(R.drawable.img_test_state_done);
            holder.txtRate.setTextColor(context.getResources().getColor(R.color.colorff6666));
            holder.txtRate.setText(String.format(context.getResources().getString(R.string.txt_rate_done), percent));
        } else if(data.state == 2){
            holder.imgStudyState.setBackgroundResource(R.drawable.img_test_state_doing);
            holder.txtRate.setTextColor(context.getResources().getColor(R.color.color04a7ec));
            holder.txtRate.setText(R.string.txt_rate_doing);
        }else{
            holder.imgStudyState.setBackgroundResource(R.drawable.img_test_state_not_done);
            holder.txtRate.setTextColor(context.getResources().getColor(R.color.coloracacac));
            holder.txtRate.setText(""); }
            // Set for every state, for example "4/10" for exerciseNumber 4 and courseNumber 10.
            holder.txtTestNum.setText(data.exerciseNumber+ "/"+ data.courseNumber);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap from a logged-out user does nothing. If the course is not bought, only a
                // toast appears.
                if(UserInfoManager.getInstance().isLogin()){
                    if(!isBuy){
                        ToastUtil.show(context,"您未购买该课程");
                    }else {
                        Intent intent = new Intent(context, TestActivity.class);
                        intent.putExtra("data", data);
                        intent.putExtra("id",lessonId);
                        // Mode 1 is sent only for a finished test (state 3), and mode 0 for every
                        // other state.
                        if (data.state != 3) {
                            intent.putExtra("mode", 0);
                        } else {
                            intent.putExtra("mode", 1);
                        }
                        context.startActivity(intent);
                    }
                }

            }
        });

        return view;
    }

    /**
     * The Boolean argument is unboxed on assignment, so passing null throws.
     */
    public void setIsBuy(Boolean isBuy){
        this.isBuy=isBuy;

    }

    /**
     * ButterKnife.bind fills these fields through the companion binding class, which looks each
     * one up by its id.
     */
    static class ViewHolder {
        @BindView(R.id.img_study_state)
        TextView imgStudyState;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_test_num)
        TextView txtTestNum;
        @BindView(R.id.txt_rate)
        TextView txtRate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
