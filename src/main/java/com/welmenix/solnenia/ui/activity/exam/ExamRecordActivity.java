/*
 * Lists the user's attempts at one exam, using the exam name and id from the launching intent.
 * init requests the records through getExamRecord, gives non-null data to the adapter and
 * refreshes it. The adapter is attached as soon as the request is sent.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;

import com.welmenix.solnenia.databinding.ActivityExamRecordBinding;
import com.welmenix.solnenia.entity.request.ExamStartRequest;
import com.welmenix.solnenia.entity.response.RecordListResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.exam.ExamRecordAdapter;

public class ExamRecordActivity extends BaseToolBarActivity {

    /**
     * These keys have the same string values as those in ExamRankActivity, so the same extras can
     * feed either screen.
     */
    public static final String EXTRA_EXAM_NAME = "exam_name";
    public static final String EXTRA_EXAM_ID = "exam_id";
    ActivityExamRecordBinding binding;
    private ExamRecordAdapter recordAdapter;
    ExamPresenter examPresenter;


    private void init() {
        setTitleText("我的考试记录");
        examPresenter = new ExamPresenter(this);
        ExamStartRequest request = new ExamStartRequest();
        recordAdapter = new ExamRecordAdapter(this);
        Intent intent = getIntent();
        String examName = intent.getStringExtra(EXTRA_EXAM_NAME);
        // A missing id falls back to 0 and is still sent in the request.
        int examId = intent.getIntExtra(EXTRA_EXAM_ID, 0);
        binding.txtExamName.setText(examName);
        request.examId = examId;
        examPresenter.getExamRecord(request, new HandleErrorObserver<ApiResponse<RecordListResponse>>() {
            @Override
            public void onSuccess(ApiResponse<RecordListResponse> response) {
                RecordListResponse data = response.getData();
                // Null data leaves the list empty.
                if (data == null) return;
                recordAdapter.setData(data);
                recordAdapter.notifyDataSetChanged();
            }
        });
        // Attaching after the request is issued still works, because the callback only updates the
        // adapter's data and notifies it.
        binding.listRecord.setAdapter(recordAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExamRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
}
