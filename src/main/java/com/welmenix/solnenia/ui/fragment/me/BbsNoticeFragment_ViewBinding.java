/*
 * Binds a fragment's list and swipe-refresh views from its inflated layout and later releases
 * them. The constructor looks both views up by id and stores them in the fragment's fields; unbind
 * hands them back by nulling those fields and may succeed only once.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class BbsNoticeFragment_ViewBinding implements Unbinder {
  private BbsNoticeFragment target;

  @UiThread
  public BbsNoticeFragment_ViewBinding(BbsNoticeFragment target, View source) {
    this.target = target;

    // Throws at once if the id is missing or holds a view of another type, naming the field in the
    // message.
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsNoticeFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mSwipeLayout = null;
  }
}
