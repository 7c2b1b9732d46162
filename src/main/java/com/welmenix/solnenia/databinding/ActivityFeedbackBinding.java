/*
 * Binds the activity_feedback layout to thirteen typed child views. These are two TextView
 * buttons, two RelativeLayout containers, a FeedbackPictureUploadView, two EditTexts, three
 * RadioButtons, a RadioGroup and two TextViews. inflate builds the view tree, and bind looks up
 * each child by id in declaration order. Only when all thirteen are found does bind call the
 * private constructor, which stores them with the LinearLayout root. If any child is absent, no
 * binding is made and bind throws a NullPointerException naming that id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.me.FeedbackPictureUploadView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmitFeedback;

  @NonNull
  public final TextView btnSureFeedback;

  @NonNull
  public final RelativeLayout conFeedback;

  @NonNull
  public final FeedbackPictureUploadView conFeedbackPicUpload;

  @NonNull
  public final RelativeLayout conFeedbackSuccess;

  @NonNull
  public final EditText editInputContact;

  @NonNull
  public final EditText editInputProblem;

  @NonNull
  public final RadioButton rbFunProblem;

  @NonNull
  public final RadioButton rbLessonProblem;

  @NonNull
  public final RadioButton rbOtherProblem;

  @NonNull
  public final RadioGroup rgFeedbackClass;

  @NonNull
  public final TextView txtInfoProblem;

  @NonNull
  public final TextView txtInfoProblemLength;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmitFeedback, @NonNull TextView btnSureFeedback,
      @NonNull RelativeLayout conFeedback, @NonNull FeedbackPictureUploadView conFeedbackPicUpload,
      @NonNull RelativeLayout conFeedbackSuccess, @NonNull EditText editInputContact,
      @NonNull EditText editInputProblem, @NonNull RadioButton rbFunProblem,
      @NonNull RadioButton rbLessonProblem, @NonNull RadioButton rbOtherProblem,
      @NonNull RadioGroup rgFeedbackClass, @NonNull TextView txtInfoProblem,
      @NonNull TextView txtInfoProblemLength) {
    this.rootView = rootView;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.btnSureFeedback = btnSureFeedback;
    this.conFeedback = conFeedback;
    this.conFeedbackPicUpload = conFeedbackPicUpload;
    this.conFeedbackSuccess = conFeedbackSuccess;
    this.editInputContact = editInputContact;
    this.editInputProblem = editInputProblem;
    this.rbFunProblem = rbFunProblem;
    this.rbLessonProblem = rbLessonProblem;
    this.rbOtherProblem = rbOtherProblem;
    this.rgFeedbackClass = rgFeedbackClass;
    this.txtInfoProblem = txtInfoProblem;
    this.txtInfoProblemLength = txtInfoProblemLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller is the one who places getRoot() in the
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the root picks up that
    // parent's layout params without being added twice.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; a null one with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_submit_feedback;
      TextView btnSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.btn_sure_feedback;
      TextView btnSureFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSureFeedback == null) {
        break missingId;
      }

      id = R.id.con_feedback;
      // conFeedback and conFeedbackSuccess are both declared as RelativeLayout, so a different
      // container class under either id throws ClassCastException at assignment.
      RelativeLayout conFeedback = ViewBindings.findChildViewById(rootView, id);
      if (conFeedback == null) {
        break missingId;
      }

      id = R.id.con_feedback_pic_upload;
      // FeedbackPictureUploadView is a custom view from this app's ui package, and the inferred
      // return type makes the lookup require that class under this id.
      FeedbackPictureUploadView conFeedbackPicUpload = ViewBindings.findChildViewById(rootView, id);
      if (conFeedbackPicUpload == null) {
        break missingId;
      }

      id = R.id.con_feedback_success;
      RelativeLayout conFeedbackSuccess = ViewBindings.findChildViewById(rootView, id);
      if (conFeedbackSuccess == null) {
        break missingId;
      }

      id = R.id.edit_input_contact;
      EditText editInputContact = ViewBindings.findChildViewById(rootView, id);
      if (editInputContact == null) {
        break missingId;
      }

      id = R.id.edit_input_problem;
      EditText editInputProblem = ViewBindings.findChildViewById(rootView, id);
      if (editInputProblem == null) {
        break missingId;
      }

      id = R.id.rb_fun_problem;
      // findChildViewById searches every descendant of the root and not only its direct children,
      // so the radio buttons are found even when they sit inside the radio group.
      RadioButton rbFunProblem = ViewBindings.findChildViewById(rootView, id);
      if (rbFunProblem == null) {
        break missingId;
      }

      id = R.id.rb_lesson_problem;
      RadioButton rbLessonProblem = ViewBindings.findChildViewById(rootView, id);
      if (rbLessonProblem == null) {
        break missingId;
      }

      id = R.id.rb_other_problem;
      RadioButton rbOtherProblem = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherProblem == null) {
        break missingId;
      }

      id = R.id.rg_feedback_class;
      // The RadioGroup is fetched on its own, separately from its buttons; no shown code ties the
      // group field to the three button fields.
      RadioGroup rgFeedbackClass = ViewBindings.findChildViewById(rootView, id);
      if (rgFeedbackClass == null) {
        break missingId;
      }

      id = R.id.txt_info_problem;
      TextView txtInfoProblem = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoProblem == null) {
        break missingId;
      }

      id = R.id.txt_info_problem_length;
      TextView txtInfoProblemLength = ViewBindings.findChildViewById(rootView, id);
      // This is the last of the thirteen checks, and passing it guarantees every constructor
      // argument below is non-null.
      if (txtInfoProblemLength == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Arguments must follow the
      // constructor's parameter order, because several share a type and a swap would still
      // compile.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmitFeedback,
          btnSureFeedback, conFeedback, conFeedbackPicUpload, conFeedbackSuccess, editInputContact,
          editInputProblem, rbFunProblem, rbLessonProblem, rbOtherProblem, rgFeedbackClass,
          txtInfoProblem, txtInfoProblemLength);
    }
    // id holds the id from the lookup that failed, so for example a missing rg_feedback_class is
    // reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
