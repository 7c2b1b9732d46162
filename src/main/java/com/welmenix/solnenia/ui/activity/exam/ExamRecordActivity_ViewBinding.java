/*
 * Puts an ExamRecordActivity's exam-name text and record list into its fields and nulls them in
 * unbind. No listeners are attached, so the only state held here is the target, which unbind
 * clears first so that a second call throws.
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
 * Binds the views of {@link ExamRecordActivity}.
 */
public class ExamRecordActivity_ViewBinding implements Unbinder {
  private ExamRecordActivity target;

  /**
   * The one-argument form binds against the whole window through its decor view; the content view
   * must exist by then.
   */
  @UiThread
  public ExamRecordActivity_ViewBinding(ExamRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamRecordActivity_ViewBinding(ExamRecordActivity target, View source) {
    this.target = target;

    // Both lookups are required and type-checked; a missing id or a non-ListView at list_record
    // throws with the quoted field name in the message.
    target.txtExamName = Utils.findRequiredViewAsType(source, R.id.txt_exam_name, "field 'txtExamName'", TextView.class);
    target.listRecord = Utils.findRequiredViewAsType(source, R.id.list_record, "field 'listRecord'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRecordActivity target = this.target;
    // Reaching this with target already null means unbind was called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtExamName = null;
    target.listRecord = null;
  }
}
