/*
 * Binds the four row views of a PersonalExerciseAdapter.ViewHolder from an inflated row and clears
 * them again, following ButterKnife's Unbinder contract. The constructor fills the holder's
 * fields; unbind nulls them and may run only once.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class PersonalExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalExerciseAdapter.ViewHolder target;

  @UiThread
  public PersonalExerciseAdapter$ViewHolder_ViewBinding(PersonalExerciseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has another type, so
    // the layout and the holder's field types must match.
    target.iconNext = Utils.findRequiredViewAsType(source, R.id.icon_next, "field 'iconNext'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.proTest = Utils.findRequiredViewAsType(source, R.id.pro_test, "field 'proTest'", ProgressBar.class);
    target.txtTestNum = Utils.findRequiredViewAsType(source, R.id.txt_test_num, "field 'txtTestNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalExerciseAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconNext = null;
    target.txtTitle = null;
    target.proTest = null;
    target.txtTestNum = null;
  }
}
