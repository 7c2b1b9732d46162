/*
 * Binds LessonQuesErrorsListActivity's RecyclerView and SwipeRefreshLayout to its recylerview and
 * swipeLayout fields, searching the given root or the activity's decor view, and clears both in
 * unbind.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonQuesErrorsListActivity_ViewBinding implements Unbinder {
  private LessonQuesErrorsListActivity target;

  @UiThread
  public LessonQuesErrorsListActivity_ViewBinding(LessonQuesErrorsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonQuesErrorsListActivity_ViewBinding(LessonQuesErrorsListActivity target,
      View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type throws, and the message
    // carries the quoted field name.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonQuesErrorsListActivity target = this.target;
    // Guards against a double unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.swipeLayout = null;
  }
}
