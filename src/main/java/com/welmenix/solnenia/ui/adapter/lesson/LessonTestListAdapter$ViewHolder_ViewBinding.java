/*
 * Attaches the four TextView fields of a LessonTestListAdapter row holder to views found under a
 * row's root view, and clears them again on unbind. Each lookup throws if its id is missing or
 * holds another view class. Unbind works once; a second call finds no target and throws.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonTestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonTestListAdapter.ViewHolder target;

  @UiThread
  public LessonTestListAdapter$ViewHolder_ViewBinding(LessonTestListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // imgStudyState is looked up as a TextView to match its field type, so any other view class
    // under this id makes the lookup throw.
    target.imgStudyState = Utils.findRequiredViewAsType(source, R.id.img_study_state, "field 'imgStudyState'", TextView.class);
    target.txtTestNum = Utils.findRequiredViewAsType(source, R.id.txt_test_num, "field 'txtTestNum'", TextView.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtRate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonTestListAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so any later unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStudyState = null;
    target.txtTestNum = null;
    target.txtRate = null;
    target.txtTitle = null;
  }
}
