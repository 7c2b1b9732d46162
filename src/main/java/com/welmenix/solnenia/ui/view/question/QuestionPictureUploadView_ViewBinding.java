/*
 * Finds the PicGridLayout with id pul_question inside a QuestionPictureUploadView and stores it in
 * pulQuestion, then sets that field back to null on unbind. The constructor binds immediately, so
 * the layout must already be inflated under the source view. A second unbind throws instead of
 * running again.
 */
package com.welmenix.solnenia.ui.view.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.PicGridLayout;

public class QuestionPictureUploadView_ViewBinding implements Unbinder {
  private QuestionPictureUploadView target;

  @UiThread
  public QuestionPictureUploadView_ViewBinding(QuestionPictureUploadView target) {
    this(target, target);
  }

  @UiThread
  public QuestionPictureUploadView_ViewBinding(QuestionPictureUploadView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a PicGridLayout, so a layout
    // mismatch fails at construction, not on first use.
    target.pulQuestion = Utils.findRequiredViewAsType(source, R.id.pul_question, "field 'pulQuestion'", PicGridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionPictureUploadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pulQuestion = null;
  }
}
