/*
 * Binds the activity_exam_plan_score layout, whose LinearLayout root must contain a RecyclerView
 * with id rv_exam_plan_score. Both inflate overloads build the view tree and pass its root to
 * bind, which finds that single child or throws a NullPointerException naming the missing id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityExamPlanScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExamPlanScore;

  private ActivityExamPlanScoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExamPlanScore) {
    this.rootView = rootView;
    this.rvExamPlanScore = rvExamPlanScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamPlanScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamPlanScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so bind gets the layout root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exam_plan_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamPlanScoreBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_exam_plan_score;
      RecyclerView rvExamPlanScore = ViewBindings.findChildViewById(rootView, id);
      if (rvExamPlanScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityExamPlanScoreBinding((LinearLayout) rootView, rvExamPlanScore);
    }
    // Reached only by the break above, so id is R.id.rv_exam_plan_score here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
