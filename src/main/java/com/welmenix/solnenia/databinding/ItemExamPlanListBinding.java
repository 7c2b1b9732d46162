/*
 * Binds item_exam_plan_list, a LinearLayout root with four required TextViews. bind checks each
 * child id in turn and builds the instance only when all four are present, so every public field
 * is non-null for the life of the binding. The inflate overloads differ only in whether a parent
 * is supplied and whether the new root is added to it before binding.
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

public final class ItemExamPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtExamPlanName;

  @NonNull
  public final TextView txtExamPlanPassStatus;

  @NonNull
  public final TextView txtExamPlanScore;

  @NonNull
  public final TextView txtExamPlanStatus;

  private ItemExamPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtExamPlanName, @NonNull TextView txtExamPlanPassStatus,
      @NonNull TextView txtExamPlanScore, @NonNull TextView txtExamPlanStatus) {
    this.rootView = rootView;
    this.txtExamPlanName = txtExamPlanName;
    this.txtExamPlanPassStatus = txtExamPlanPassStatus;
    this.txtExamPlanScore = txtExamPlanScore;
    this.txtExamPlanStatus = txtExamPlanStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_plan_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamPlanListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. With txt_exam_plan_name and
    // txt_exam_plan_pass_status present and txt_exam_plan_score missing, the break carries
    // R.id.txt_exam_plan_score to the throw, and txt_exam_plan_status is never searched.
    missingId: {
      id = R.id.txt_exam_plan_name;
      TextView txtExamPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txtExamPlanName == null) {
        break missingId;
      }

      id = R.id.txt_exam_plan_pass_status;
      TextView txtExamPlanPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtExamPlanPassStatus == null) {
        break missingId;
      }

      id = R.id.txt_exam_plan_score;
      TextView txtExamPlanScore = ViewBindings.findChildViewById(rootView, id);
      if (txtExamPlanScore == null) {
        break missingId;
      }

      id = R.id.txt_exam_plan_status;
      TextView txtExamPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtExamPlanStatus == null) {
        break missingId;
      }

      return new ItemExamPlanListBinding((LinearLayout) rootView, txtExamPlanName,
          txtExamPlanPassStatus, txtExamPlanScore, txtExamPlanStatus);
    }
    // Reached only through a break, because the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
