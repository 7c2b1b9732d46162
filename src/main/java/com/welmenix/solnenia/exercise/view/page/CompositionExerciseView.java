/*
 * Composition question page. It reuses QuestionExerciseView and only replaces the analysis panel
 * with a CompositionAnalysisview.
 */
package com.welmenix.solnenia.exercise.view.page;

import com.welmenix.solnenia.exercise.view.analysis.CompositionAnalysisview;
import com.welmenix.solnenia.exercise.view.baseview.BaseAnalysisView;

public class CompositionExerciseView extends QuestionExerciseView {

    @Override
    protected BaseAnalysisView createAnalysisView() {
        return new CompositionAnalysisview(getContext());
    }
}
