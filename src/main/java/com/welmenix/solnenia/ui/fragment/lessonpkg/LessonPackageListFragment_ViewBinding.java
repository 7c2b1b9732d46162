/*
 * ButterKnife binding for LessonPackageListFragment: the constructor fills the RecyclerView field
 * from the layout, and unbind sets it back to null.
 */
package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonPackageListFragment_ViewBinding implements Unbinder {
  private LessonPackageListFragment target;

  @UiThread
  public LessonPackageListFragment_ViewBinding(LessonPackageListFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout lacks this id or that view is not a RecyclerView.
    target.rvLessonPackageList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_package_list, "field 'rvLessonPackageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonPackageListFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLessonPackageList = null;
  }
}
