/*
 * Looks up nine HomeworkCheckActivity views by id and assigns them to its fields, throwing with
 * the field's name when one is missing or of another type. There are no click bindings, so unbind
 * only nulls the fields after checking that the binding has not been cleared already.
 */
package com.welmenix.solnenia.ui.activity.schoolClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class HomeworkCheckActivity_ViewBinding implements Unbinder {
  private HomeworkCheckActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs.
   */
  @UiThread
  public HomeworkCheckActivity_ViewBinding(HomeworkCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkCheckActivity_ViewBinding(HomeworkCheckActivity target, View source) {
    this.target = target;

    // The text fields must be TextViews and conMyAnswer and conMyAffix must be LinearLayouts; a
    // view with one of these ids but another type fails the cast.
    target.txtHomeworkTitle = Utils.findRequiredViewAsType(source, R.id.txt_homework_title, "field 'txtHomeworkTitle'", TextView.class);
    target.txtHomeworkContent = Utils.findRequiredViewAsType(source, R.id.txt_homework_content, "field 'txtHomeworkContent'", TextView.class);
    target.txtHomeworkAffix = Utils.findRequiredViewAsType(source, R.id.txt_homework_affix, "field 'txtHomeworkAffix'", TextView.class);
    target.txtHomeworkMyAnswer = Utils.findRequiredViewAsType(source, R.id.txt_homework_my_answer, "field 'txtHomeworkMyAnswer'", TextView.class);
    target.conMyAnswer = Utils.findRequiredViewAsType(source, R.id.con_my_answer, "field 'conMyAnswer'", LinearLayout.class);
    target.txtHomeworkMyAffix = Utils.findRequiredViewAsType(source, R.id.txt_homework_my_affix, "field 'txtHomeworkMyAffix'", TextView.class);
    target.conMyAffix = Utils.findRequiredViewAsType(source, R.id.con_my_affix, "field 'conMyAffix'", LinearLayout.class);
    target.txtHomeworkReport = Utils.findRequiredViewAsType(source, R.id.txt_homework_report, "field 'txtHomeworkReport'", TextView.class);
    target.txtHomeworkRemark = Utils.findRequiredViewAsType(source, R.id.txt_homework_remark, "field 'txtHomeworkRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkCheckActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these fields, since every one of them is null.
    target.txtHomeworkTitle = null;
    target.txtHomeworkContent = null;
    target.txtHomeworkAffix = null;
    target.txtHomeworkMyAnswer = null;
    target.conMyAnswer = null;
    target.txtHomeworkMyAffix = null;
    target.conMyAffix = null;
    target.txtHomeworkReport = null;
    target.txtHomeworkRemark = null;
  }
}
