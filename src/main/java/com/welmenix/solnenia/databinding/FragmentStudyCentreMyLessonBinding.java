/*
 * Binds the fragment_study_centre_my_lesson layout: a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout and a TextView. bind finds them in the order recylerview, swipeLayout,
 * txt_select_lesson_type and passes them to the private constructor. inflate builds the tree first
 * and then calls bind. The first two ids are the ones FragmentMyCollectLessonBinding looks up, but
 * here the root must be a LinearLayout.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class FragmentStudyCentreMyLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView lessonTypeText;

  private FragmentStudyCentreMyLessonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView lessonTypeText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.lessonTypeText = lessonTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCentreMyLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved and the caller must attach
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCentreMyLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout parameters are used during inflation. Attaching happens at addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_study_centre_my_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCentreMyLessonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A tree holding recylerview and swipeLayout but not txt_select_lesson_type breaks at the
    // third check, and the message names that third id.
    missingId: {
      id = R.id.recylerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.txt_select_lesson_type;
      TextView lessonTypeText = ViewBindings.findChildViewById(rootView, id);
      if (lessonTypeText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only once all three children exist.
      return new FragmentStudyCentreMyLessonBinding((LinearLayout) rootView, recyclerView,
          swipeLayout, lessonTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
