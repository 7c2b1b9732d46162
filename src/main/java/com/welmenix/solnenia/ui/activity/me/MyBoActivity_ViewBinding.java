/*
 * Attaches MyBoActivity's recycler view and swipe layout to its fields by id, and sets both fields
 * back to null on unbind. The one-argument constructor searches the window's decor view for them.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class MyBoActivity_ViewBinding implements Unbinder {
  private MyBoActivity target;

  @UiThread
  public MyBoActivity_ViewBinding(MyBoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBoActivity_ViewBinding(MyBoActivity target, View source) {
    this.target = target;

    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBoActivity target = this.target;
    // unbind works once: it nulls target before the fields, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mSwipeLayout = null;
  }
}
