/*
 * Shows an exam's details before it starts and opens NormalExerciseActivity for it. The exam id
 * comes from the extraId extra. loadExamInfo fetches the exam again on every onResume and stores
 * it in exam. The start button reads that field, so it does nothing until a load has succeeded. A
 * failed load shows the error and closes the screen.
 */
package com.welmenix.solnenia.exercise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExerciseStartInfoBinding;
import com.welmenix.solnenia.entity.response.ExamDetail2;
import com.welmenix.solnenia.entity.response.ExamWrapper;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExercisePresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ToastUtil;

public class ExerciseStartInfoActivity extends BaseActivity {
    ActivityExerciseStartInfoBinding binding;
    ExercisePresenter presenter;
    /**
     * Null until a load succeeds. The start tap checks closed first, then unstarted.
     */
    ExamDetail2 exam = null;
    int examId;
    public static final String extraId = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExerciseStartInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        examId = getIntent().getIntExtra(extraId, -1);
        presenter = new ExercisePresenter(context);
        bindClicks(binding.btnBack, binding.btnStartExercise);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so the title, limits and status flags follow the server
        // each time the screen returns.
        loadExamInfo();
    }

    private void loadExamInfo() {
        presenter.getExamById(examId, new HandleErrorObserver<ApiResponse<ExamWrapper>>() {
            @Override
            public void showError(int errCode, String errMsg) {
                // Keeps the base error handling, then closes the screen.
                super.showError(errCode, errMsg);
                finish();
            }

            @Override
            public void onSuccess(ApiResponse<ExamWrapper> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                exam = response.getData().exam;
                if (exam == null) {
                    return;
                }
                binding.txtTitle.setText(exam.title);
                binding.txtTime.setText(exam.duration + "分钟");
                // A times value of 0 or less shows the unlimited label; a value of 3 shows "3次".
                binding.txtNum.setText(exam.times > 0 ? (exam.times + "次") : "无限次");
                binding.txtRemark.setRichText(exam.remark);
                binding.txtThought.setRichText(exam.thought);
            }
        });
    }

    @Override
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick())
            return;
        // The base handler runs only for taps that pass the fast-click check.
        super.onViewClicked(view);
        int id = view.getId();
        if (id != R.id.btn_back) {
            if (id == R.id.btn_start_exercise) {
                if (exam == null) {
                    return;
                }
                // closed is checked before unstarted, so an exam flagged both shows the "ended"
                // toast.
                if (exam.closed) {
                    ToastUtil.showToast(context, "考试已结束");
                    return;
                }
                if (exam.unstarted) {
                    ToastUtil.showToast(context, "考试尚未开始");
                    return;
                }
                Intent intent = new Intent(context, NormalExerciseActivity.class);
                // The key "id" matches NormalExerciseActivity.extraId.
                intent.putExtra("id", examId);
                context.startActivity(intent);
            }
        } else {
            finish();
        }
    }
}
