/*
 * Looks up the web view with id wb_server in the inflated layout and stores it in the fragment;
 * unbind drops the reference again and throws if it is called a second time.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class BbsNoticeH5Fragment_ViewBinding implements Unbinder {
  private BbsNoticeH5Fragment target;

  @UiThread
  public BbsNoticeH5Fragment_ViewBinding(BbsNoticeH5Fragment target, View source) {
    this.target = target;

    // Fails at once if wb_server is absent or is not a WebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.wb_server, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsNoticeH5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
