/*
 * Butter Knife binding for the timer picker screen. The constructor finds five clickable views:
 * cancel, submit, start time, end time and clear timer. It stores each one in the activity's field
 * after a type check, attaches a separate listener object built from this binding and the target,
 * and keeps the view so its listener can be detached later. The wheel container is bound without a
 * listener. unbind nulls the activity's fields and detaches every listener. Once it has run, the
 * binding is spent and a second call throws.
 */
package com.welmenix.solnenia.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.LinkTextView;

public class TimerPickerActivity_ViewBinding implements Unbinder {

  private TimerPickerActivity target;

  /**
   * These hold the five clicked views only so that unbind can remove their listeners; they are set
   * once in the constructor.
   */
  private View cancelView;
  private View submitView;
  private View startTimeView;
  private View endTimeView;
  private View clearTimerView;

  @UiThread
  public TimerPickerActivity_ViewBinding(TimerPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerPickerActivity_ViewBinding(final TimerPickerActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView fails when the layout lacks the id, and the description
    // string names the field and method in that error. So a missing view stops binding here rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new BtnMyCouponClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new BtnShareClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.txt_start_time, "field 'txtStartTime' and method 'onViewClicked'");
    target.txtStartTime = Utils.castView(view, R.id.txt_start_time, "field 'txtStartTime'", LinkTextView.class);
    startTimeView = view;
    view.setOnClickListener(new BtnInfoPerfectClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'txtEndTime' and method 'onViewClicked'");
    target.txtEndTime = Utils.castView(view, R.id.txt_end_time, "field 'txtEndTime'", LinkTextView.class);
    endTimeView = view;
    view.setOnClickListener(new TxtSchoolClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_clear_timer, "field 'btnClearTimer' and method 'onViewClicked'");
    target.btnClearTimer = Utils.castView(view, R.id.btn_clear_timer, "field 'btnClearTimer'", ImageView.class);
    clearTimerView = view;
    view.setOnClickListener(new BtnSetClickListener(this,target));
    // The wheel frame only needs a typed reference, so no listener or saved view is kept for it.
    target.fmTimerWheel = Utils.findRequiredViewAsType(source, R.id.fm_timer_wheel, "field 'fmTimerWheel'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind hit the exception above
    // instead of clearing fields twice.
    this.target = null;

    target.btnCancel = null;
    target.btnSubmit = null;
    target.txtStartTime = null;
    target.txtEndTime = null;
    target.btnClearTimer = null;
    target.fmTimerWheel = null;

    // Each saved view is non-null here, because the constructor either stored it or failed.
    // Listeners are removed before the references are dropped.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    clearTimerView.setOnClickListener(null);
    clearTimerView = null;
  }
}
