/*
 * Binds the activity_exam_rush_collect_bank layout, a LinearLayout root with a TextView btn_back
 * and a RecyclerView rv_exam_list. The same two ids and field types appear in
 * ActivityExamRushListBinding, but this class inflates a different layout resource. bind finds
 * both children in order and throws a NullPointerException naming the first missing one.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityExamRushCollectBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView rvExamList;

  private ActivityExamRushCollectBankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull RecyclerView rvExamList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvExamList = rvExamList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRushCollectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamRushCollectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exam_rush_collect_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamRushCollectBankBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If btn_back is missing, rv_exam_list is never searched and btn_back is the reported id.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rv_exam_list;
      RecyclerView rvExamList = ViewBindings.findChildViewById(rootView, id);
      if (rvExamList == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityExamRushCollectBankBinding((LinearLayout) rootView, btnBack, rvExamList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
