/*
 * Binds a LessonExamCollectListActivity's RecyclerView and SwipeRefreshLayout fields from its
 * layout and clears them in unbind. There are no click listeners, so the binding holds only the
 * target, which unbind nulls first to reject a repeat call.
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

/**
 * Binds the views of {@link LessonExamCollectListActivity}.
 */
public class LessonExamCollectListActivity_ViewBinding implements Unbinder {
  private LessonExamCollectListActivity target;

  /**
   * Resolves views from the window's decor view, so the layout must be set before this runs.
   */
  @UiThread
  public LessonExamCollectListActivity_ViewBinding(LessonExamCollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonExamCollectListActivity_ViewBinding(LessonExamCollectListActivity target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not the declared support-library
    // class, so the layout must use those exact classes.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonExamCollectListActivity target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's list and refresh fields are null, and any later access from the
    // activity must allow for that.
    target.recylerview = null;
    target.swipeLayout = null;
  }
}
