/*
 * Inflates or wraps the view_answer_quesion layout and exposes its LinearLayout root, sixteen
 * required child views and one nested ItemUploadBtnBinding as final fields. The views include an
 * EditText, three ImageViews, two TestRichTextView instances and an AnalysisView. Callers either
 * inflate, which creates the layout and then calls bind, or call bind on a view they already hold.
 * bind checks the ids in a fixed order and stops at the first one it cannot find, reporting it in
 * a NullPointerException. The binding, with every field set once, is built only when all lookups
 * succeed.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.test.AnalysisView;
import com.welmenix.solnenia.ui.view.test.TestRichTextView;

public final class ViewAnswerQuesionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerPanel;

  @NonNull
  public final TextView btnDelUploadImage;

  @NonNull
  public final TextView btnSubTest;

  /**
   * Holds a binding for the view found under the id btn_upload, not the raw view. The field name
   * and the id differ, so look for btn_upload when changing the layout.
   */
  @NonNull
  public final ItemUploadBtnBinding uploadBtn;

  @NonNull
  public final RelativeLayout conAnswerImg;

  @NonNull
  public final LinearLayout conMyAnswer;

  @NonNull
  public final EditText editInputAnswer;

  @NonNull
  public final ImageView imgAnswerPhoto;

  @NonNull
  public final ImageView imgAnswerUpload;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView txtMyAnswer;

  @NonNull
  public final TextView txtMyAnswerTag;

  @NonNull
  public final TestRichTextView txtRightAnswer;

  @NonNull
  public final TextView txtRightAnswerTag;

  @NonNull
  public final TestRichTextView txtTestTitle;

  @NonNull
  public final LinearLayout unanswerPanel;

  @NonNull
  public final AnalysisView viewAnalysis;

  private ViewAnswerQuesionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerPanel, @NonNull TextView btnDelUploadImage,
      @NonNull TextView btnSubTest, @NonNull ItemUploadBtnBinding uploadBtn,
      @NonNull RelativeLayout conAnswerImg, @NonNull LinearLayout conMyAnswer,
      @NonNull EditText editInputAnswer, @NonNull ImageView imgAnswerPhoto,
      @NonNull ImageView imgAnswerUpload, @NonNull ImageView imgPhoto,
      @NonNull TextView txtMyAnswer, @NonNull TextView txtMyAnswerTag,
      @NonNull TestRichTextView txtRightAnswer, @NonNull TextView txtRightAnswerTag,
      @NonNull TestRichTextView txtTestTitle, @NonNull LinearLayout unanswerPanel,
      @NonNull AnalysisView viewAnalysis) {
    this.rootView = rootView;
    this.answerPanel = answerPanel;
    this.btnDelUploadImage = btnDelUploadImage;
    this.btnSubTest = btnSubTest;
    this.uploadBtn = uploadBtn;
    this.conAnswerImg = conAnswerImg;
    this.conMyAnswer = conMyAnswer;
    this.editInputAnswer = editInputAnswer;
    this.imgAnswerPhoto = imgAnswerPhoto;
    this.imgAnswerUpload = imgAnswerUpload;
    this.imgPhoto = imgPhoto;
    this.txtMyAnswer = txtMyAnswer;
    this.txtMyAnswerTag = txtMyAnswerTag;
    this.txtRightAnswer = txtRightAnswer;
    this.txtRightAnswerTag = txtRightAnswerTag;
    this.txtTestTitle = txtTestTitle;
    this.unanswerPanel = unanswerPanel;
    this.viewAnalysis = viewAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerQuesionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent layout params. The caller must
    // add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnswerQuesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root the parent's layout params while
    // still returning the root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_answer_quesion, parent, false);
    // This path calls addView on parent, so it needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnswerQuesionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order the fields are declared, and id is reassigned before each one.
    // The first null exits the block with that id still set. For example, if answer_panel and
    // btn_del_upload_image are found but btn_sub_test is not, no later id is checked and the error
    // names btn_sub_test.
    missingId: {
      id = R.id.answer_panel;
      LinearLayout answerPanel = ViewBindings.findChildViewById(rootView, id);
      if (answerPanel == null) {
        break missingId;
      }

      id = R.id.btn_del_upload_image;
      TextView btnDelUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDelUploadImage == null) {
        break missingId;
      }

      id = R.id.btn_sub_test;
      TextView btnSubTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubTest == null) {
        break missingId;
      }

      // Found as a plain View because only the nested binding's bind needs it. The null check here
      // covers only whether a view with this id exists.
      id = R.id.btn_upload;
      View uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }
      // Any failure inside the nested bind is thrown from ItemUploadBtnBinding itself, so this
      // method's missing-id message is not reached for it.
      ItemUploadBtnBinding binding_uploadBtn = ItemUploadBtnBinding.bind(uploadBtn);

      id = R.id.con_answer_img;
      RelativeLayout conAnswerImg = ViewBindings.findChildViewById(rootView, id);
      if (conAnswerImg == null) {
        break missingId;
      }

      id = R.id.con_my_answer;
      LinearLayout conMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (conMyAnswer == null) {
        break missingId;
      }

      id = R.id.edit_input_answer;
      EditText editInputAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editInputAnswer == null) {
        break missingId;
      }

      id = R.id.img_answer_photo;
      ImageView imgAnswerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerPhoto == null) {
        break missingId;
      }

      id = R.id.img_answer_upload;
      ImageView imgAnswerUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerUpload == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.txt_my_answer;
      TextView txtMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAnswer == null) {
        break missingId;
      }

      id = R.id.txt_my_answer_tag;
      TextView txtMyAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAnswerTag == null) {
        break missingId;
      }

      id = R.id.txt_right_answer;
      TestRichTextView txtRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtRightAnswer == null) {
        break missingId;
      }

      id = R.id.txt_right_answer_tag;
      TextView txtRightAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (txtRightAnswerTag == null) {
        break missingId;
      }

      id = R.id.txt_test_title;
      TestRichTextView txtTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTestTitle == null) {
        break missingId;
      }

      id = R.id.unanswer_panel;
      LinearLayout unanswerPanel = ViewBindings.findChildViewById(rootView, id);
      if (unanswerPanel == null) {
        break missingId;
      }

      id = R.id.view_analysis;
      AnalysisView viewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalysis == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException here even when every child was found.
      return new ViewAnswerQuesionBinding((LinearLayout) rootView, answerPanel, btnDelUploadImage,
          btnSubTest, binding_uploadBtn, conAnswerImg, conMyAnswer, editInputAnswer,
          imgAnswerPhoto, imgAnswerUpload, imgPhoto, txtMyAnswer, txtMyAnswerTag, txtRightAnswer,
          txtRightAnswerTag, txtTestTitle, unanswerPanel, viewAnalysis);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, a missing
    // view_analysis produces a message ending in id/view_analysis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
