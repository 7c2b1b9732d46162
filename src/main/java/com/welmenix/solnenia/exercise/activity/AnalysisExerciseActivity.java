/*
 * Shows a finished exercise set for review, with no timer, no question marking and no exit
 * confirmation, but with the answer card page enabled. The question groups come from the launching
 * intent or, when none are passed but a non-negative record id is, from a record fetched through
 * the presenter, whose title then becomes the header. In wrong-only mode the groups are pruned to
 * questions with status 2 or 3 before the shared page setup runs. If positive turn extras are
 * present, the pager then jumps to that question.
 */
package com.welmenix.solnenia.exercise.activity;

import android.content.Intent;
import android.os.Bundle;

import com.welmenix.solnenia.entity.response.ExerciseSubmission;
import com.welmenix.solnenia.exercise.module.Exercise;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

public class AnalysisExerciseActivity extends BaseExerciseActivity {
    /**
     * Mode values read from EXTRA_MODE; an absent extra falls back to MODE_ALL, so only an
     * explicit 0 turns on the filter.
     */
    public static final int MODE_ALL = 1;
    public static final int MODE_WRONG_ONLY = 0;

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_TURN_ID = "turn_id";
    public static final String EXTRA_TURN_TYPE = "turn_type";

    int turnType;
    int turnId;

    int mode;


    @Override
    protected boolean hasCountdown() {
        return false;
    }

    @Override
    protected boolean canMarkQuestion() {
        return false;
    }

    @Override
    protected boolean showAnswerCard() {
        return true;
    }

    @Override
    protected boolean confirmExitOnBack() {
        return false;
    }

    @Override
    protected void onExerciseLoaded() {

    }

    @Override
    protected void onPageChanged(int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<Exercise> data = (ArrayList<Exercise>) intent.getSerializableExtra(EXTRA_DATA);
        mode = intent.getIntExtra(EXTRA_MODE, MODE_ALL);
        int id = intent.getIntExtra(EXTRA_ID, -1);

        turnId = intent.getIntExtra(EXTRA_TURN_ID, -1);
        turnType = intent.getIntExtra(EXTRA_TURN_TYPE, -1);
        // Hides the time and cancels the tick loop; it must follow super.onCreate because it
        // touches the inflated binding.
        setCountdown(-1);
        // Passed-in data wins over the id; with neither, no pages are built.
        if (data != null) {
            handleSections(data);
        } else if (id >= 0) {
            presenter.getExamRecordById(id, new HandleErrorObserver<ApiResponse<ExerciseSubmission>>() {
                @Override
                public void onSuccess(ApiResponse<ExerciseSubmission> apiRsp) {
                    if (apiRsp != null && apiRsp.getData() != null) {
                        ExerciseSubmission data = apiRsp.getData();
                        if (data.items != null && data.record != null) {
                            setTitle(data.record.title);
                            handleSections(data.items);
                        }
                    }
                }
            });
        }
    }

    private void handleSections(ArrayList<Exercise> data) {
        if (mode == MODE_WRONG_ONLY) {
            ArrayList<Exercise> exercises = new ArrayList<>();
            // Drains the caller's list, so afterwards the list handed in is empty and each kept
            // group carries its pruned question list.
            while (data.size() > 0) {
                Exercise exercise = data.remove(0);
                exercise.questions = filterWrongQuestions(exercise.questions);
                if (exercise.questions.size() > 0) {//所有里面只要有一个错的, 才加入
                    exercises.add(exercise);
                }
            }

            // If nothing survives, a toast is shown and the screen closes instead of building
            // pages.
            if (exercises.size() <= 0) {
                ToastUtil.show(context, "没有错题");
                finish();
            } else {
                setupExercises(exercises);
            }
        } else {
            setupExercises(data);
        }
        // Both turn extras default to -1, so the jump happens only when a caller supplies positive
        // values; it uses mark 0 and no smooth scroll.
        if (turnId > 0 && turnType > 0) {
            jumpToQuestion(turnId, turnType, 0, false);
        }
    }

    /**
     * 从列表中取出所有题目, 只保留状态为 2 或 3 的题目; 分组题按子题递归筛选
     */
    private ArrayList<ExerciseQuestion> filterWrongQuestions(ArrayList<ExerciseQuestion> questions) {
        if (questions == null) {
            return new ArrayList<>();
        }
        ArrayList<ExerciseQuestion> wrongQuestions = new ArrayList<>();
        // Like the group loop, this drains the given list. A group is judged only through its
        // children and is kept, holding just its surviving children, if any remain; children with
        // statuses 1, 2 and 3 leave the group with the last two.
        while (questions.size() > 0) {
            ExerciseQuestion question = questions.remove(0);
            //分组
            if (question.children != null && question.children.size() > 0) {
                question.children = filterWrongQuestions(question.children);
                if (question.children.size() > 0) {
                    wrongQuestions.add(question);
                }
            } else {
                switch (question.status) {
                    case 2:
                    case 3:
                        wrongQuestions.add(question);
                        break;
                    default:
                        break;
                }
            }
        }
        return wrongQuestions;
    }
}
