/*
 * Fills ErrorCountView's three text fields (total count, right rate and error count) from its
 * layout, and clears them again on unbind.
 */
package com.welmenix.solnenia.ui.view.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ErrorCountView_ViewBinding implements Unbinder {
  private ErrorCountView target;

  @UiThread
  public ErrorCountView_ViewBinding(ErrorCountView target) {
    // The view serves as its own source, so all three ids must be found within the view itself.
    this(target, target);
  }

  @UiThread
  public ErrorCountView_ViewBinding(ErrorCountView target, View source) {
    this.target = target;

    target.txtQuesTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_ques_total_count, "field 'txtQuesTotalCount'", TextView.class);
    target.txtQuesRightRate = Utils.findRequiredViewAsType(source, R.id.txt_ques_right_rate, "field 'txtQuesRightRate'", TextView.class);
    target.txtQuesErrorNum = Utils.findRequiredViewAsType(source, R.id.txt_ques_error_num, "field 'txtQuesErrorNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorCountView target = this.target;
    // unbind works only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuesTotalCount = null;
    target.txtQuesRightRate = null;
    target.txtQuesErrorNum = null;
  }
}
