/*
 * Holds the exercise-setting layout's three size buttons, its collect button, the collect
 * container and the root layout as typed fields. The inflate methods build the view tree and pass
 * it to bind, or a caller can use bind on a tree it already has. bind looks up each child once,
 * fails if any is missing, and returns an object whose fields need no further id lookups.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ViewExerciseSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBigSize;

  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnMiddleSize;

  @NonNull
  public final TextView btnSmallSize;

  @NonNull
  public final RelativeLayout conCollect;

  /**
   * The same LinearLayout object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout settingLayout;

  private ViewExerciseSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBigSize,
      @NonNull TextView btnCollect, @NonNull TextView btnMiddleSize,
      @NonNull TextView btnSmallSize, @NonNull RelativeLayout conCollect,
      @NonNull LinearLayout settingLayout) {
    this.rootView = rootView;
    this.btnBigSize = btnBigSize;
    this.btnCollect = btnCollect;
    this.btnMiddleSize = btnMiddleSize;
    this.btnSmallSize = btnSmallSize;
    this.conCollect = conCollect;
    this.settingLayout = settingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExerciseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater can use parent to build layout parameters without
    // adding the view; the view is added below only on request, and a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_exercise_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing child. For
    // example, if btn_collect is absent, id holds R.id.btn_collect and the later lookups never
    // run.
    missingId: {
      id = R.id.btn_big_size;
      TextView btnBigSize = ViewBindings.findChildViewById(rootView, id);
      if (btnBigSize == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      TextView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_middle_size;
      TextView btnMiddleSize = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddleSize == null) {
        break missingId;
      }

      id = R.id.btn_small_size;
      TextView btnSmallSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallSize == null) {
        break missingId;
      }

      id = R.id.con_collect;
      RelativeLayout conCollect = ViewBindings.findChildViewById(rootView, id);
      if (conCollect == null) {
        break missingId;
      }

      // The root is the setting layout itself, so it is cast rather than searched for among the
      // children. A root that is not a LinearLayout throws ClassCastException here, after every
      // child check has passed.
      LinearLayout settingLayout = (LinearLayout) rootView;

      return new ViewExerciseSettingBinding((LinearLayout) rootView, btnBigSize, btnCollect,
          btnMiddleSize, btnSmallSize, conCollect, settingLayout);
    }
    // Turns the numeric id into its resource name so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
