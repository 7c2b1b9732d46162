/*
 * Binds the fragment_study_centre_lesson_list layout, with a LinearLayout root, to its one
 * RecyclerView rv_lesson. Both inflate overloads end in bind. bind either wraps the root and the
 * list in a new binding or throws NullPointerException naming the missing id.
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

public final class FragmentStudyCentreLessonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lessonRecyclerView;

  private FragmentStudyCentreLessonListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lessonRecyclerView) {
    this.rootView = rootView;
    this.lessonRecyclerView = lessonRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCentreLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to resolve against, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCentreLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_study_centre_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCentreLessonListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before the search so that the throw after the block can name it when
    // rv_lesson is absent.
    missingId: {
      id = R.id.rv_lesson;
      RecyclerView lessonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lessonRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after the list is found.
      return new FragmentStudyCentreLessonListBinding((LinearLayout) rootView, lessonRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
