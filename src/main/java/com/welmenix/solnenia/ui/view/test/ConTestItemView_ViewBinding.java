/*
 * Binds the ConTestItemView fields to the views with the given ids under a root view, using
 * ButterKnife, and clears them again on unbind.
 */
package com.welmenix.solnenia.ui.view.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ConTestItemView_ViewBinding implements Unbinder {
  private ConTestItemView target;

  /**
   * Uses the target itself as the root view, so its own layout must hold both ids.
   */
  @UiThread
  public ConTestItemView_ViewBinding(ConTestItemView target) {
    this(target, target);
  }

  @UiThread
  public ConTestItemView_ViewBinding(ConTestItemView target, View source) {
    this.target = target;

    target.txtTestClass = Utils.findRequiredViewAsType(source, R.id.txt_test_class, "field 'txtTestClass'", TextView.class);
    target.rvTestItem = Utils.findRequiredViewAsType(source, R.id.rv_test_item, "field 'rvTestItem'", RecyclerView.class);
  }

  /**
   * The target is cleared first, so a second unbind throws instead of passing silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConTestItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTestClass = null;
    target.rvTestItem = null;
  }
}
