/*
 * Shows the ranking for one exam, taking the exam name and id from the launching intent. init
 * sends the id through getExamRank and hands non-null data to the list adapter, then refreshes it.
 * The adapter is attached right after the request starts, so the list fills in when the response
 * arrives.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;

import com.welmenix.solnenia.databinding.ActivityExamRankBinding;
import com.welmenix.solnenia.entity.request.ExamScoreRequest;
import com.welmenix.solnenia.entity.response.RankResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.exam.ExamRankAdapter;

public class ExamRankActivity extends BaseToolBarActivity {

    /**
     * Extra keys that callers use to pass the exam name and id.
     */
    public static final String EXTRA_EXAM_NAME = "exam_name";
    public static final String EXTRA_EXAM_ID = "exam_id";
    ActivityExamRankBinding binding;
    private ExamRankAdapter rankAdapter;
    ExamPresenter examPresenter;

    private void init() {
        setTitleText("考试排名");
        examPresenter = new ExamPresenter(this);
        ExamScoreRequest request = new ExamScoreRequest();
        rankAdapter = new ExamRankAdapter(this);
        Intent intent = getIntent();
        String examName = intent.getStringExtra(EXTRA_EXAM_NAME);
        // A missing id falls back to 0 and is still sent in the request.
        int examId = intent.getIntExtra(EXTRA_EXAM_ID, 0);
        binding.txtExamName.setText(examName);
        request.examId = examId;
        examPresenter.getExamRank(request, new HandleErrorObserver<ApiResponse<RankResponse>>() {
            @Override
            public void onSuccess(ApiResponse<RankResponse> response) {
                RankResponse data = response.getData();
                // Null data leaves the list empty.
                if (data == null) return;
                rankAdapter.setData(data);
                rankAdapter.notifyDataSetChanged();
            }
        });
        // Attaching after the request is issued still works, because the callback only updates the
        // adapter's data and notifies it.
        binding.listRank.setAdapter(rankAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExamRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
}
