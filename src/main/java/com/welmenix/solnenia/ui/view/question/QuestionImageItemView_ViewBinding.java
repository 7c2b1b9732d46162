/*
 * Finds the RoundedImageView with id img_question inside a QuestionImageItemView and stores it in
 * the view's imgQuestion field. The constructor does the binding once, and unbind clears it.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.welmenix.solnenia.ui.view.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class QuestionImageItemView_ViewBinding implements Unbinder {
  private QuestionImageItemView target;

  @UiThread
  public QuestionImageItemView_ViewBinding(QuestionImageItemView target) {
    // Passing the view as its own source means the lookup searches the view's own child hierarchy.
    this(target, target);
  }

  @UiThread
  public QuestionImageItemView_ViewBinding(QuestionImageItemView target, View source) {
    this.target = target;

    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionImageItemView target = this.target;
    // target is nulled before the field is cleared, so this check is what rejects a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQuestion = null;
  }
}
