/*
 * Binds con_exercise_item, a LinearLayout root holding one RecyclerView of exercises. Both inflate
 * overloads build the tree and delegate to bind, which checks the single required id and wraps the
 * root and the list.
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

public final class ConExerciseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exerciseList;

  private ConExerciseItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView exerciseList) {
    this.rootView = rootView;
    this.exerciseList = exerciseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root LayoutParams matching parent;
    // attachment happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.con_exercise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConExerciseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // rv_exercise_item is also the id used by con_exercise_child_item, so a view from either
      // layout passes this lookup.
      id = R.id.rv_exercise_item;
      RecyclerView exerciseList = ViewBindings.findChildViewById(rootView, id);
      if (exerciseList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ConExerciseItemBinding((LinearLayout) rootView, exerciseList);
    }
    // Only rv_exercise_item can reach this line, as it is the sole lookup; its full resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
