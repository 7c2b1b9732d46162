/*
 * Links the activity_exam_rush_result layout to typed references. inflate builds the view tree
 * from the layout, and bind finds the five TextView children by id. The private constructor then
 * stores those children with the LinearLayout root that getRoot returns. bind is the only place
 * the constructor is called, and it first checks every child for null, so each field of a finished
 * binding is set once and is never null.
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

public final class ActivityExamRushResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnErrorRedo;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtWrong;

  private ActivityExamRushResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnErrorRedo, @NonNull TextView txtRight, @NonNull TextView txtTotal,
      @NonNull TextView txtWrong) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnErrorRedo = btnErrorRedo;
    this.txtRight = txtRight;
    this.txtTotal = txtTotal;
    this.txtWrong = txtWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRushResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and attaches it nowhere, so
    // the caller has to place getRoot() in the window or a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamRushResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that the root's
    // layout params are built for that parent's type, and attaching happens just below only when
    // it is asked for.
    View root = inflater.inflate(R.layout.activity_exam_rush_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamRushResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_error_redo;
      TextView btnErrorRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRedo == null) {
        break missingId;
      }

      id = R.id.txt_right;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_wrong;
      TextView txtWrong = ViewBindings.findChildViewById(rootView, id);
      if (txtWrong == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a LinearLayout, and any other root class
      // throws ClassCastException here.
      return new ActivityExamRushResultBinding((LinearLayout) rootView, btnClose, btnErrorRedo,
          txtRight, txtTotal, txtWrong);
    }
    // id still holds the lookup that failed, so for example an absent txt_total is reported by its
    // full resource name and not by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
