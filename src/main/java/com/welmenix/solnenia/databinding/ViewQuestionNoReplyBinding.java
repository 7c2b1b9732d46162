/*
 * Binds the no-reply layout, which has a LinearLayout root and no named children. bind only checks
 * the root and wraps it, with no ID lookups.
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

public final class ViewQuestionNoReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewQuestionNoReplyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionNoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionNoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve layout attributes; attachment happens below when the flag
    // is set, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_question_no_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionNoReplyBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this explicit check is what turns a
    // null argument into an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout throws ClassCastException here.
    return new ViewQuestionNoReplyBinding((LinearLayout) rootView);
  }
}
