/*
 * Fills an ExamRankActivity's exam-name text and rank list fields from its layout and clears them
 * again in unbind. There are no click listeners, so unbind only nulls the two fields after
 * checking that it has not already run.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

/**
 * Binds the views of {@link ExamRankActivity}.
 */
public class ExamRankActivity_ViewBinding implements Unbinder {
  private ExamRankActivity target;

  /**
   * Searches the window's decor view, so the layout must be set before binding.
   */
  @UiThread
  public ExamRankActivity_ViewBinding(ExamRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamRankActivity_ViewBinding(ExamRankActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is absent or the view is not the expected class; a failure on
    // the list lookup leaves txtExamName already assigned.
    target.txtExamName = Utils.findRequiredViewAsType(source, R.id.txt_exam_name, "field 'txtExamName'", TextView.class);
    target.listRank = Utils.findRequiredViewAsType(source, R.id.list_rank, "field 'listRank'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRankActivity target = this.target;
    // The target field doubles as the "still bound" flag, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtExamName = null;
    target.listRank = null;
  }
}
