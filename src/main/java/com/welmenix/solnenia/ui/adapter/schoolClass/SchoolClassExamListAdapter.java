/*
 * Binds ExamResult items to exam rows and handles each row's two buttons. The record button opens
 * a rank screen when num is 1 and a record list otherwise. The entry button opens a finished exam
 * for review directly, refuses entry when the class has ended, or asks ExamPresenter for the
 * exam's state. That reply goes to ExamEntryObserver, which reads classEnded, presenter and
 * listener from this adapter and starts the next screen. The owner sets classEnded and may
 * register an ExamCompleteListener, which is called after a pending record is submitted
 * successfully.
 */
package com.welmenix.solnenia.ui.adapter.schoolClass;

import android.content.Intent;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.request.ExamDetailRequest;
import com.welmenix.solnenia.entity.response.ExamResult;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.ui.activity.exam.ExamActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamRankActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamRecordActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ScoreFormatter;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

public class SchoolClassExamListAdapter extends BaseQuickAdapter<ExamResult, BaseViewHolder> {

    /**
     * Read both here before the state query and again by ExamEntryObserver when the server reports
     * status 0.
     */
    public boolean classEnded = false;
    /**
     * Created on the first entry tap using the adapter's context. ExamEntryObserver reuses it for
     * the submit, so it is package-visible.
     */
    ExamPresenter presenter;
    /**
     * May stay null; ExamReloadObserver checks for null before calling it.
     */
    ExamCompleteListener listener;


    public SchoolClassExamListAdapter( ArrayList<ExamResult> data) {
        super(R.layout.item_school_class_exam_list, data);
    }

    private void openExamRecord(ExamResult exam, View view) {
        // The fast-click guard drops rapid repeat taps, so only one screen is started.
        if(ClickUtils.isFastClick())
            return;
        // Both targets receive the same exam_id and exam_name extras; only the destination screen
        // depends on num.
        if(exam.num==1) {
            Intent intent = new Intent(mContext, ExamRankActivity.class);
            intent.putExtra("exam_id", exam.exam_id);
            intent.putExtra("exam_name", exam.title);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ExamRecordActivity.class);
            intent.putExtra("exam_id", exam.exam_id);
            intent.putExtra("exam_name", exam.title);
            mContext.startActivity(intent);
        }
    }

    private void enterExam(ExamResult exam, View view) {
        if(ClickUtils.isFastClick())
            return;
        if(exam.num==1) {
           // When num is 1 and status is 2 or 1, the finished exam opens in mode 2 without asking
           // the server. Here the "id" extra carries the record rid, whereas ExamEntryObserver
           // passes exam_id under the same key.
           if(exam.status==2 || exam.status==1) {//答题已完成
                Intent intent = new Intent(mContext, ExamActivity.class);
                intent.putExtra("id", exam.rid);
                intent.putExtra("mode", 2);
                mContext.startActivity(intent);
                return;
            }
        }
        // When the class has ended, statuses 3 and 2 are refused locally, and other statuses still
        // query the server. A status-2 exam with num 1 has already returned above, so here status
        // 2 is blocked only for other num values.
        if (classEnded) {
            if(exam.status==3||exam.status==2)
            {
                ToastUtil.show(mContext, "班级已结束");
                return;
            }
        }

        if(presenter==null)
            presenter = new ExamPresenter(mContext);
        //查询考试状态
        final ExamDetailRequest request = new ExamDetailRequest();
        // The title travels as extraText alongside the exam id.
        request.examId = exam.exam_id;
        request.extraText = exam.title;
        // The observer keeps this adapter and this exam, so its routing uses the row that was
        // tapped.
        presenter.getExamDemand(request, new ExamEntryObserver(this, exam));
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamResult exam) {

        helper.setText(R.id.txt_name, exam.title).
                setText(R.id.txt_exam_class, "(共"+exam.exam_all_ques_num+"道题)").
                setText(R.id.txt_exam_time, exam.time+"分钟").
                setText(R.id.icon_exam_total_score, "共"+ ScoreFormatter.format(exam.total)+"分").
                setImageResource(R.id.icon_exam_class, exam.category==1?R.drawable.icon_exam_random:R.drawable.icon_exam_fixed);

        // Status 2 is done and shows the score, 1 awaits review, 3 shows no score, and any other
        // value shows "考试中". Each branch sets the button visibility and text so recycled rows stay
        // consistent.
        if(exam.status==2) {//答题已完成
            if(exam.num==1) {
                helper.setText(R.id.btn_check_info, "查看排名");
                helper.setImageResource(R.id.iv_exam_state, R.drawable.img_check_analysis);
            }else {

                helper.setText(R.id.btn_check_info, "查看记录");
                helper.setImageResource(R.id.iv_exam_state, R.drawable.img_exam_start);
            }
            helper.setVisible(R.id.btn_check_info, true);
            helper.setText(R.id.txt_score, "成绩:" + ScoreFormatter.format(exam.score)+"分");
            // The score is dark when passed and red when not.
            if(exam.pass)
                helper.setTextColor(R.id.txt_score,mContext.getColor(R.color.color333333));
            else helper.setTextColor(R.id.txt_score,mContext.getColor(R.color.colorff6666));
        } else if(exam.status==1) {//待批阅
            // For an exam awaiting review with num 1, the record button is hidden, because there
            // is no rank to show yet.
            if(exam.num==1) {
                helper.setVisible(R.id.btn_check_info, false);
                helper.setImageResource(R.id.iv_exam_state, R.drawable.img_check_analysis);
            } else {
                helper.setVisible(R.id.btn_check_info, true);
                helper.setText(R.id.btn_check_info, "查看记录");
                helper.setImageResource(R.id.iv_exam_state, R.drawable.img_exam_start);
            }
            helper.setText(R.id.txt_score, "待批阅");
            helper.setTextColor(R.id.txt_score,mContext.getColor(R.color.color333333));
        } else if(exam.status==3) {
            helper.setVisible(R.id.btn_check_info, false);
            helper.setText(R.id.txt_score, "");
            helper.setImageResource(R.id.iv_exam_state, R.drawable.img_exam_start);
        } else {
            helper.setVisible(R.id.btn_check_info, false);
            helper.setText(R.id.txt_score, "考试中");
            helper.setTextColor(R.id.txt_score,mContext.getColor(R.color.color333333));
            helper.setImageResource(R.id.iv_exam_state, R.drawable.img_exam_start);
        }
        // Listeners are rebound on every bind, so a recycled row's buttons act on the exam now
        // shown.
        helper.setOnClickListener(R.id.btn_check_info, (v)->openExamRecord(exam, v))
                .setOnClickListener(R.id.btn_entry_exam, (v)->enterExam(exam, v));
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setCompleteListener(ExamCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Called by ExamReloadObserver when the empty-answer submit returns status 1.
     */
    public interface ExamCompleteListener {
        void onComplete();
    }
}
