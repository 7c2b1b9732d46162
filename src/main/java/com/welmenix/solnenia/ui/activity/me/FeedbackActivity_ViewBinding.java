/*
 * Binds FeedbackActivity's form to its fields: three RadioButtons and their RadioGroup, a problem
 * label with its length label, problem and contact inputs, a picture upload view and two
 * RelativeLayout containers. It also binds two buttons, and both call onViewClicked with the
 * tapped view. unbind sets all 13 fields back to null, removes both listeners, and throws if
 * called again.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.me.FeedbackPictureUploadView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Holds the two clickable views, so their listeners can be removed in unbind.
   */
  private View viewBtnSureFeedback;

  private View viewBtnSubmitFeedback;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Starts from the decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_sure_feedback is missing or is not a TextView; the quoted text names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.btn_sure_feedback, "field 'btnSureFeedback' and method 'onViewClicked'");
    target.btnSureFeedback = Utils.castView(view, R.id.btn_sure_feedback, "field 'btnSureFeedback'", TextView.class);
    viewBtnSureFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons send their taps here with the tapped view.
        target.onViewClicked(p0);
      }
    });
    // One of two RelativeLayout containers bound on this screen; the other is conFeedback.
    target.conFeedbackSuccess = Utils.findRequiredViewAsType(source, R.id.con_feedback_success, "field 'conFeedbackSuccess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "field 'btnSubmitFeedback' and method 'onViewClicked'");
    target.btnSubmitFeedback = Utils.castView(view, R.id.btn_submit_feedback, "field 'btnSubmitFeedback'", TextView.class);
    viewBtnSubmitFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RadioButtons are bound before their RadioGroup, each by its own id and with no
    // listener.
    target.rbFunProblem = Utils.findRequiredViewAsType(source, R.id.rb_fun_problem, "field 'rbFunProblem'", RadioButton.class);
    target.rbLessonProblem = Utils.findRequiredViewAsType(source, R.id.rb_lesson_problem, "field 'rbLessonProblem'", RadioButton.class);
    target.rbOtherProblem = Utils.findRequiredViewAsType(source, R.id.rb_other_problem, "field 'rbOtherProblem'", RadioButton.class);
    target.rgFeedbackClass = Utils.findRequiredViewAsType(source, R.id.rg_feedback_class, "field 'rgFeedbackClass'", RadioGroup.class);
    target.txtInfoProblem = Utils.findRequiredViewAsType(source, R.id.txt_info_problem, "field 'txtInfoProblem'", TextView.class);
    // A TextView of its own, bound next to editInputProblem.
    target.txtInfoProblemLength = Utils.findRequiredViewAsType(source, R.id.txt_info_problem_length, "field 'txtInfoProblemLength'", TextView.class);
    target.editInputProblem = Utils.findRequiredViewAsType(source, R.id.edit_input_problem, "field 'editInputProblem'", EditText.class);
    // Cast to the custom FeedbackPictureUploadView, so the view at that id must be of that type or
    // binding throws.
    target.conFeedbackPicUpload = Utils.findRequiredViewAsType(source, R.id.con_feedback_pic_upload, "field 'conFeedbackPicUpload'", FeedbackPictureUploadView.class);
    target.conFeedback = Utils.findRequiredViewAsType(source, R.id.con_feedback, "field 'conFeedback'", RelativeLayout.class);
    target.editInputContact = Utils.findRequiredViewAsType(source, R.id.edit_input_contact, "field 'editInputContact'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is set to null on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each of the 13 fields back to null, in binding order.
    target.btnSureFeedback = null;
    target.conFeedbackSuccess = null;
    target.btnSubmitFeedback = null;
    target.rbFunProblem = null;
    target.rbLessonProblem = null;
    target.rbOtherProblem = null;
    target.rgFeedbackClass = null;
    target.txtInfoProblem = null;
    target.txtInfoProblemLength = null;
    target.editInputProblem = null;
    target.conFeedbackPicUpload = null;
    target.conFeedback = null;
    target.editInputContact = null;

    // Removes the listeners through the kept views, because the matching target fields are already
    // null.
    viewBtnSureFeedback.setOnClickListener(null);
    viewBtnSureFeedback = null;
    viewBtnSubmitFeedback.setOnClickListener(null);
    viewBtnSubmitFeedback = null;
  }
}
