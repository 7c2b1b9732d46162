/*
 * Wraps the guide_change_school layout, whose LinearLayout root is the only view this binding
 * holds, since no child is looked up. Both inflate overloads end in bind, which rejects null and
 * casts the view.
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

public final class GuideChangeSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private GuideChangeSchoolBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideChangeSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideChangeSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when it is not attached; addView
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.guide_change_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideChangeSchoolBinding bind(@NonNull View rootView) {
    // Fails with the parameter name as the message before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideChangeSchoolBinding((LinearLayout) rootView);
  }
}
