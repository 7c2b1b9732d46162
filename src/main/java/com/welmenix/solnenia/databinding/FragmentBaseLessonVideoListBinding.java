/*
 * Binds fragment_base_lesson_video_list, a NestedScrollView root around one
 * HeightAtMostExpandableListView. The inflate overloads build the tree and call bind, which
 * resolves elv_list and returns the holder, or throws with that id's name if it is absent.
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
import com.welmenix.solnenia.ui.view.common.HeightAtMostExpandableListView;

public final class FragmentBaseLessonVideoListBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns it without a cast, and bind's cast requires the
   * layout root to be that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound to the id elv_list; the view there must be a HeightAtMostExpandableListView for the
   * typed assignment to hold.
   */
  @NonNull
  public final HeightAtMostExpandableListView videoList;

  private FragmentBaseLessonVideoListBinding(@NonNull NestedScrollView rootView,
      @NonNull HeightAtMostExpandableListView videoList) {
    this.rootView = rootView;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseLessonVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseLessonVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root gets LayoutParams from parent but is not added. The next
    // lines add it only on request, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_base_lesson_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseLessonVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This is the only required id, so any layout lacking elv_list fails binding at this point.
      id = R.id.elv_list;
      HeightAtMostExpandableListView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // Throws ClassCastException when bind gets a root that is not a NestedScrollView.
      return new FragmentBaseLessonVideoListBinding((NestedScrollView) rootView, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
