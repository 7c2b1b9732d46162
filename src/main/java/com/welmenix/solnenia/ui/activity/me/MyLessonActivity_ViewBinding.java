/*
 * Binds MyLessonActivity's TabLayout and ViewPager fields to the views with ids tabs and
 * viewpager, and clears both fields on unbind, which may be called only once.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class MyLessonActivity_ViewBinding implements Unbinder {
  private MyLessonActivity target;

  @UiThread
  public MyLessonActivity_ViewBinding(MyLessonActivity target) {
    // The decor view is the search root, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLessonActivity_ViewBinding(MyLessonActivity target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLessonActivity target = this.target;
    // Clearing target first makes a repeat call fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewpager = null;
  }
}
