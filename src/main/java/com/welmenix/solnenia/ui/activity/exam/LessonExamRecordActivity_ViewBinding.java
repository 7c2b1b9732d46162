/*
 * Binds LessonExamRecordActivity's single list view to its listLessonExamRecord field, looked up
 * under the given root or the activity's decor view, and clears it again in unbind.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonExamRecordActivity_ViewBinding implements Unbinder {
  private LessonExamRecordActivity target;

  @UiThread
  public LessonExamRecordActivity_ViewBinding(LessonExamRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonExamRecordActivity_ViewBinding(LessonExamRecordActivity target, View source) {
    this.target = target;

    // Throws if list_lesson_exam_record is absent or isn't a RecyclerView.
    target.listLessonExamRecord = Utils.findRequiredViewAsType(source, R.id.list_lesson_exam_record, "field 'listLessonExamRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonExamRecordActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLessonExamRecord = null;
  }
}
