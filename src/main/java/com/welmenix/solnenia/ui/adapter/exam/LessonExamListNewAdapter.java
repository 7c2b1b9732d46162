/*
 * A list adapter for exams. Each row sets its labels and its secondary button from the item's
 * status and num fields. The entry button either reopens a finished attempt or asks ExamPresenter
 * whether the exam can be entered. ExamEntryObserver then acts on the reply: it opens the info or
 * exam screen, or shows a message. On status 5 it also submits an empty answer set through
 * ExamRefreshObserver, which may call the enter-exam listener.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.request.ExamDetailRequest;
import com.welmenix.solnenia.entity.request.SubmitAnswerRequest;
import com.welmenix.solnenia.entity.response.ApiResult;
import com.welmenix.solnenia.entity.response.ExamSummaryResponse;
import com.welmenix.solnenia.manager.AnswerCache;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.ui.activity.exam.ExamActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamInfoActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamRankActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamRecordActivity;
import com.welmenix.solnenia.ui.dialog.SolneNiaMessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ScoreFormatter;

import java.util.ArrayList;

public class LessonExamListNewAdapter extends BaseQuickAdapter<ExamSummaryResponse, BaseViewHolder> {
    /**
     * Package-visible because ExamRefreshObserver reads it when a submit reply arrives.
     */
    OnEnterExamListener onEnterExamListener;
    /**
     * Created lazily on the first entry request. ExamEntryObserver later reuses it for the
     * status-5 submit, which relies on enterExam having set it first.
     */
    ExamPresenter presenter;

    public LessonExamListNewAdapter(ArrayList<ExamSummaryResponse> dataList) {
        super(R.layout.item_lesson_exam_list_new, dataList);

    }

    @Override
    protected void convert(BaseViewHolder helper, ExamSummaryResponse item) {

        helper.setText(R.id.txt_name, item.title);
        helper.setText(R.id.txt_exam_time, item.time + "分钟");
        helper.setText(R.id.txt_exam_total_score, "共" + ScoreFormatter.format(item.total) + "分");
        helper.setText(R.id.txt_ques_nom, "(共" + item.exam_all_ques_num + "道题)");
        // For status 2, num 1 shows the rank button and any other num shows the record button. For
        // status 1, num 1 hides the button and any other num shows the record button. Every other
        // status hides the button.
        if (item.status == 2) {
            if (item.num == 1) {
                helper.setText(R.id.btn_check_info, "查看排名");
                helper.setImageResource(R.id.iv_exam_state, R.drawable.img_check_analysis);
            } else {
                helper.setText(R.id.btn_check_info, "查看记录");
                helper.setImageResource(R.id.iv_exam_state, R.drawable.img_exam_start);
            }
            helper.setVisible(R.id.btn_check_info, true);
        } else if (item.status == 1) {
            if (item.num == 1) {
                helper.setVisible(R.id.btn_check_info, false);
                helper.setImageResource(R.id.iv_exam_state, R.drawable.img_check_analysis);
            } else {
                helper.setVisible(R.id.btn_check_info, true);
                helper.setText(R.id.btn_check_info, "查看记录");
                helper.setImageResource(R.id.iv_exam_state, R.drawable.img_exam_start);
            }

        } else if (item.status == 3) {
            helper.setVisible(R.id.btn_check_info, false);
            helper.setImageResource(R.id.iv_exam_state, R.drawable.img_exam_start);
        } else {
            helper.setVisible(R.id.btn_check_info, false);
            helper.setImageResource(R.id.iv_exam_state, R.drawable.img_exam_start);
        }
        // Listeners are set again on every bind because rows are recycled, so an old lambda must
        // not keep a stale item.
        helper.setOnClickListener(R.id.btn_check_info, v -> openRecordOrRank(item,v));
        helper.setOnClickListener(R.id.btn_entry_exam, v -> enterExam(item,v));
    }

    private void openRecordOrRank(ExamSummaryResponse item,View v) {
        // Ignores rapid repeated taps so that only one screen is started.
        if (ClickUtils.isFastClick()) return;
        // The num == 1 test here matches the label choice in convert: rank for num 1, records
        // otherwise.
        if (item.num == 1) {
            Intent intent = new Intent(mContext, ExamRankActivity.class);
            intent.putExtra("exam_id", item.exam_id);
            intent.putExtra("exam_name", item.title);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ExamRecordActivity.class);
            intent.putExtra("exam_id", item.exam_id);
            intent.putExtra("exam_name", item.title);
            mContext.startActivity(intent);
        }
    }

    private void enterExam(ExamSummaryResponse item, View v) {
        if (ClickUtils.isFastClick()) return;
        // When num is 1 and status is 1 or 2, the exam opens in mode 2 using the record id rid.
        // Any other combination goes through the server check using exam_id.
        if (item.num == 1 && (item.status == 2 || item.status == 1)) {
            Intent intent = new Intent(mContext, ExamActivity.class);
            intent.putExtra("id", item.rid);
            intent.putExtra("mode", 2);
            mContext.startActivity(intent);
        } else {
            if (presenter == null) presenter = new ExamPresenter(mContext);
            ExamDetailRequest request = new ExamDetailRequest();
            request.examId = item.exam_id;
            request.extraText = item.title;
            presenter.getExamDemand(request, new ExamEntryObserver(this,item));
        }

    }


    public interface OnEnterExamListener {
        void onEnterExam();
    }

    public void setOnEnterExamListener(OnEnterExamListener o) {
        this.onEnterExamListener = o;
    }

    /**
     * Static, so it holds the adapter and the row item explicitly rather than through an implicit
     * outer reference.
     */
    static class ExamEntryObserver extends HandleErrorObserver<ApiResponse<ApiResult>> {
        final LessonExamListNewAdapter adapter;
        final ExamSummaryResponse item;

        ExamEntryObserver(LessonExamListNewAdapter adapter,ExamSummaryResponse item) {
            this.adapter=adapter;
            this.item=item;
        }

        @Override
        public void onSuccess(ApiResponse<ApiResult> apiResultApiResponse) {
            ApiResult result = apiResultApiResponse.getData();
                    // Status 0 opens the info screen with exam_id. Status 6 opens the exam screen
                    // in mode 0. Any other status shows the server message in a dialog.
                    if (result.status == 0) {
                        Intent intent = new Intent(adapter.mContext, ExamInfoActivity.class);
                        intent.putExtra("id", item.exam_id);
                        intent.putExtra("title", item.title);
                        adapter.mContext.startActivity(intent);
                    } else if (result.status == 6) {
                        Intent intent = new Intent(adapter.mContext, ExamActivity.class);
                        intent.putExtra("id", item.exam_id);
                        intent.putExtra("mode", 0);
                        adapter.mContext.startActivity(intent);
                    } else {
                        // Skips the dialog when the context is an Activity that is finishing or
                        // destroyed. A context that is not an Activity still gets the dialog.
                        if (!((adapter.mContext instanceof Activity) && (((Activity) adapter.mContext).isFinishing() || ((Activity) adapter.mContext).isDestroyed()))) {
                            SolneNiaMessageDialog dialog = new SolneNiaMessageDialog(adapter.mContext);
                            dialog.setMessage(result.message)
                                    .setButtonTextRes(R.string.txt_sure)
                                    .setSureListener((v) -> dialog.dismiss())
                                    .bindViews();
                            dialog.show();
                            // Status 5 submits an empty answer list for the returned rid and
                            // clears the locally cached answers for that exam and rid. The submit
                            // reply may then trigger the enter-exam listener.
                            if (result.status == 5) {
                                SubmitAnswerRequest request = new SubmitAnswerRequest();
                                request.rid = result.rid;
                                request.submitAnswers = new ArrayList<>();
                                adapter.presenter.submitExam(request, new ExamRefreshObserver(this));
                                AnswerCache.getInstance().clearAnswers(adapter.mContext, item.exam_id, result.rid);
                            }
                        }
                    }

        }

    }

}
