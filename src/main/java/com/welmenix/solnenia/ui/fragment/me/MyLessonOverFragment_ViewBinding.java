/*
 * Connects MyLessonOverFragment's mRecylerview and mSwipeLayout fields to the views with ids
 * recylerview and swipeLayout in the inflated layout. The constructor throws if either view is
 * missing or has another type. unbind nulls both fields, and it may be called only once.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class MyLessonOverFragment_ViewBinding implements Unbinder {
  private MyLessonOverFragment target;

  @UiThread
  public MyLessonOverFragment_ViewBinding(MyLessonOverFragment target, View source) {
    this.target = target;

    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLessonOverFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mSwipeLayout = null;
  }
}
