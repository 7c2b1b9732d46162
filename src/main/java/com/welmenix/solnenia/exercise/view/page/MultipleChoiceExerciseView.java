/*
 * Multiple-choice page: allows more than one choice and cannot submit directly.
 */
package com.welmenix.solnenia.exercise.view.page;

public class MultipleChoiceExerciseView extends BaseChoiceExerciseView {
    @Override
    protected boolean isSingleChoice() {
        return false;
    }

    @Override
    protected boolean canSubmitDirectly() {
        return false;
    }
}
