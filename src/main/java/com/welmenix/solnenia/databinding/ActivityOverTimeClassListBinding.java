/*
 * Binds a list screen made of a LinearLayout root, a RecyclerView and a SwipeRefreshLayout. Both
 * inflate overloads load activity_over_time_class_list and pass the root to bind. bind finds both
 * children by id, checking the RecyclerView first, and builds the instance only when both are
 * present. Otherwise it throws with the missing view's resource name.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityOverTimeClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view itself, found under rl_over_time_school_class_list. Setting its adapter and
   * layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rlOverTimeSchoolClassList;

  /**
   * The pull-to-refresh container, found under srl_over_time_school_class_list. Both views are
   * looked up separately by id, so bind does not rely on how they are nested.
   */
  @NonNull
  public final SwipeRefreshLayout srlOverTimeSchoolClassList;

  private ActivityOverTimeClassListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlOverTimeSchoolClassList,
      @NonNull SwipeRefreshLayout srlOverTimeSchoolClassList) {
    this.rootView = rootView;
    this.rlOverTimeSchoolClassList = rlOverTimeSchoolClassList;
    this.srlOverTimeSchoolClassList = srlOverTimeSchoolClassList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverTimeClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverTimeClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_over_time_class_list, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, since the call goes straight to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverTimeClassListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rl_over_time_school_class_list;
      // If both lists are missing, the RecyclerView's id is the one reported, because it is
      // checked first.
      RecyclerView rlOverTimeSchoolClassList = ViewBindings.findChildViewById(rootView, id);
      if (rlOverTimeSchoolClassList == null) {
        break missingId;
      }

      id = R.id.srl_over_time_school_class_list;
      SwipeRefreshLayout srlOverTimeSchoolClassList = ViewBindings.findChildViewById(rootView, id);
      if (srlOverTimeSchoolClassList == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout, or the cast throws after both lookups succeeded.
      return new ActivityOverTimeClassListBinding((LinearLayout) rootView,
          rlOverTimeSchoolClassList, srlOverTimeSchoolClassList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
