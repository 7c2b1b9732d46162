/*
 * Binds an OrderLessonDetailItem to its lesson image and four text views: lesson name, teacher
 * name, price and an action label. The constructor assigns all five from the source view, and
 * unbind nulls them again. The binding keeps the target only until unbind, and a second unbind
 * throws.
 */
package com.welmenix.solnenia.ui.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class OrderLessonDetailItem_ViewBinding implements Unbinder {
  private OrderLessonDetailItem target;

  @UiThread
  public OrderLessonDetailItem_ViewBinding(OrderLessonDetailItem target) {
    this(target, target);
  }

  @UiThread
  public OrderLessonDetailItem_ViewBinding(OrderLessonDetailItem target, View source) {
    this.target = target;

    // Lookups go in declaration order. If any id is missing or has the wrong type, the lookup
    // throws and the fields after it stay unassigned. btnOpera is bound as a TextView, not a
    // Button.
    target.imgLesson = Utils.findRequiredViewAsType(source, R.id.img_lesson, "field 'imgLesson'", RoundedImageView.class);
    target.txtLessonName = Utils.findRequiredViewAsType(source, R.id.txt_lesson_name, "field 'txtLessonName'", TextView.class);
    target.txtTeacherName = Utils.findRequiredViewAsType(source, R.id.txt_teacher_name, "field 'txtTeacherName'", TextView.class);
    target.txtLessonPrice = Utils.findRequiredViewAsType(source, R.id.txt_lesson_price, "field 'txtLessonPrice'", TextView.class);
    target.btnOpera = Utils.findRequiredViewAsType(source, R.id.btn_opera, "field 'btnOpera'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLessonDetailItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared first, so a repeated unbind fails at the check above instead
    // of nulling the fields twice.
    this.target = null;

    target.imgLesson = null;
    target.txtLessonName = null;
    target.txtTeacherName = null;
    target.txtLessonPrice = null;
    target.btnOpera = null;
  }
}
