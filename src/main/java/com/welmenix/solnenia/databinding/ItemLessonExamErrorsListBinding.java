/*
 * Maps the layout item_lesson_exam_errors_list onto typed fields: inflate builds the view tree and
 * passes its root to bind, which finds one image view and two text views by id and keeps them with
 * the root. bind can also be called on a root inflated elsewhere. Each call returns a new object,
 * and there is no other shared state.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemLessonExamErrorsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconLessonQuesErrors;

  @NonNull
  public final TextView txtLessonQuesErrorsNum;

  @NonNull
  public final TextView txtLessonQuesErrorsTitle;

  private ItemLessonExamErrorsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconLessonQuesErrors, @NonNull TextView txtLessonQuesErrorsNum,
      @NonNull TextView txtLessonQuesErrorsTitle) {
    this.rootView = rootView;
    this.iconLessonQuesErrors = iconLessonQuesErrors;
    this.txtLessonQuesErrorsNum = txtLessonQuesErrorsNum;
    this.txtLessonQuesErrorsTitle = txtLessonQuesErrorsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonExamErrorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonExamErrorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added by hand below, so the parent only
    // supplies layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_lesson_exam_errors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonExamErrorsListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_lesson_ques_errors;
      ImageView iconLessonQuesErrors = ViewBindings.findChildViewById(rootView, id);
      if (iconLessonQuesErrors == null) {
        break missingId;
      }

      id = R.id.txt_lesson_ques_errors_num;
      TextView txtLessonQuesErrorsNum = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonQuesErrorsNum == null) {
        break missingId;
      }

      id = R.id.txt_lesson_ques_errors_title;
      TextView txtLessonQuesErrorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonQuesErrorsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemLessonExamErrorsListBinding((RelativeLayout) rootView, iconLessonQuesErrors,
          txtLessonQuesErrorsNum, txtLessonQuesErrorsTitle);
    }
    // Reached only by a break, so id is the first lookup that returned null; if the icon is found
    // but the number view is not, the message names txt_lesson_ques_errors_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
