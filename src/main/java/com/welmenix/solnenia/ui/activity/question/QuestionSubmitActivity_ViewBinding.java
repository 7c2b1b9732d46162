/*
 * Binds the QuestionSubmitActivity views by id and routes clicks on its two buttons to
 * onViewClicked. The constructor looks up each view in the source tree and throws, naming the
 * field, when a required view is absent or of the wrong type. It keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears the target's fields and listeners and may
 * run only once per binding.
 */
package com.welmenix.solnenia.ui.activity.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.question.QuestionPictureUploadView;

public class QuestionSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private QuestionSubmitActivity target;

  /**
   * Kept so unbind can remove the click listeners without looking the views up again.
   */
  private View btnBackView;
  private View btnSubmitView;

  @UiThread
  public QuestionSubmitActivity_ViewBinding(QuestionSubmitActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSubmitActivity_ViewBinding(final QuestionSubmitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // Each button gets its own listener, and both end in onViewClicked, which tells them apart by
    // view id.
    view.setOnClickListener(new BtnMyCollectClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_submit_question, "field 'btnSubmitQuestion' and method 'onViewClicked'");
    target.btnSubmitQuestion = Utils.castView(view, R.id.btn_submit_question, "field 'btnSubmitQuestion'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new BtnMyMessageClickListener(this,target));
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtQuestionNum = Utils.findRequiredViewAsType(source, R.id.txt_question_num, "field 'txtQuestionNum'", TextView.class);
    target.txtQuestionContextNum = Utils.findRequiredViewAsType(source, R.id.txt_question_context_num, "field 'txtQuestionContextNum'", TextView.class);
    target.conQuestionPicUpload = Utils.findRequiredViewAsType(source, R.id.con_question_pic_upload, "field 'conQuestionPicUpload'", QuestionPictureUploadView.class);
    target.editQuestion = Utils.findRequiredViewAsType(source, R.id.edit_question, "field 'editQuestion'", EditText.class);
    target.editQuestionContext = Utils.findRequiredViewAsType(source, R.id.edit_question_context, "field 'editQuestionContext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSubmitActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnSubmitQuestion = null;
    target.txtTitle = null;
    target.txtQuestionNum = null;
    target.txtQuestionContextNum = null;
    target.conQuestionPicUpload = null;
    target.editQuestion = null;
    target.editQuestionContext = null;

    // Detaching the listeners removes the views' references to the activity held through them.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }

  /** Sends a click on its view to the target's onViewClicked. */
  private static final class BtnMyCollectClickListener extends DebouncingOnClickListener {
    private final QuestionSubmitActivity target;

    BtnMyCollectClickListener(QuestionSubmitActivity_ViewBinding binding, QuestionSubmitActivity target) {
      this.target = target;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it lets through, and drops repeat
     * taps that land before the main thread re-enables it.
     */
    @Override
    public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  }

  /** Sends a click on its view to the target's onViewClicked. */
  private static final class BtnMyMessageClickListener extends DebouncingOnClickListener {
    private final QuestionSubmitActivity target;

    BtnMyMessageClickListener(QuestionSubmitActivity_ViewBinding binding, QuestionSubmitActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  }
}
