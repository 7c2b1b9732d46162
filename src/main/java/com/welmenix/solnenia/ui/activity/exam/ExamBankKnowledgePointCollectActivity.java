/*
 * Lists the favourite questions of one bank and opens ExamRushCollectActivity on them. The lesson
 * id, bank id and title come from the intent once, in initView; the favourites are fetched again
 * on every resume. The response is a list of Exercise batches, kept whole in items, while the
 * questions of all batches are flattened into the one list that the adapter and the count label
 * show. A row tap and the start button both send the full batches, along with a question id and
 * type: a tap sends the tapped question's values, and start sends -1 for both.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExamBankKnowledgePointCollectBinding;
import com.welmenix.solnenia.entity.response.ExerciseBatch;
import com.welmenix.solnenia.exercise.module.Exercise;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExercisePresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.exam.ExamRushCollectListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

/**
 * 课程考试收藏知识点列表
 */
public class ExamBankKnowledgePointCollectActivity extends BaseActivity {
    /**
     * These key values match what ExamBankKnowledgePointActivity sends, and the same keys are
     * reused when forwarding to ExamRushCollectActivity.
     */
    public static final String EXTRA_LID        = "lid";
    public static final String EXTRA_BANK_TITLE = "bank_title";
    public static final String EXTRA_BANK_ID    = "bank_id";

    ActivityExamBankKnowledgePointCollectBinding binding;
    private ExamRushCollectListAdapter adapter;
    private ExercisePresenter   presenter;
    int         bankId;
    String      bankTitle;
    String      lessonId;

    /**
     * Holds the batches from the latest response; it is replaced on each load and sent whole on
     * every launch.
     */
    ArrayList<Exercise> items = new ArrayList<>();

    /**
     * The position indexes the flattened question list, not items; for example, with batches of 2
     * and 3 questions, position 3 is the second question of the second batch.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The lambda's adapter parameter shadows the field, so the field is read explicitly; a
        // null item opens nothing.
        ExerciseQuestion question = this.adapter.getItem(position);
        if (question == null)
            return;

        startCollectRush(question.id, question.type);
    }

    private void initView() {
        Intent intent = getIntent();
        lessonId = intent.getStringExtra(EXTRA_LID);
        bankTitle = intent.getStringExtra(EXTRA_BANK_TITLE);
        // A missing bank id becomes 0 and is still used in the favourites request.
        bankId = intent.getIntExtra(EXTRA_BANK_ID, 0);

        presenter = new ExercisePresenter(this);
        adapter = new ExamRushCollectListAdapter(new ArrayList<>());
        // Clicks are routed through onItemClick, which reads the adapter field rather than the
        // callback's adapter argument.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.rvList.setAdapter(adapter);
        binding.rvList.setHasFixedSize(true);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getChildAdapterPosition returns -1 for a view without a position, which fails
                // the > 0 test, so such a view gets no top gap, the same as the first row.
                int margin = DensityUtil.dp2px(context, 10.0F);
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = margin;
                }
            }
        });

        // The title comes from the intent only; no fetch on this screen changes it.
        binding.txtExamInfo.setText(bankTitle);

        bindClicks(
                binding.btnBack,
                binding.btnStart
        );
    }

    /**
     * The turn id and type travel with the whole batch list.
     */
    private void startCollectRush(int turnId, int turnType) {
        Intent intent = new Intent(context, ExamRushCollectActivity.class);
        intent.putExtra(EXTRA_BANK_TITLE, bankTitle);
        intent.putExtra(EXTRA_LID, lessonId);
        intent.putExtra(EXTRA_BANK_ID, bankId);
        intent.putExtra(ExamRushCollectActivity.EXTRA_DATA, items);
        intent.putExtra(ExamRushCollectActivity.EXTRA_TURN_ID, turnId);
        intent.putExtra(ExamRushCollectActivity.EXTRA_TURN_TYPE, turnType);
        context.startActivity(intent);
    }

    private void loadCollectItems() {
        presenter.getExerciseFavorites(lessonId, bankId, new HandleErrorObserver<ApiResponse<ExerciseBatch>>() {
            @Override
            public void onSuccess(ApiResponse<ExerciseBatch> exerciseBatchApiResponse) {
                // A null at any level resets items to empty, so later launches send no batches,
                // and the count shows 0.
                if (exerciseBatchApiResponse == null ||
                        exerciseBatchApiResponse.getData() == null ||
                        exerciseBatchApiResponse.getData().items == null) {
                    items = new ArrayList<>();
                    binding.txtNum.setText("" + 0);
                    adapter.setNewData(new ArrayList<>());

                    return;
                }

                items = exerciseBatchApiResponse.getData().items;

                // The count label shows total questions, not batches; for example, batches of 2
                // and 3 questions show 5.
                ArrayList questions = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    Exercise exercise = items.get(i);
                    // Null batches and batches with no questions add nothing.
                    if (exercise != null && exercise.questions.size() > 0) {
                        questions.addAll(exercise.questions);
                    }
                }

                binding.txtNum.setText("" + questions.size());
                adapter.setNewData(questions);
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityExamBankKnowledgePointCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs on every resume, so the list shows the latest fetch each time the screen
        // returns to the front.
        loadCollectItems();
    }

    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_start:
                // This checks the number of listed questions, not the number of batches.
                if (adapter.getData().size() <= 0) {
                    ToastUtil.show(context, "暂无收藏");
                    return;
                }

                // -1 is sent as both the turn id and the turn type.
                startCollectRush(-1, -1);
                break;
        }
    }
}
