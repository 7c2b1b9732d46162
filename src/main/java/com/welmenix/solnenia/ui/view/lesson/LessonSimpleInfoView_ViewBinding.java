/*
 * Binds a LessonSimpleInfoView to two text views and two linear layout containers. It assigns them
 * once at construction and clears them in unbind. The binding keeps the target only until unbind,
 * which fails if it is called a second time.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonSimpleInfoView_ViewBinding implements Unbinder {
  private LessonSimpleInfoView target;

  @UiThread
  public LessonSimpleInfoView_ViewBinding(LessonSimpleInfoView target) {
    this(target, target);
  }

  @UiThread
  public LessonSimpleInfoView_ViewBinding(LessonSimpleInfoView target, View source) {
    this.target = target;

    // Lookups run in a fixed order against the source view. The first missing or mistyped id
    // throws, and no later field is assigned.
    target.txtCls = Utils.findRequiredViewAsType(source, R.id.txt_cls, "field 'txtCls'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.conTeacherInfo = Utils.findRequiredViewAsType(source, R.id.con_teacher_info, "field 'conTeacherInfo'", LinearLayout.class);
    target.conLessonInfo = Utils.findRequiredViewAsType(source, R.id.con_lesson_info, "field 'conLessonInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonSimpleInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a repeated unbind call fails at the null
    // check above.
    this.target = null;

    target.txtCls = null;
    target.txtName = null;
    target.conTeacherInfo = null;
    target.conLessonInfo = null;
  }
}
