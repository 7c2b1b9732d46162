/*
 * Handles the server's reply to the exam-state query that the class exam list sends when the entry
 * button is tapped, and routes the learner according to the returned status. It reads the owning
 * adapter's context, classEnded flag and presenter. Through ExamReloadObserver it also reaches the
 * adapter's listener, so it must be built with the adapter that issued the query.
 */
package com.welmenix.solnenia.ui.adapter.schoolClass;

import android.content.Intent;

import com.welmenix.solnenia.entity.request.SubmitAnswerRequest;
import com.welmenix.solnenia.entity.response.ApiResult;
import com.welmenix.solnenia.entity.response.ExamResult;
import com.welmenix.solnenia.manager.AnswerCache;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.ui.activity.exam.ExamActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamInfoActivity;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

class ExamEntryObserver extends HandleErrorObserver<ApiResponse<ApiResult>> {
    final SchoolClassExamListAdapter adapter;
    final ExamResult examResult;
    ExamEntryObserver(SchoolClassExamListAdapter adapter, ExamResult exam) {
        this.adapter = adapter;
        this.examResult = exam;
    }

    @Override
    public void onSuccess(ApiResponse<ApiResult> value) {
        final ApiResult rs  = value.getData();
        // Status 0 opens the exam info screen unless the class has ended. Status 6 resumes the
        // exam in mode 0. Any other status only shows the server's message, apart from 5.
        if(rs.status==0) { //答题还未开始
            if(adapter.classEnded) {
                ToastUtil.show(adapter.mContext, "班级已结束");
                return;
            }
            Intent intent = new Intent(adapter.mContext, ExamInfoActivity.class);
            intent.putExtra("id", examResult.exam_id);
            intent.putExtra("title", examResult.title);
            adapter.mContext.startActivity(intent);
        } else if(rs.status==6) { //继续考试
            Intent intent = new Intent(adapter.mContext, ExamActivity.class);
            intent.putExtra("id", examResult.exam_id);
            intent.putExtra("mode", 0);
            adapter.mContext.startActivity(intent);
        } else {
            ToastUtil.show(adapter.mContext, rs.message);
            // For status 5 the record rs.rid is submitted with an empty answer list. The reply
            // goes to ExamReloadObserver, which may notify the adapter's listener.
            if(rs.status==5) {
                final SubmitAnswerRequest request = new SubmitAnswerRequest();
                request.rid = rs.rid;
                request.submitAnswers = new ArrayList<>();
                adapter.presenter.submitExam(request, new ExamReloadObserver(this));
                // Cached answers for this exam and record are cleared as soon as the submit call
                // is issued, whatever its later outcome.
                AnswerCache.getInstance().clearAnswers(adapter.mContext, examResult.exam_id, rs.rid);
            }
        }
    }
}
