/*
 * Shows one homework item by id. init reads the EXTRA_ID string, asks
 * SchoolClassPresenter.getHomeworkInfo for its details and passes the result to showHomework.
 * showHomework maps the report code to a ReportStatus. That status decides whether the student's
 * own answer and attachment sections are visible, and which colour the status text gets. Empty
 * text fields show the placeholder "暂无".
 */
package com.welmenix.solnenia.ui.activity.schoolClass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityHomeworkCheckBinding;
import com.welmenix.solnenia.entity.request.HomeworkRequest;
import com.welmenix.solnenia.entity.response.ExamAnswerDetail;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.SchoolClassPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;

import app.lesson.model.ReportStatus;

public class HomeworkCheckActivity extends BaseToolBarActivity {

    public static final String EXTRA_ID = "id";

    ActivityHomeworkCheckBinding binding;

    private SchoolClassPresenter presenter;

    private void init() {
        presenter = new SchoolClassPresenter(this);
        setTitleText("作业查看");
        String id = getIntent().getStringExtra(EXTRA_ID);
        // Without an id no request is sent, and the layout keeps its default content.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        HomeworkRequest request = new HomeworkRequest();
        request.homeworkId = id;
        presenter.getHomeworkInfo(request,new HandleErrorObserver<ApiResponse<ExamAnswerDetail>>() {
            @Override
            public void onSuccess(ApiResponse<ExamAnswerDetail> response) {
                showHomework(response.getData());
            }
        });
    }

    public void showHomework(ExamAnswerDetail answerDetail) {
        if (answerDetail == null) {
            return;
        }
        // This status controls both the section visibility below and the colour of the status
        // text.
        ReportStatus status = ReportStatus.fromType(answerDetail.report);
        // Before submission there is no student work, so both student sections are hidden and
        // their texts are left unset.
        if (status == ReportStatus.REPORT_NOT_SUB) {
            binding.conMyAffix.setVisibility(View.GONE);
            binding.conMyAnswer.setVisibility(View.GONE);
        } else {
            binding.conMyAnswer.setVisibility(View.VISIBLE);
            binding.conMyAffix.setVisibility(View.VISIBLE);
            // The student's attachment and answer are filled only in this branch, that is, for any
            // status other than not submitted.
            binding.txtHomeworkMyAffix.setText(TextUtils.isEmpty(answerDetail.stuFile) ? "暂无" : answerDetail.stuFile);
            binding.txtHomeworkMyAnswer.setText(TextUtils.isEmpty(answerDetail.stuAnswer) ? "暂无" : answerDetail.stuAnswer);
        }
        binding.txtHomeworkTitle.setText(TextUtils.isEmpty(answerDetail.title) ? "暂无" : answerDetail.title);
        binding.txtHomeworkContent.setText(TextUtils.isEmpty(answerDetail.content) ? "暂无" : answerDetail.content);
        binding.txtHomeworkAffix.setText(TextUtils.isEmpty(answerDetail.fileName) ? "暂无" : answerDetail.fileName);

        binding.txtHomeworkReport.setText(status.getName());

        // A missing evaluation shows the placeholder in grey. A present evaluation uses the normal
        // text colour.
        if (TextUtils.isEmpty(answerDetail.eval)) {
            binding.txtHomeworkRemark.setText("暂无");
            binding.txtHomeworkRemark.setTextColor(getResources().getColor(R.color.coloracacac));
        } else {
            binding.txtHomeworkRemark.setText(answerDetail.eval);
            binding.txtHomeworkRemark.setTextColor(getResources().getColor(R.color.color333333));
        }

        // Failed shows in red, not checked and not submitted show in grey, and every other status
        // uses the normal text colour.
        if (status == ReportStatus.REPORT_FAIL) {
            binding.txtHomeworkReport.setTextColor(getResources().getColor(R.color.colorff6666));
        } else if (status == ReportStatus.REPORT_NOT_CHECK || status == ReportStatus.REPORT_NOT_SUB) {
            binding.txtHomeworkReport.setTextColor(getResources().getColor(R.color.coloracacac));
        } else {
            binding.txtHomeworkReport.setTextColor(getResources().getColor(R.color.color333333));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeworkCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
}
