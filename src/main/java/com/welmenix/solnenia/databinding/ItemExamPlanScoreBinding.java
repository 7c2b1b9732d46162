/*
 * Binds item_exam_plan_score, a LinearLayout row with four required TextViews. Inflation yields
 * the root, and optional attachment adds it to a caller-supplied parent. bind then resolves
 * txt_exam_plan_score, txt_exam_plan_type, txt_lesson_date and txt_lesson_name before building the
 * instance.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemExamPlanScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtExamPlanScore;

  @NonNull
  public final TextView txtExamPlanType;

  @NonNull
  public final TextView txtLessonDate;

  @NonNull
  public final TextView txtLessonName;

  /**
   * Called only from bind, with the same root passed in and all four children already resolved.
   */
  private ItemExamPlanScoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtExamPlanScore, @NonNull TextView txtExamPlanType,
      @NonNull TextView txtLessonDate, @NonNull TextView txtLessonName) {
    this.rootView = rootView;
    this.txtExamPlanScore = txtExamPlanScore;
    this.txtExamPlanType = txtExamPlanType;
    this.txtLessonDate = txtLessonDate;
    this.txtLessonName = txtLessonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that holds all four text fields. This is the object to add to
    // a container when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ItemExamPlanScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamPlanScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that its return value is this layout's root.
    // With true it would return parent instead, and the cast in bind would apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.item_exam_plan_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamPlanScoreBinding bind(@NonNull View rootView) {
    int id;
    // The first absent child stops the search. For example, if txt_lesson_date is missing,
    // txt_lesson_name is never looked up and the error names txt_lesson_date.
    missingId: {
      id = R.id.txt_exam_plan_score;
      TextView txtExamPlanScore = ViewBindings.findChildViewById(rootView, id);
      if (txtExamPlanScore == null) {
        break missingId;
      }

      id = R.id.txt_exam_plan_type;
      TextView txtExamPlanType = ViewBindings.findChildViewById(rootView, id);
      if (txtExamPlanType == null) {
        break missingId;
      }

      id = R.id.txt_lesson_date;
      TextView txtLessonDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonDate == null) {
        break missingId;
      }

      id = R.id.txt_lesson_name;
      TextView txtLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonName == null) {
        break missingId;
      }

      return new ItemExamPlanScoreBinding((LinearLayout) rootView, txtExamPlanScore,
          txtExamPlanType, txtLessonDate, txtLessonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
