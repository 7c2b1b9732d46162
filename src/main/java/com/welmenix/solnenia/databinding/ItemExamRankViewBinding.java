/*
 * Binds item_exam_rank_view, a LinearLayout row with required TextViews txt_name, txt_no,
 * txt_score and txt_time. The inflate overloads create the row and hand it to bind. bind verifies
 * all four children and returns a binding whose fields point straight at them.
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

public final class ItemExamRankViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTime;

  /**
   * The constructor only stores references; all checking happens in bind before it is called.
   */
  private ItemExamRankViewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtName,
      @NonNull TextView txtNo, @NonNull TextView txtScore, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtNo = txtNo;
    this.txtScore = txtScore;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from the parent's type
    // even when the root is not attached.
    View root = inflater.inflate(R.layout.item_exam_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamRankViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the value left at a break identifies the failing
    // child. With txt_name found and txt_no missing, id equals R.id.txt_no.
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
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

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new ItemExamRankViewBinding((LinearLayout) rootView, txtName, txtNo, txtScore,
          txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
