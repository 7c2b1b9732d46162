/*
 * Acts as a lesson's exam hub: it reads the lesson id and title from the intent, shows question
 * statistics, and sends each button to another screen with that id. Statistics are fetched again
 * on every resume, so they reflect work done on the screens it opens. The random, chapter and
 * simulation buttons all open LessonExamListNewActivity and differ only in type_id: 3, 1 and 2.
 * The preference flag exam_open_collect is stored as true while the activity is set up in initView
 * and removed in onDestroy, so it is present only while this activity is alive.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityLessonExamInfoBinding;
import com.welmenix.solnenia.entity.request.LessonTypeRequest;
import com.welmenix.solnenia.entity.response.ExerciseStatistics;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.solnenia.commonutil.SpUtils;

public class LessonExamInfoActivity extends BaseActivity {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TITLE = "title";

    ActivityLessonExamInfoBinding binding;

    private ExamPresenter presenter;
    private String examId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLessonExamInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    public void onViewClicked(View view) {
        // A single Intent is shared by all cases; each case sets its target class before adding
        // extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_question_pool_collect:
                intent.setClass(this, ExamCollectTypeActivity.class);
                intent.putExtra(ExamCollectTypeActivity.EXTRA_LESSON_ID, examId);
                startActivity(intent);
                break;

            case R.id.btn_wrong_question:
                intent.setClass(this, LessonQuesErrorsListActivity.class);
                // The literal "id" matches EXTRA_ID in LessonExamListNewActivity and
                // LessonExamRecordActivity, which read it back as the lesson id.
                intent.putExtra("id", examId);
                startActivity(intent);
                break;

            case R.id.btn_question_pool_record:
                intent.setClass(this, LessonExamRecordActivity.class);
                intent.putExtra("id", examId);
                startActivity(intent);
                break;



            case R.id.btn_random_test:
                intent.setClass(this, LessonExamListNewActivity.class);
                intent.putExtra("id", examId);
                // In LessonExamListNewActivity, type 3 selects the "阶段测试" title, type 1 "平时作业" and
                // type 2 "综合测试".
                intent.putExtra("type_id", 3);
                startActivity(intent);
                break;

            case R.id.btn_chapter_test:
                intent.setClass(this, LessonExamListNewActivity.class);
                intent.putExtra("id", examId);
                intent.putExtra("type_id", 1);
                startActivity(intent);
                break;

            case R.id.btn_simulation:
                intent.setClass(this, LessonExamListNewActivity.class);
                intent.putExtra("id", examId);
                intent.putExtra("type_id", 2);
                startActivity(intent);
                break;

            case R.id.btn_rush_test:
                intent.setClass(this, ExamRushListActivity.class);
                intent.putExtra("id", examId);
                startActivity(intent);
                break;

            case R.id.btn_back:
                LessonExamInfoActivity.this.finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The flag is removed before super.onDestroy, which closes the span that began with the
        // put in initView.
        SpUtils.remove(this,"exam_open_collect");
        super.onDestroy();
    }

    private void initView() {
        presenter = new ExamPresenter(this);
        // Stored as true when the screen is set up and cleared only in onDestroy.
        SpUtils.put(this, "exam_open_collect", true);
        Intent intent = getIntent();
        examId = intent.getStringExtra(EXTRA_ID);
        String title = intent.getStringExtra(EXTRA_TITLE);

        binding.titleText.setText(title);

        // The views passed here are the ones whose ids the switch in onViewClicked matches.
        bindClicks(binding.backButton,
                binding.wrongQuestionButton,
                binding.questionPoolRecordButton,
                binding.questionPoolCollectButton,
                binding.randomTestButton,
                binding.chapterTestButton,
                binding.simulationButton,
                binding.rushTestButton
                );
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadExamInfo();
    }

    private void loadExamInfo() {
        LessonTypeRequest request = new LessonTypeRequest();
        request.lessonId = examId;
        // -1 is the same value LessonExamListNewActivity falls back to when no type_id is given,
        // where its title reads "全部习题".
        request.typeId = -1;

        presenter.getErrorCount(request, new HandleErrorObserver<ApiResponse<ExerciseStatistics>>(){

            @Override
            public void onSuccess(ApiResponse<ExerciseStatistics> response) {
                // Skips view updates once the activity is finishing, since the response can arrive
                // after the user has left.
                if (isFinishing()) return;
                ExerciseStatistics item = response.getData();
                if (item == null) {
                    // When there is no statistics object, the view still gets values: -1 counts
                    // and an empty rate.
                    binding.errorCountView.setStatistics(-1, -1, "");
                } else {
                    binding.errorCountView.setStatistics(item.countQues, item.errorQues, item.rate);
                }
            }
        });
    }
}
