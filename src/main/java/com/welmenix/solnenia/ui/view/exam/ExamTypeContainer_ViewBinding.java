/*
 * Connects an ExamTypeContainer to the four ExamTypeItem views in its inflated layout, and
 * releases them again.
 */
package com.welmenix.solnenia.ui.view.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ExamTypeContainer_ViewBinding implements Unbinder {
  private ExamTypeContainer target;

  /**
   * Uses the container itself as the view tree to search, since the container inflates its layout
   * into itself.
   */
  @UiThread
  public ExamTypeContainer_ViewBinding(ExamTypeContainer target) {
    this(target, target);
  }

  /**
   * Finds each required view by id under source, checks that it is an ExamTypeItem, and stores it
   * in the matching field of target. The string names that field in the error raised when a view
   * is missing or has another type.
   */
  @UiThread
  public ExamTypeContainer_ViewBinding(ExamTypeContainer target, View source) {
    this.target = target;

    target.examTypeItem01 = Utils.findRequiredViewAsType(source, R.id.exam_type_item_01, "field 'examTypeItem01'", ExamTypeItem.class);
    target.examTypeItem02 = Utils.findRequiredViewAsType(source, R.id.exam_type_item_02, "field 'examTypeItem02'", ExamTypeItem.class);
    target.examTypeItem03 = Utils.findRequiredViewAsType(source, R.id.exam_type_item_03, "field 'examTypeItem03'", ExamTypeItem.class);
    target.examTypeItem04 = Utils.findRequiredViewAsType(source, R.id.exam_type_item_04, "field 'examTypeItem04'", ExamTypeItem.class);
  }

  /**
   * Nulls the four fields and forgets the target. A second call finds the target already null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamTypeContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examTypeItem01 = null;
    target.examTypeItem02 = null;
    target.examTypeItem03 = null;
    target.examTypeItem04 = null;
  }
}
