/*
 * Implements the unbinder for ExamListAdapter.ViewHolder. The constructor looks up the five
 * exam-row TextViews in the inflated row view by id and stores them in the holder's fields.
 * unbind() later nulls those fields and may run only once.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ExamListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamListAdapter.ViewHolder target;

  @UiThread
  public ExamListAdapter$ViewHolder_ViewBinding(ExamListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a layout without
    // any of these five ids fails when the holder is created, not later.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtExamClass = Utils.findRequiredViewAsType(source, R.id.txt_exam_class, "field 'txtExamClass'", TextView.class);
    target.txtExamTime = Utils.findRequiredViewAsType(source, R.id.txt_exam_time, "field 'txtExamTime'", TextView.class);
    target.txtExamTotal = Utils.findRequiredViewAsType(source, R.id.txt_exam_total, "field 'txtExamTotal'", TextView.class);
    target.txtExamEndTime = Utils.findRequiredViewAsType(source, R.id.txt_exam_end_time, "field 'txtExamEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListAdapter.ViewHolder target = this.target;
    // target doubles as the "still bound" flag, so a second unbind() call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtExamClass = null;
    target.txtExamTime = null;
    target.txtExamTotal = null;
    target.txtExamEndTime = null;
  }
}
