/*
 * Connects an ExamTypeItem to its icon ImageView and its title TextView, and releases them again.
 */
package com.welmenix.solnenia.ui.view.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ExamTypeItem_ViewBinding implements Unbinder {
  private ExamTypeItem target;

  @UiThread
  public ExamTypeItem_ViewBinding(ExamTypeItem target) {
    this(target, target);
  }

  /**
   * Finds both views by id under source and checks the type of each. A missing or mistyped view
   * raises an error that names the field.
   */
  @UiThread
  public ExamTypeItem_ViewBinding(ExamTypeItem target, View source) {
    this.target = target;

    target.imgItemExamType = Utils.findRequiredViewAsType(source, R.id.img_item_exam_type, "field 'imgItemExamType'", ImageView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
  }

  /**
   * Nulls both fields and forgets the target, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamTypeItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemExamType = null;
    target.txtItemName = null;
  }
}
