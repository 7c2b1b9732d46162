/*
 * Binds the activity_exam_rank layout, exposing a ListView and a TextView under a LinearLayout
 * root. The inflate overloads create the tree and delegate to bind. bind looks up list_rank and
 * then txt_exam_name, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityExamRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listRank;

  @NonNull
  public final TextView txtExamName;

  private ActivityExamRankBinding(@NonNull LinearLayout rootView, @NonNull ListView listRank,
      @NonNull TextView txtExamName) {
    this.rootView = rootView;
    this.listRank = listRank;
    this.txtExamName = txtExamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exam_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamRankBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With both views missing, the break happens at list_rank, so that is the id reported.
    missingId: {
      id = R.id.list_rank;
      ListView listRank = ViewBindings.findChildViewById(rootView, id);
      if (listRank == null) {
        break missingId;
      }

      id = R.id.txt_exam_name;
      TextView txtExamName = ViewBindings.findChildViewById(rootView, id);
      if (txtExamName == null) {
        break missingId;
      }

      return new ActivityExamRankBinding((LinearLayout) rootView, listRank, txtExamName);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
