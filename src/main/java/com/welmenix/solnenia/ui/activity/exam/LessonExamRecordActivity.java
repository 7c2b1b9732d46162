/*
 * Shows the exam records of the lesson whose id arrives under the "id" extra. The records are
 * requested once, when initView runs from onCreate, and the response replaces the adapter's rows.
 * An empty-state view is shown when there are none. Unlike the other exam screens, nothing is
 * requested again on resume, so the list stays as loaded while the activity lives.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityLessonExamRecordBinding;
import com.welmenix.solnenia.entity.request.LessonSchoolRequest;
import com.welmenix.solnenia.entity.response.ExamRecordResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.exam.LessonExamRecordAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class LessonExamRecordActivity extends BaseToolBarActivity {

    public static final String EXTRA_ID = "id";
    ActivityLessonExamRecordBinding binding;
    ExamPresenter presenter;

    private LessonExamRecordAdapter adapter;
    private String examId;

    private void initView() {
        setTitleText("考试记录");

        presenter = new ExamPresenter(this);
        // May be null when the extra is missing; the value is sent as lessonId without any check.
        examId = getIntent().getStringExtra(EXTRA_ID);

        adapter = new LessonExamRecordAdapter(new ArrayList<>());
        // Inflated against the list's parent to get layout params, but not attached. The adapter
        // receives it through setEmptyView.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) binding.recordList.getParent(), false);
        adapter.setEmptyView(emptyView);


        binding.recordList.setHasFixedSize(true);
        binding.recordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recordList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 10dp gap above every record except the first, so the gaps fall only
                // between rows.
                int pos = parent.getChildAdapterPosition(view);
                int s = DensityUtil.dp2px(LessonExamRecordActivity.this.context, 10);
                if (pos > 0) {
                    outRect.top = s;
                }
            }
        });
        binding.recordList.setAdapter(adapter);

        // Runs only after the adapter has been attached, so the response always has a list to
        // fill.
        loadRecords();
    }

    private void loadRecords() {
        LessonSchoolRequest request = new LessonSchoolRequest();
        request.lessonId = examId;

        presenter.getLessonRecords(request, new HandleErrorObserver<ApiResponse<ArrayList<ExamRecordResponse>>>() {

            @Override
            public void onSuccess(ApiResponse<ArrayList<ExamRecordResponse>> response) {
                ArrayList<ExamRecordResponse> data = response.getData();
                // When the server sends no list, the empty view stays up and no error is shown.
                if (data == null) return;

                adapter.setNewData(data);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads the list's views.
        binding = ActivityLessonExamRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }
}
