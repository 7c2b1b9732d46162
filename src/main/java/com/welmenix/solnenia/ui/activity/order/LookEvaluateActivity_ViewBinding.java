/*
 * Binds five views of LookEvaluateActivity (lesson image, name, price, list and swipe layout) to
 * its fields from a root view. unbind sets them back to null. No click handlers are attached, so
 * unbind has no listener to detach, and calling it twice throws.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class LookEvaluateActivity_ViewBinding implements Unbinder {
  private LookEvaluateActivity target;

  @UiThread
  public LookEvaluateActivity_ViewBinding(LookEvaluateActivity target) {
    // Uses the window's decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookEvaluateActivity_ViewBinding(LookEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has the wrong type; the string names the field in
    // that error.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundedImageView.class);
    target.mLessonName = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'mLessonName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call throws.
    this.target = null;

    target.mImage = null;
    target.mLessonName = null;
    target.mPrice = null;
    target.mRecylerview = null;
    target.mSwipeLayout = null;
  }
}
