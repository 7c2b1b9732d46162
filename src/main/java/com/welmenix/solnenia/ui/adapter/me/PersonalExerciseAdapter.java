/*
 * Shows one row per exercise set in a ListView-style list, with its title, a "done/total" label
 * and a progress bar. Tapping a row opens MyTestListActivity for that set's id and title. Rows are
 * recycled through a ViewHolder kept in the view's tag, and the list is replaced wholesale by
 * setList.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.PersonalExerciseData;
import com.welmenix.solnenia.ui.activity.test.MyTestListActivity;
import com.solnenia.commonutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalExerciseAdapter  extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount returns 0 until setList supplies data.
     */
    private List<PersonalExerciseData> list = new ArrayList<>();
    public PersonalExerciseAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, and a null list makes getCount throw. BaseAdapter
     * redraws only after notifyDataSetChanged, so the caller must call it after setting a new
     * list.
     */
    public void setList(List<PersonalExerciseData> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the row id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so no new lookups are needed.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_test_lesson, null);
            holder = new ViewHolder( convertView);
            convertView.setTag(holder);
            // The progress is shown as a percentage, so the maximum is set once when the row is
            // first inflated.
            holder.proTest.setMax(100);
        }
        final PersonalExerciseData data = list.get(position);
        // The listener is set again on every bind, because a recycled row must open the set now
        // shown in it, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within ClickUtils' fast-click window are dropped, so only one
                // screen is opened.
                if (ClickUtils.isFastClick()) return;
                Intent intent = new Intent(context,MyTestListActivity.class);
                intent.putExtra(MyTestListActivity.ID,"" + data.id);
                intent.putExtra(MyTestListActivity.TITLE,data.title);
                context.startActivity(intent);
            }
        });
        holder.txtTitle.setText(data.title);
        holder.txtTestNum.setText("题库完成" + data.do_count + "/" + data.count);
        // A set with no questions is shown as full, which also avoids dividing by zero. Otherwise
        // integer math rounds down: 3 done of 8 gives 300 / 8 = 37.
        if (data.count <= 0)
            holder.proTest.setProgress(100);
        else
            holder.proTest.setProgress(data.do_count * 100 / data.count);


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.icon_next)
        TextView iconNext;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.pro_test)
        ProgressBar proTest;
        @BindView(R.id.txt_test_num)
        TextView txtTestNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
