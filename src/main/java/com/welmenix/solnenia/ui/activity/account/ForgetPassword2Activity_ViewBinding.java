/*
 * Binds ForgetPassword2Activity's two password fields, the error text and the next button by id,
 * and gives the next button a click listener. unbind reverses this and throws if it is called a
 * second time.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ForgetPassword2Activity_ViewBinding implements Unbinder {
  private ForgetPassword2Activity target;

  /**
   * Retained so that the listener can be removed from this same view in unbind.
   */
  private View nextView;

  @UiThread
  public ForgetPassword2Activity_ViewBinding(ForgetPassword2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassword2Activity_ViewBinding(final ForgetPassword2Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or is not of the named class.
    target.mPassword1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'mPassword1'", EditText.class);
    target.mPassword2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'mPassword2'", EditText.class);
    target.mWrong = Utils.findRequiredViewAsType(source, R.id.wrong, "field 'mWrong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new BtnMyExamPlanClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassword2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassword1 = null;
    target.mPassword2 = null;
    target.mWrong = null;
    target.mNext = null;

    // Clearing the listener stops the next button from keeping a reference to the activity's
    // listener after unbind.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
