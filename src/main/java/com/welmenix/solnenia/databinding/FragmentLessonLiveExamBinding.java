/*
 * Binds the live-exam layout, a LinearLayout root holding one TextView that is exposed as
 * gotoExamButton. Inflation through either overload ends in bind. bind looks up btn_goto_exam and
 * either returns the instance or throws naming that ID, so the field is never null on a built
 * object.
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

public final class FragmentLessonLiveExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotoExamButton;

  private FragmentLessonLiveExamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gotoExamButton) {
    this.rootView = rootView;
    this.gotoExamButton = gotoExamButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonLiveExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root stays detached and has no parent layout attributes
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonLiveExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView branch attaches; if attachToParent is true while parent is null, that call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lesson_live_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonLiveExamBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The view is bound as a TextView, so the layout element with this ID must be a TextView or
      // a subclass.
      id = R.id.btn_goto_exam;
      TextView gotoExamButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoExamButton == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new FragmentLessonLiveExamBinding((LinearLayout) rootView, gotoExamButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
