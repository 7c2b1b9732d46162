/*
 * Binds item_exam_record_view, a LinearLayout row whose five required children are all TextViews,
 * one of them under the id btn_analysis. inflate turns the layout into views and passes the root
 * to bind. bind resolves btn_analysis, txt_no, txt_score, txt_time and txt_user_time in that order
 * and constructs the binding only if every one exists.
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

public final class ItemExamRecordViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, so a view under btn_analysis of another class fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final TextView btnAnalysis;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUserTime;

  private ItemExamRecordViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAnalysis, @NonNull TextView txtNo, @NonNull TextView txtScore,
      @NonNull TextView txtTime, @NonNull TextView txtUserTime) {
    this.rootView = rootView;
    this.btnAnalysis = btnAnalysis;
    this.txtNo = txtNo;
    this.txtScore = txtScore;
    this.txtTime = txtTime;
    this.txtUserTime = txtUserTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the binding of an unattached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamRecordViewBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups and five exits: any null breaks out with id left at the failing entry. For
    // example, id is R.id.txt_time when the first three were found but txt_time was not, and
    // txt_user_time is then not searched.
    missingId: {
      id = R.id.btn_analysis;
      TextView btnAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalysis == null) {
        break missingId;
      }

      id = R.id.txt_no;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_user_time;
      TextView txtUserTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUserTime == null) {
        break missingId;
      }

      return new ItemExamRecordViewBinding((LinearLayout) rootView, btnAnalysis, txtNo, txtScore,
          txtTime, txtUserTime);
    }
    // Resolving the resource name after the break gives a readable message, such as one ending in
    // id/txt_time, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
