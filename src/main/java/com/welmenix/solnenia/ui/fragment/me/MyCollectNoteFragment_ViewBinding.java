/*
 * Attaches the collected-notes fragment's swipe-menu list and refresh layout to its fields by id.
 * This runs from onCreateView, before onViewCreated uses them. unbind may run once: it clears the
 * stored target so a later call throws, then nulls both fields so the fragment releases the old
 * views.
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

public class MyCollectNoteFragment_ViewBinding implements Unbinder {
  private MyCollectNoteFragment target;

  @UiThread
  public MyCollectNoteFragment_ViewBinding(MyCollectNoteFragment target, View source) {
    this.target = target;

    // The view at id recylerview must be a SwipeRecyclerView, or binding fails at once.
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", SwipeRecyclerView.class);
    // This lookup throws immediately if swipeLayout is missing from the layout or is of another
    // class.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectNoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind throws "Bindings
    // already cleared."
    this.target = null;

    target.mRecylerview = null;
    target.mSwipeLayout = null;
  }
}
