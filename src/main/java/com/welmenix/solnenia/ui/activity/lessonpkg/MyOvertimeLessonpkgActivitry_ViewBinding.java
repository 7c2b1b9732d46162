/*
 * Fills MyOvertimeLessonpkgActivitry's single RecyclerView field from the layout and sets it back
 * to null in unbind. No click method is bound, so there is no listener to remove.
 */
package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class MyOvertimeLessonpkgActivitry_ViewBinding implements Unbinder {
  private MyOvertimeLessonpkgActivitry target;

  @UiThread
  public MyOvertimeLessonpkgActivitry_ViewBinding(MyOvertimeLessonpkgActivitry target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOvertimeLessonpkgActivitry_ViewBinding(MyOvertimeLessonpkgActivitry target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or the view there is not a RecyclerView.
    target.rvMyOvertimeLessonpkgList = Utils.findRequiredViewAsType(source, R.id.rv_my_overtime_lessonpkg_list, "field 'rvMyOvertimeLessonpkgList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOvertimeLessonpkgActivitry target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyOvertimeLessonpkgList = null;
  }
}
