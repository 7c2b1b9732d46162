/*
 * Shows every favorited question of one bank as a flat list and opens the answering screen at the
 * tapped question. initView reads the lesson id, bank title and bank id from the intent. onResume
 * calls loadCollectedQuestions, which fetches the favorites grouped by exercise, keeps those
 * groups in questionGroups, and flattens their questions into adapter rows. A tap sends the whole
 * group list plus the tapped question's id and type, so ExamRushCollectActivity can load all
 * groups and jump to that one question.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExamRushCollectListBinding;
import com.welmenix.solnenia.entity.response.ExerciseBatch;
import com.welmenix.solnenia.exercise.module.Exercise;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.welmenix.solnenia.exercise.module.Question;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExercisePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.exam.ExamRushCollectListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

/**
 * 收藏的试题列表
 */
public class ExamRushCollectListActivity extends BaseToolBarActivity {
    public static final String EXTRA_LID = "lid";
    public static final String EXTRA_BANK_TITLE = "bank_title";
    public static final String EXTRA_BANK_ID = "bank_id";
    ActivityExamRushCollectListBinding binding;
    String lid;
    String bankTitle;
    int bankId;
    /**
     * Starts out empty, so a tap that comes before the first response sends an empty list. It is
     * replaced wholesale by each successful load.
     */
    ArrayList<Exercise> questionGroups = new ArrayList<>();
    private ExamRushCollectListAdapter adapter;
    private ExercisePresenter presenter;

    private void initView() {
        setTitleText("试题收藏");
        Intent intent = getIntent();
        lid = intent.getStringExtra(EXTRA_LID);
        bankTitle = intent.getStringExtra(EXTRA_BANK_TITLE);
        // Defaults to 0 when the caller gave no bank id, and that value is then sent to the
        // request as is.
        bankId = intent.getIntExtra(EXTRA_BANK_ID, 0);

        presenter = new ExercisePresenter(this);
        adapter = new ExamRushCollectListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter1, view, position)->onItemClicked(adapter1, view, position));
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.rvItem.getParent());
        binding.rvItem.setAdapter(adapter);
        binding.rvItem.setHasFixedSize(true);
        binding.rvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvItem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int slop = DensityUtil.dp2px(context, 10.0F);
                // The gap goes above each row after the first. The first row has position 0, and a
                // view no longer in the adapter gives -1, so neither gets a gap.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = slop;
                }
            }
        });
    }

    /**
     * Also forwards the bank title, lesson id and bank id under this activity's keys.
     * ExamRushCollectActivity jumps to the question only when both its id and type are positive.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        ExerciseQuestion exerciseQuestion = this.adapter.getItem(position);
        if (exerciseQuestion == null) {
            return;
        }

        Intent intent = new Intent(context, ExamRushCollectActivity.class);
        intent.putExtra(ExamRushCollectListActivity.EXTRA_BANK_TITLE, bankTitle);
        intent.putExtra(ExamRushCollectListActivity.EXTRA_LID, lid);
        intent.putExtra(ExamRushCollectListActivity.EXTRA_BANK_ID, bankId);

        intent.putExtra(ExamRushCollectActivity.EXTRA_DATA, questionGroups);
        intent.putExtra(ExamRushCollectActivity.EXTRA_TURN_ID, exerciseQuestion.id);
        intent.putExtra(ExamRushCollectActivity.EXTRA_TURN_TYPE, exerciseQuestion.type);
        context.startActivity(intent);
    }

    /**
     * Flattens the groups in order, for example groups A (2 questions), B (0) and C (1) give rows
     * A1, A2, C1. Tapping the third row then targets C1's id and type within the same group list.
     */
    private void loadCollectedQuestions() {
        presenter.getExerciseFavorites(lid, bankId, new HandleErrorObserver<ApiResponse<ExerciseBatch>>() {

            @Override
            public void onSuccess(ApiResponse<ExerciseBatch> t) {
                if (t != null && t.getData() != null && t.getData().items != null) {
                    questionGroups = t.getData().items;

                    // 生成列表数据
                    ArrayList<ExerciseQuestion> items = new ArrayList<>();
                    for (int i = 0; i < questionGroups.size(); ++i) {
                        Exercise g = questionGroups.get(i);
                        // Null groups and groups with no questions add no rows, but they stay in
                        // questionGroups and are still sent to the answering screen.
                        if (g != null && g.questions.size() > 0) {
                            items.addAll(g.questions);
                        }
                    }
                    adapter.setNewData(items);
                } else {
                    // The groups are reset and the rows already shown are cleared to match.
                    questionGroups = new ArrayList<>();
                    adapter.setNewData(new ArrayList<>());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityExamRushCollectListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Fetched on every resume, so returning from the answering screen shows the favorites as the
     * server holds them at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadCollectedQuestions();
    }
}
