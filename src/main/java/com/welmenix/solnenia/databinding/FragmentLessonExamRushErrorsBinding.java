/*
 * Binds the exam-rush errors layout, a LinearLayout root with a single RecyclerView found under
 * rv_list. The inflate overloads produce the tree and hand it to bind, which returns a filled
 * instance or throws naming rv_list. Since the constructor is private and called only after the
 * null check, recyclerView is non-null on every instance.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class FragmentLessonExamRushErrorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLessonExamRushErrorsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonExamRushErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root has no parent layout attributes
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonExamRushErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; attachment, when requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lesson_exam_rush_errors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonExamRushErrorsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The field is named recyclerView, but its ID is rv_list, so the two names differ on purpose
      // of lookup only by the constant used here.
      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLessonExamRushErrorsBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
