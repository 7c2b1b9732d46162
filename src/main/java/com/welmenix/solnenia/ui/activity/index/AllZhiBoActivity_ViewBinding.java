/*
 * Binds the RecyclerView and SwipeRefreshLayout of AllZhiBoActivity by id into its fields, and
 * clears both fields on unbind. The binding holds the activity from construction until unbind.
 */
package com.welmenix.solnenia.ui.activity.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class AllZhiBoActivity_ViewBinding implements Unbinder {
  private AllZhiBoActivity target;

  @UiThread
  public AllZhiBoActivity_ViewBinding(AllZhiBoActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllZhiBoActivity_ViewBinding(AllZhiBoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not in the layout or the view has another
    // type.
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllZhiBoActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mSwipeLayout = null;
  }
}
