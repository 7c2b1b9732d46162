/*
 * Choice exercise that reports single-choice to BaseChoiceExerciseView and adds nothing else.
 */
package com.welmenix.solnenia.exercise.view.page;

public class SingleChoiceExerciseView extends BaseChoiceExerciseView {

    @Override
    protected boolean isSingleChoice() {
        return true;
    }
}
