/*
 * Binds ClassListActivity's RecyclerView and its more-over-time button, whose clicks go to a
 * listener built here. unbind nulls both fields, detaches the listener, and throws if it is called
 * a second time.
 */
package com.welmenix.solnenia.ui.activity.schoolClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ClassListActivity_ViewBinding implements Unbinder {
  private ClassListActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View btnMoreOverTimeView;

  @UiThread
  public ClassListActivity_ViewBinding(ClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassListActivity_ViewBinding(final ClassListActivity target, View source) {
    this.target = target;

    View view;
    target.rlSchoolClassList = Utils.findRequiredViewAsType(source, R.id.rl_school_class_list, "field 'rlSchoolClassList'", RecyclerView.class);
    // The button is both a field and a click source, so it is found with findRequiredView, cast
    // separately, and its raw view kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_more_over_time_class, "field 'btnMoreOverTimeClass' and method 'onViewClicked'");
    target.btnMoreOverTimeClass = Utils.castView(view, R.id.btn_more_over_time_class, "field 'btnMoreOverTimeClass'", RelativeLayout.class);
    btnMoreOverTimeView = view;
    view.setOnClickListener(new BtnMyOrderClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSchoolClassList = null;
    target.btnMoreOverTimeClass = null;

    // The listener has to be removed here because the field on the target has just been nulled.
    btnMoreOverTimeView.setOnClickListener(null);
    btnMoreOverTimeView = null;
  }
}
