/*
 * Binds the sixteen child views of an AnswerQuestionView into its fields and wires the
 * btn_del_upload_image button to the view's onViewClicked. The bound views include a RichText
 * title, photo and answer images, an EditText for the typed answer, panels for the answered and
 * unanswered states, and a nested AnalysisView. unbind reverses every assignment, detaches the one
 * listener and throws if called twice.
 */
package com.welmenix.solnenia.ui.view.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.richtext.RichText;

public class AnswerQuestionView_ViewBinding implements Unbinder {
  private AnswerQuestionView target;

  /**
   * Only this button has a click handler, so it is the only view kept here for unbind.
   */
  private View btnDelUploadImageView;

  @UiThread
  public AnswerQuestionView_ViewBinding(AnswerQuestionView target) {
    this(target, target);
  }

  @UiThread
  public AnswerQuestionView_ViewBinding(final AnswerQuestionView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its class does not match, for example
    // if txt_test_title were a plain TextView.
    target.txtTestTitle = Utils.findRequiredViewAsType(source, R.id.txt_test_title, "field 'txtTestTitle'", RichText.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.txtMyAnswer = Utils.findRequiredViewAsType(source, R.id.txt_my_answer, "field 'txtMyAnswer'", TextView.class);
    target.imgAnswerPhoto = Utils.findRequiredViewAsType(source, R.id.img_answer_photo, "field 'imgAnswerPhoto'", ImageView.class);
    target.answerPanel = Utils.findRequiredViewAsType(source, R.id.answer_panel, "field 'answerPanel'", LinearLayout.class);
    target.unanswerPanel = Utils.findRequiredViewAsType(source, R.id.unanswer_panel, "field 'unanswerPanel'", LinearLayout.class);
    // view_analysis must itself be an AnalysisView, whose own children are bound separately.
    target.viewAnalysis = Utils.findRequiredViewAsType(source, R.id.view_analysis, "field 'viewAnalysis'", AnalysisView.class);
    target.editInputAnswer = Utils.findRequiredViewAsType(source, R.id.edit_input_answer, "field 'editInputAnswer'", EditText.class);
    target.imgAnswerUpload = Utils.findRequiredViewAsType(source, R.id.img_answer_upload, "field 'imgAnswerUpload'", ImageView.class);
    target.conAnswerImg = Utils.findRequiredViewAsType(source, R.id.con_answer_img, "field 'conAnswerImg'", RelativeLayout.class);
    // findViewById returns the first match in a depth-first search. If both this layout and the
    // nested AnalysisView hold txt_my_answer_tag, the one met first in the tree is bound.
    target.txtMyAnswerTag = Utils.findRequiredViewAsType(source, R.id.txt_my_answer_tag, "field 'txtMyAnswerTag'", TextView.class);
    View view;
    // The button is found untyped so that one lookup serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_del_upload_image, "field 'btnDelUploadImage' and method 'onViewClicked'");
    target.btnDelUploadImage = Utils.castView(view, R.id.btn_del_upload_image, "field 'btnDelUploadImage'", TextView.class);
    btnDelUploadImageView = view;
    // The debouncing listener discards clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Lookups after the click wiring still run in the constructor, so a missing id here throws
    // only after the listener is already attached.
    target.txtRightAnswerTag = Utils.findRequiredViewAsType(source, R.id.txt_right_answer_tag, "field 'txtRightAnswerTag'", TextView.class);
    target.txtRightAnswer = Utils.findRequiredViewAsType(source, R.id.txt_right_answer, "field 'txtRightAnswer'", RichText.class);
    target.btnSubTest = Utils.findRequiredViewAsType(source, R.id.btn_sub_test, "field 'btnSubTest'", TextView.class);
    target.conMyAnswer = Utils.findRequiredViewAsType(source, R.id.con_my_answer, "field 'conMyAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.txtTestTitle = null;
    target.imgPhoto = null;
    target.txtMyAnswer = null;
    target.imgAnswerPhoto = null;
    target.answerPanel = null;
    target.unanswerPanel = null;
    target.viewAnalysis = null;
    target.editInputAnswer = null;
    target.imgAnswerUpload = null;
    target.conAnswerImg = null;
    target.txtMyAnswerTag = null;
    target.btnDelUploadImage = null;
    target.txtRightAnswerTag = null;
    target.txtRightAnswer = null;
    target.btnSubTest = null;
    target.conMyAnswer = null;

    // Detaching the listener drops the anonymous class's reference to target.
    btnDelUploadImageView.setOnClickListener(null);
    btnDelUploadImageView = null;
  }
}
