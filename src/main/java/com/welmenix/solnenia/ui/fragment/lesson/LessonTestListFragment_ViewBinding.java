/*
 * Binds the lesson test fragment's list view from the inflated layout into its listTestItem field,
 * and throws an exception if the layout has no view with that id. unbind clears the field and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonTestListFragment_ViewBinding implements Unbinder {
  private LessonTestListFragment target;

  @UiThread
  public LessonTestListFragment_ViewBinding(LessonTestListFragment target, View source) {
    this.target = target;

    target.listTestItem = Utils.findRequiredViewAsType(source, R.id.list_test_item, "field 'listTestItem'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonTestListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTestItem = null;
  }
}
