/*
 * Binds view_exercise_fill_blank_answer, a LinearLayout root with no child views looked up, so the
 * binding exposes nothing beyond getRoot. inflate creates the view and bind wraps it.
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

public final class ViewExerciseFillBlankAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewExerciseFillBlankAnswerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseFillBlankAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExerciseFillBlankAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not the parent, which is
    // what bind must receive; attaching happens in the addView below.
    View root = inflater.inflate(R.layout.view_exercise_fill_blank_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseFillBlankAnswerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root is rejected first with a NullPointerException naming rootView; a root that is
    // not a LinearLayout fails at this cast instead.
    return new ViewExerciseFillBlankAnswerBinding((LinearLayout) rootView);
  }
}
