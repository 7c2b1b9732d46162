/*
 * Wires the collected-items fragment to its layout. The constructor finds the swipe-menu list and
 * the refresh layout by id and assigns them to the fragment's bound fields. This runs inside
 * onCreateView, before onViewCreated uses those fields. unbind clears the stored target first, so
 * a repeated call throws, and then nulls both fields.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyCollectInfoFragment_ViewBinding implements Unbinder {
  private MyCollectInfoFragment target;

  @UiThread
  public MyCollectInfoFragment_ViewBinding(MyCollectInfoFragment target, View source) {
    this.target = target;

    // The view at id recylerview must be a SwipeRecyclerView, or binding fails at once.
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", SwipeRecyclerView.class);
    // This lookup throws at once if the layout lacks swipeLayout or it holds a different view
    // class.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a second unbind fail instead of running
    // again.
    this.target = null;

    target.mRecylerview = null;
    target.mSwipeLayout = null;
  }
}
