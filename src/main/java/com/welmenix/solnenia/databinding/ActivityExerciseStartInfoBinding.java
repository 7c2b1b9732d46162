/*
 * Gives typed access to the activity_exercise_start_info layout. inflate turns the layout into
 * views, and bind pulls out seven children by id in a fixed order. The private constructor keeps
 * those children with the LinearLayout root. Five children are plain TextViews and two are
 * RichText views, all fetched with the same generic lookup. A missing child ends bind with a
 * NullPointerException that names its id, so no binding with null fields is ever returned.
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
import com.solnenia.commonutil.htmlImageGetter.RichText;

public final class ActivityExerciseStartInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnStartExercise;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final RichText txtRemark;

  @NonNull
  public final RichText txtThought;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ActivityExerciseStartInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnStartExercise, @NonNull TextView txtNum,
      @NonNull RichText txtRemark, @NonNull RichText txtThought, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStartExercise = btnStartExercise;
    this.txtNum = txtNum;
    this.txtRemark = txtRemark;
    this.txtThought = txtThought;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseStartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseStartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater never adds the view; parent is passed only so
    // the root's layout params suit that container.
    View root = inflater.inflate(R.layout.activity_exercise_start_info, parent, false);
    if (attachToParent) {
      // Attaching is done by hand and only when requested, which requires parent to be non-null in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseStartInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start_exercise;
      TextView btnStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (btnStartExercise == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      // RichText is a view class from a separate utility package, and the lookup expects the view
      // with this id to be assignable to it.
      RichText txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_thought;
      // Both RichText fields use the same check as the plain TextViews, so either one missing
      // stops the lookups here with its id.
      RichText txtThought = ViewBindings.findChildViewById(rootView, id);
      if (txtThought == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another class throws
      // ClassCastException and never reaches the constructor.
      return new ActivityExerciseStartInfoBinding((LinearLayout) rootView, btnBack,
          btnStartExercise, txtNum, txtRemark, txtThought, txtTime, txtTitle);
    }
    // id was set just before the lookup that returned null, so the message names that child, for
    // example txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
