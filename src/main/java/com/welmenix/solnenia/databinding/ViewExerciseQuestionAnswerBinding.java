/*
 * Binds view_exercise_question_answer: a LinearLayout root with a text input for the answer, an
 * image area with a delete button, and an included upload button that has its own
 * ItemUploadBtnBinding. inflate creates the tree and bind resolves five children in id order,
 * turning the upload view into a nested binding before going on. The first missing id ends the
 * search with a NullPointerException that names it.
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

public final class ViewExerciseQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteImageButton;

  @NonNull
  public final RelativeLayout answerImageContainer;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final EditText answerInput;

  /**
   * Stored as a nested binding rather than a plain View, so callers reach the upload button
   * through that binding type.
   */
  @NonNull
  public final ItemUploadBtnBinding uploadButton;

  private ViewExerciseQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteImageButton, @NonNull RelativeLayout answerImageContainer,
      @NonNull ImageView answerImage, @NonNull EditText answerInput,
      @NonNull ItemUploadBtnBinding uploadButton) {
    this.rootView = rootView;
    this.deleteImageButton = deleteImageButton;
    this.answerImageContainer = answerImageContainer;
    this.answerImage = answerImage;
    this.answerInput = answerInput;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExerciseQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_exercise_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseQuestionAnswerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_del_upload_image;
      TextView deleteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageButton == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      // The included root is fetched as a plain View and handed to ItemUploadBtnBinding.bind,
      // whose own checks fall outside this block's missing-id handling.
      View uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates as is, and the nested binding is built
      // before the last three lookups, so it is dropped if one of them fails.
      ItemUploadBtnBinding binding_uploadButton = ItemUploadBtnBinding.bind(uploadButton);

      id = R.id.con_answer_img;
      RelativeLayout answerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerImageContainer == null) {
        break missingId;
      }

      id = R.id.edit_input_answer;
      EditText answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.img_answer_upload;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      // The constructor stores the nested binding, not the raw upload view, passed last to match
      // the parameter order.
      return new ViewExerciseQuestionAnswerBinding((LinearLayout) rootView, deleteImageButton,
          answerImageContainer, answerImage, answerInput, binding_uploadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
