/*
 * Binds view_exercise_choice_answer, whose LinearLayout root has no children looked up by id; the
 * binding only gives typed access to that root. inflate builds the view and bind wraps it after a
 * null check and a cast.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenix.solnenia.R;

public final class ViewExerciseChoiceAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewExerciseChoiceAnswerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseChoiceAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExerciseChoiceAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_exercise_choice_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseChoiceAnswerBinding bind(@NonNull View rootView) {
    // The check stays despite the NonNull annotation, since that annotation does not stop a null
    // from arriving at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewExerciseChoiceAnswerBinding((LinearLayout) rootView);
  }
}
