/*
 * ButterKnife binding for LessonPackageDetailH5Fragment: the constructor fills the web view field
 * from the layout, and unbind sets it back to null.
 */
package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.BaseWebView;

public class LessonPackageDetailH5Fragment_ViewBinding implements Unbinder {
  private LessonPackageDetailH5Fragment target;

  @UiThread
  public LessonPackageDetailH5Fragment_ViewBinding(LessonPackageDetailH5Fragment target,
      View source) {
    this.target = target;

    // Fails with an exception if the layout has no webview id or that view is not a BaseWebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonPackageDetailH5Fragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
