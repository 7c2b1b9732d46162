/*
 * Connects LessonIntroduceH5Fragment to its inflated layout: the constructor looks up the required
 * WebView with id web in the source view and stores it in the fragment's mWeb, and unbind sets
 * that field back to null.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonIntroduceH5Fragment_ViewBinding implements Unbinder {
  private LessonIntroduceH5Fragment target;

  @UiThread
  public LessonIntroduceH5Fragment_ViewBinding(LessonIntroduceH5Fragment target, View source) {
    this.target = target;

    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonIntroduceH5Fragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
  }
}
