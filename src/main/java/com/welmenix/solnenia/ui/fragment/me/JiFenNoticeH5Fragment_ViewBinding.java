/*
 * Puts the layout's wb_server web view into the fragment's field on construction; unbind empties
 * the field, and a second unbind throws because the target is already cleared.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class JiFenNoticeH5Fragment_ViewBinding implements Unbinder {
  private JiFenNoticeH5Fragment target;

  @UiThread
  public JiFenNoticeH5Fragment_ViewBinding(JiFenNoticeH5Fragment target, View source) {
    this.target = target;

    // Lookup fails immediately, with the field name in the message, if the id is missing or of
    // another type.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.wb_server, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenNoticeH5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
