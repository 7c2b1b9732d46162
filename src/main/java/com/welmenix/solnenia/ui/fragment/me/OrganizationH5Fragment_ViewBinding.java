/*
 * Binds the single BaseWebView of OrganizationH5Fragment by id into its webview field and clears
 * that field on unbind; a second unbind throws IllegalStateException.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.BaseWebView;

public class OrganizationH5Fragment_ViewBinding implements Unbinder {
  private OrganizationH5Fragment target;

  @UiThread
  public OrganizationH5Fragment_ViewBinding(OrganizationH5Fragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a BaseWebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationH5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
