/*
 * Lists lessons with their title and exam count. A tap opens LessonExamInfoActivity for that
 * lesson, passing its lesson_id and title as the extras id and title.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.content.Intent;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.CourseSummary;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.exam.LessonExamInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

public class ExamLessonListAdapter  extends BaseQuickAdapter<CourseSummary, BaseViewHolder> {

    public ExamLessonListAdapter(ArrayList<CourseSummary> data) {
        super(R.layout.item_exam_lesson_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSummary item) {
        // A count_exam of 3 shows as (共3场测试).
        helper.setText(R.id.txt_lesson_name, item.title)
                .setText(R.id.txt_test_num, "(共" + item.count_exam + "场测试)");
        // The whole row view is the click target, and it is rebound on each call so the listener
        // carries the item now shown.
        helper.getConvertView().setOnClickListener(v -> onExamClick(item, v));
    }

    private void onExamClick(CourseSummary item, View v) {
        // Rapid repeat taps, as judged by ClickUtils.isFastClick, are dropped before the login
        // check runs.
        if (ClickUtils.isFastClick())
            return;

        // A logged-out user gets a toast and the login screen instead, and this code does not open
        // the exam screen after login.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            ToastUtil.show(mContext, "请登录!");
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        Intent intent = new Intent(mContext, LessonExamInfoActivity.class);
        intent.putExtra("id", item.lesson_id);
        intent.putExtra("title", item.title);
        mContext.startActivity(intent);
    }
}
