/*
 * Finds the entry-exam button and the exam info text in an ExamInfoActivity layout, puts them into
 * the activity's fields, and attaches one click listener. Unbind clears both fields and removes
 * that listener, and it throws if it is run twice.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

/**
 * Binds the views and click handlers of {@link ExamInfoActivity}.
 */
public class ExamInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is the guard against a second unbind.
   */
  private ExamInfoActivity target;

  /**
   * Kept apart from the activity's btnEntryExam field so unbind can still reach the view after
   * that field is nulled.
   */
  private View btnEntryExamView;

  /**
   * The decor view is the root, so setContentView must already have run.
   */
  @UiThread
  public ExamInfoActivity_ViewBinding(ExamInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamInfoActivity_ViewBinding(final ExamInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_entry_exam, "field 'btnEntryExam' and method 'onViewClicked'");
    target.btnEntryExam = Utils.castView(view, R.id.btn_entry_exam, "field 'btnEntryExam'", TextView.class);
    btnEntryExamView = view;
    // The listener is built with this binding and the activity, so it stays reachable from the
    // button until unbind removes it.
    view.setOnClickListener(new ExamInfoActivityEntryExamClickListener(this, target));
    target.txtExamInfo = Utils.findRequiredViewAsType(source, R.id.txt_exam_info, "field 'txtExamInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEntryExam = null;
    target.txtExamInfo = null;

    btnEntryExamView.setOnClickListener(null);
    btnEntryExamView = null;
  }
}
