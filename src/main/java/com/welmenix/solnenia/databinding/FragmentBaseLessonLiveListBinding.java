/*
 * Binds fragment_base_lesson_live_list, a NestedScrollView root around one HeightAtMostListView.
 * inflate builds the tree, and bind looks up lv_live, then wraps the scroll view and the list in
 * one holder.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.HeightAtMostListView;

public final class FragmentBaseLessonLiveListBinding implements ViewBinding {
  /**
   * Because of this field's type, getRoot returns NestedScrollView, so callers can use its
   * scrolling methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Uses the custom HeightAtMostListView type, so the view at lv_live has to be that class for the
   * typed assignment to hold.
   */
  @NonNull
  public final HeightAtMostListView liveList;

  private FragmentBaseLessonLiveListBinding(@NonNull NestedScrollView rootView,
      @NonNull HeightAtMostListView liveList) {
    this.rootView = rootView;
    this.liveList = liveList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseLessonLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the scroll view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseLessonLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; attachment happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_lesson_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseLessonLiveListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.lv_live;
      HeightAtMostListView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentBaseLessonLiveListBinding((NestedScrollView) rootView, liveList);
    }
    // Only lv_live can be the missing id, since it is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
