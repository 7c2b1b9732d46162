/*
 * Reloads the questions the user got wrong in one bank so they can be answered again, using the
 * shared answering screen with favoriting, an exit confirmation and an answer card turned on.
 * After the base setup, initView requests the errors for the lesson and bank held by the base
 * class. It then stores the returned exercise id in the shared exerciseId field before loading the
 * items as sections.
 */
package com.welmenix.solnenia.ui.activity.exam;

import com.welmenix.solnenia.entity.response.ExerciseItems;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;

/**
 * 试题强化错题重刷界面
 */
public class ExamRushErrorActivity extends BaseExamRushActivity {
    @Override
    protected boolean isReadOnly() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        presenter.getExerciseErrors(lessonId, bankId, new HandleErrorObserver<ApiResponse<ExerciseItems>>() {
            @Override
            public void onSuccess(ApiResponse<ExerciseItems> t) {
                if (t != null && t.getData() != null) {
                    // Set before loadSections, so anything the base class does with exerciseId
                    // while loading or submitting sees the id of this retry round.
                    exerciseId = t.getData().exercise_id;
                    loadSections(t.getData().items);
                }
            }
        });
    }

    @Override
    protected boolean canCollect() {
        return true;
    }

    @Override
    protected boolean shouldConfirmExit() {
        return true;
    }

    @Override
    protected boolean hasAnswerCard() {
        return true;
    }
}
