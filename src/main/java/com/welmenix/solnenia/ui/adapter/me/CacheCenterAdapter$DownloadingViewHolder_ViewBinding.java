/*
 * Connects the in-progress row holder to its layout. On construction it stores six views in the
 * holder: the checkbox, progress bar, name, current-size text, total-size text and the clickable
 * row container. unbind() nulls the same six fields so the holder drops its references to the
 * row's views, and it may run only once per binding.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class CacheCenterAdapter$DownloadingViewHolder_ViewBinding implements Unbinder {
  private CacheCenterAdapter.DownloadingViewHolder target;

  @UiThread
  public CacheCenterAdapter$DownloadingViewHolder_ViewBinding(CacheCenterAdapter.DownloadingViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw when an id is absent from the row or has another view type, so the
    // progress layout must contain all six ids.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mNowSize = Utils.findRequiredViewAsType(source, R.id.now_size, "field 'mNowSize'", TextView.class);
    target.mAllSize = Utils.findRequiredViewAsType(source, R.id.all_size, "field 'mAllSize'", TextView.class);
    target.mItemGp = Utils.findRequiredView(source, R.id.item_gp, "field 'mItemGp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheCenterAdapter.DownloadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
    target.mProgressBar = null;
    target.mName = null;
    target.mNowSize = null;
    target.mAllSize = null;
    target.mItemGp = null;
  }
}
