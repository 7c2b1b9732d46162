/*
 * Copies the views of one cache-center row into the fields of a
 * CacheCenterAdapter_All.DownloadViewHolder, and later clears them. The constructor looks up ten
 * views by id under the row's root view and stores each one in the matching holder field. unbind
 * nulls the same ten fields and the stored holder, and it may run only once.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class CacheCenterAdapter_All$DownloadViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null here as a sign that it has already run.
   */
  private CacheCenterAdapter_All.DownloadViewHolder target;

  @UiThread
  public CacheCenterAdapter_All$DownloadViewHolder_ViewBinding(
      CacheCenterAdapter_All.DownloadViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under source, or the library call throws; the
    // quoted text names the field in that error message.
    target.mCheckboxDownloadding = Utils.findRequiredViewAsType(source, R.id.checkbox_downloadding, "field 'mCheckboxDownloadding'", CheckBox.class);
    target.mProgressBarDownloadding = Utils.findRequiredViewAsType(source, R.id.progressBar_downloadding, "field 'mProgressBarDownloadding'", ProgressBar.class);
    target.mNameDownloadding = Utils.findRequiredViewAsType(source, R.id.name_downloadding, "field 'mNameDownloadding'", TextView.class);
    target.mNowSizeDownloadding = Utils.findRequiredViewAsType(source, R.id.now_size_downloadding, "field 'mNowSizeDownloadding'", TextView.class);
    target.mAllSizeDownloadding = Utils.findRequiredViewAsType(source, R.id.all_size_downloadding, "field 'mAllSizeDownloadding'", TextView.class);
    target.mDownloadding = Utils.findRequiredViewAsType(source, R.id.downloadding, "field 'mDownloadding'", LinearLayout.class);
    target.mCheckboxDownloaded = Utils.findRequiredViewAsType(source, R.id.checkbox_downloaded, "field 'mCheckboxDownloaded'", CheckBox.class);
    target.mNameDownloaded = Utils.findRequiredViewAsType(source, R.id.name_downloaded, "field 'mNameDownloaded'", TextView.class);
    target.mSizeDownloaded = Utils.findRequiredViewAsType(source, R.id.size_downloaded, "field 'mSizeDownloaded'", TextView.class);
    target.mDownloaded = Utils.findRequiredViewAsType(source, R.id.downloaded, "field 'mDownloaded'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheCenterAdapter_All.DownloadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes any later unbind call throw at the check above.
    this.target = null;

    // After this, every view field of the holder is null, so code that reads them must not run
    // after unbind.
    target.mCheckboxDownloadding = null;
    target.mProgressBarDownloadding = null;
    target.mNameDownloadding = null;
    target.mNowSizeDownloadding = null;
    target.mAllSizeDownloadding = null;
    target.mDownloadding = null;
    target.mCheckboxDownloaded = null;
    target.mNameDownloaded = null;
    target.mSizeDownloaded = null;
    target.mDownloaded = null;
  }
}
