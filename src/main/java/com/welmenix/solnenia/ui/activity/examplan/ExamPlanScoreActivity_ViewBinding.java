/*
 * Binds ExamPlanScoreActivity's rvExamPlanScore field to the rv_exam_plan_score RecyclerView,
 * found under the given root or the activity's decor view, and nulls it in unbind.
 */
package com.welmenix.solnenia.ui.activity.examplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ExamPlanScoreActivity_ViewBinding implements Unbinder {
  private ExamPlanScoreActivity target;

  @UiThread
  public ExamPlanScoreActivity_ViewBinding(ExamPlanScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamPlanScoreActivity_ViewBinding(ExamPlanScoreActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view isn't a RecyclerView.
    target.rvExamPlanScore = Utils.findRequiredViewAsType(source, R.id.rv_exam_plan_score, "field 'rvExamPlanScore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamPlanScoreActivity target = this.target;
    // unbind may run only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExamPlanScore = null;
  }
}
