/*
 * Lists a lesson's exams of one type, chosen by the type_id extra, with the lesson's question
 * statistics shown at the top. On every resume, and whenever the adapter reports that an exam was
 * entered, loadData sends two separate requests: one for statistics and one for the exam list.
 * Either request may finish first. The list response replaces the adapter's contents.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityLessonExamListNewBinding;
import com.welmenix.solnenia.entity.request.LessonTypeRequest;
import com.welmenix.solnenia.entity.request.LessonTypeRequest2;
import com.welmenix.solnenia.entity.response.ExamSummaryResponse;
import com.welmenix.solnenia.entity.response.ExerciseStatistics;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.exam.LessonExamListNewAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class LessonExamListNewActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TYPE_ID = "type_id";

    ActivityLessonExamListNewBinding binding;

    private ExamPresenter presenter;
    private LessonExamListNewAdapter adapter;
    private String examId;
    private int typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLessonExamListNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadData();
    }

    private void initView() {
        Intent intent = getIntent();
        examId = intent.getStringExtra(EXTRA_ID);
        // -1 when the extra is missing; that value reaches the "全部习题" title branch and is sent to
        // the server as typeId.
        typeId = intent.getIntExtra(EXTRA_TYPE_ID, -1);

        presenter = new ExamPresenter(this);

        adapter = new LessonExamListNewAdapter(new ArrayList<>());
        // Inflated against the list's parent to get layout params, but not attached. The adapter
        // receives it through setEmptyView.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) binding.listLessonExam.getParent(), false);
        adapter.setEmptyView(emptyView);

        binding.listLessonExam.setHasFixedSize(true);
        binding.listLessonExam.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Every row, the first included, gets 10dp of space on its left, top and right, and none
        // at the bottom.
        binding.listLessonExam.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int s = DensityUtil.dp2px(LessonExamListNewActivity.this.context, 10);
                outRect.set(s, s, s, 0);
            }
        });

        // Entering an exam from a row runs both requests again, so the statistics and list refresh
        // without waiting for the next resume.
        adapter.setOnEnterExamListener(() -> {
            reloadData();
        });
        binding.listLessonExam.setAdapter(adapter);

        // The title depends only on typeId: 2, 1 and 3 each have their own text, and any other
        // value shows the catch-all title.
        if (typeId == 2) {
            binding.titleText.setText("综合测试");
        } else if (typeId == 1) {
            binding.titleText.setText("平时作业");
        } else if (typeId == 3) {
            binding.titleText.setText("阶段测试");
        } else {
            binding.titleText.setText("全部习题");
        }

        bindClicks(binding.backButton);
    }

    private void reloadData() {
        loadData();
    }


    private void loadData() {
        LessonTypeRequest request = new LessonTypeRequest();
        request.lessonId = examId;
        request.typeId = typeId;
        // Same statistics call as LessonExamInfoActivity, but filtered by this screen's typeId
        // instead of -1.
        presenter.getErrorCount(request, new HandleErrorObserver<ApiResponse<ExerciseStatistics>>(){

            @Override
            public void onSuccess(ApiResponse<ExerciseStatistics> response) {
                if (isFinishing()) return;
                ExerciseStatistics item = response.getData();
                if (item == null) {
                    binding.errorCountView.setStatistics(-1, -1, "");
                } else {
                    binding.errorCountView.setStatistics(item.countQues, item.errorQues, item.rate);
                }
            }
        });

        LessonTypeRequest2 request2 = new LessonTypeRequest2();
        request2.lessonId = examId;
        request2.typeId = typeId;
        presenter.getLessonExamList(request2, new HandleErrorObserver<ApiResponse<ArrayList<ExamSummaryResponse>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<ExamSummaryResponse>> response) {
                ArrayList<ExamSummaryResponse> data = response.getData();
                // A null list keeps the rows already shown, whereas null statistics still update
                // the view with -1 values.
                if (data == null) return;

                adapter.setNewData(data);
            }
        });
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            LessonExamListNewActivity.this.finish();
        }
    }
}
