/*
 * Looks up the title text, toolbar, web view and floating button of CommunityCategoryH5Activity by
 * id from a root view and stores them in its fields; unbind clears them. Each lookup is required,
 * so a layout that lacks any of these ids, or holds a view of another type, makes construction
 * fail.
 */
package com.welmenix.solnenia.ui.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class CommunityCategoryH5Activity_ViewBinding implements Unbinder {
  private CommunityCategoryH5Activity target;

  @UiThread
  public CommunityCategoryH5Activity_ViewBinding(CommunityCategoryH5Activity target) {
    // Because the decor view is the root, this constructor is usable only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCategoryH5Activity_ViewBinding(CommunityCategoryH5Activity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.mFbtn = Utils.findRequiredViewAsType(source, R.id.fbtn, "field 'mFbtn'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCategoryH5Activity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mWeb = null;
    target.mFbtn = null;
  }
}
