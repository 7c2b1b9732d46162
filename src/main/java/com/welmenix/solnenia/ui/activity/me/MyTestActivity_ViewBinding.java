/*
 * Attaches MyTestActivity's exercise list view, found by the list_lesson_test id, to
 * listLessonTest and nulls it again on unbind.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class MyTestActivity_ViewBinding implements Unbinder {
  private MyTestActivity target;

  @UiThread
  public MyTestActivity_ViewBinding(MyTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTestActivity_ViewBinding(MyTestActivity target, View source) {
    this.target = target;

    target.listLessonTest = Utils.findRequiredViewAsType(source, R.id.list_lesson_test, "field 'listLessonTest'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTestActivity target = this.target;
    // target is nulled before the field, so unbind works once and any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLessonTest = null;
  }
}
