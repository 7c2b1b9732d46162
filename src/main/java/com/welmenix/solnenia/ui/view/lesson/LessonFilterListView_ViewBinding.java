/*
 * Binds a LessonFilterListView to its three radio buttons and its radio group, and later releases
 * them. The constructor looks up each view once by id under the source view and stores it in the
 * target's field. unbind nulls the same four fields so the target no longer holds those views, and
 * it can run only once per binding.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonFilterListView_ViewBinding implements Unbinder {
  private LessonFilterListView target;

  @UiThread
  public LessonFilterListView_ViewBinding(LessonFilterListView target) {
    // The one-argument form searches the target's own children, for a view that inflated its
    // layout into itself.
    this(target, target);
  }

  @UiThread
  public LessonFilterListView_ViewBinding(LessonFilterListView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // goes into that error message.
    target.rbSelectAllCategory = Utils.findRequiredViewAsType(source, R.id.rb_select_all_category, "field 'rbSelectAllCategory'", RadioButton.class);
    target.rbSelectLive = Utils.findRequiredViewAsType(source, R.id.rb_select_live, "field 'rbSelectLive'", RadioButton.class);
    target.rbSelectVideo = Utils.findRequiredViewAsType(source, R.id.rb_select_video, "field 'rbSelectVideo'", RadioButton.class);
    target.rgLessonCategory = Utils.findRequiredViewAsType(source, R.id.rg_lesson_category, "field 'rgLessonCategory'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonFilterListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSelectAllCategory = null;
    target.rbSelectLive = null;
    target.rbSelectVideo = null;
    target.rgLessonCategory = null;
  }
}
