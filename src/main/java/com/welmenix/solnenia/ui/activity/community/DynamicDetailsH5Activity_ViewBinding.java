/*
 * Binds the toolbar and web view of DynamicDetailsH5Activity by id from a root view into its
 * fields, and clears them in unbind, which throws if called twice. Both views are required, so a
 * layout that lacks either id, or holds a view of another type, makes construction fail.
 */
package com.welmenix.solnenia.ui.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class DynamicDetailsH5Activity_ViewBinding implements Unbinder {
  private DynamicDetailsH5Activity target;

  @UiThread
  public DynamicDetailsH5Activity_ViewBinding(DynamicDetailsH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailsH5Activity_ViewBinding(DynamicDetailsH5Activity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailsH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mWeb = null;
  }
}
