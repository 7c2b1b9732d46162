/*
 * Binds OverTimeClassListActivity's RecyclerView and SwipeRefreshLayout by id, and nulls both
 * again in unbind, which throws if it is called twice.
 */
package com.welmenix.solnenia.ui.activity.schoolClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class OverTimeClassListActivity_ViewBinding implements Unbinder {
  private OverTimeClassListActivity target;

  @UiThread
  public OverTimeClassListActivity_ViewBinding(OverTimeClassListActivity target) {
    // The lookup root is the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverTimeClassListActivity_ViewBinding(OverTimeClassListActivity target, View source) {
    this.target = target;

    // Both views are required; if either id is missing from the layout, the lookup throws with the
    // field named in its message.
    target.rlOverTimeSchoolClassList = Utils.findRequiredViewAsType(source, R.id.rl_over_time_school_class_list, "field 'rlOverTimeSchoolClassList'", RecyclerView.class);
    target.srlOverTimeSchoolClassList = Utils.findRequiredViewAsType(source, R.id.srl_over_time_school_class_list, "field 'srlOverTimeSchoolClassList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverTimeClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOverTimeSchoolClassList = null;
    target.srlOverTimeSchoolClassList = null;
  }
}
