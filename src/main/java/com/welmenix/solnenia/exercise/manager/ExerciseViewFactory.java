/*
 * Maps a numeric question type to the page view that renders it. createView is static, so callers
 * build views without the singleton. getInstance only guards construction through the same
 * self-lock flag used by the cache and player managers.
 */
package com.welmenix.solnenia.exercise.manager;

import com.welmenix.solnenia.exercise.view.page.CompositionExerciseView;
import com.welmenix.solnenia.exercise.view.page.ExerciseView;
import com.welmenix.solnenia.exercise.view.page.FillBlankExerciseView;
import com.welmenix.solnenia.exercise.view.page.MultipleChoiceExerciseView;
import com.welmenix.solnenia.exercise.view.page.QuestionExerciseView;
import com.welmenix.solnenia.exercise.view.page.SingleChoiceExerciseView;

public class ExerciseViewFactory {

    private static ExerciseViewFactory instance;
    private static Boolean creating = true;// 单例自锁位

    public ExerciseViewFactory() {
        // Throws unless getInstance has cleared the flag for this call.
        if (creating) {
            throw new Error("只能通过单例获取");
        }
    }

    public synchronized static ExerciseViewFactory getInstance() {
        if (instance == null) {
            creating = false;
            instance = new ExerciseViewFactory();
            creating = true;
        }
        return instance;
    }

    // Picks the page view for a question type code
    public static ExerciseView createView(int type) {
        ExerciseView view = null;
        // Codes 1, 3 and 6 share the single-choice view, and 2, 4, 5 and 9 each get their own
        // view. Codes 7, 8, 10 and any unlisted code get the base ExerciseView. For example, type
        // 6 gives SingleChoiceExerciseView and type 11 gives ExerciseView.
        switch (type) {
            case 1:
            case 3:
            case 6:
                view = new SingleChoiceExerciseView();
                break;
            case 2:
                view = new MultipleChoiceExerciseView();
                break;
            case 4:
                view = new QuestionExerciseView();
                break;
            case 5:
                view = new FillBlankExerciseView();
                break;
            case 7:
            case 8:
            case 10:
                view = new ExerciseView();
                break;
            case 9:
                view = new CompositionExerciseView();
                break;
            default:
                view = new ExerciseView();
                break;
        }

        return view;
    }
}
