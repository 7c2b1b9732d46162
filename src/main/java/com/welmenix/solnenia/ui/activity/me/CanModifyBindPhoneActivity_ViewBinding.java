/*
 * Binds CanModifyBindPhoneActivity's phone and code inputs and its two buttons, send and btnNext.
 * Both buttons call the same onClick method and pass the tapped view. unbind sets all four fields
 * back to null, removes both listeners, and throws if called again after that.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class CanModifyBindPhoneActivity_ViewBinding implements Unbinder {
  private CanModifyBindPhoneActivity target;

  private View viewSend;

  private View viewBtnNext;

  @UiThread
  public CanModifyBindPhoneActivity_ViewBinding(CanModifyBindPhoneActivity target) {
    // The decor view is the search root, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanModifyBindPhoneActivity_ViewBinding(final CanModifyBindPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The error text names both the field and the method, so a missing id points to both.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    // Kept apart from target.send so unbind can remove this listener.
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners end in this one method with the tapped view.
        target.onClick(p0);
      }
    });
    target.smscode = Utils.findRequiredViewAsType(source, R.id.smscode, "field 'smscode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    // The second kept view, for the btnNext listener.
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CanModifyBindPhoneActivity target = this.target;
    // A binding unbinds only once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.send = null;
    target.smscode = null;
    target.btnNext = null;

    // Removes each listener so the views no longer hold handlers that call into the activity.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
