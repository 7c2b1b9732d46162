/*
 * Binds view_exercise_answer_con: a LinearLayout root with a nested LinearLayout (con_answer) and
 * a TextView (txt_test_class). inflate builds the tree and passes it to bind, which looks up both
 * children in that order and returns the binding only when both are found; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class ViewExerciseAnswerConBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answer;

  @NonNull
  public final TextView testClass;

  private ViewExerciseAnswerConBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answer, @NonNull TextView testClass) {
    this.rootView = rootView;
    this.answer = answer;
    this.testClass = testClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseAnswerConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExerciseAnswerConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is left to the addView
    // call below so it happens only on request.
    View root = inflater.inflate(R.layout.view_exercise_answer_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseAnswerConBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // If con_answer is missing, txt_test_class is never looked up, so the error always names the
      // first absent id in this order.
      id = R.id.con_answer;
      LinearLayout answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.txt_test_class;
      TextView testClass = ViewBindings.findChildViewById(rootView, id);
      if (testClass == null) {
        break missingId;
      }

      return new ViewExerciseAnswerConBinding((LinearLayout) rootView, answer, testClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
