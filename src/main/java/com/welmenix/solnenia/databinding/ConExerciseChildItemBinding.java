/*
 * Binds con_exercise_child_item, whose root must be a LinearLayout, to a holder with a
 * RecyclerView of exercises and an index TextView. Callers either inflate a fresh tree through one
 * of the inflate overloads or pass an existing root to bind. Both paths end in bind, which finds
 * each child by id and throws if one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ConExerciseChildItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; the cast in bind enforces this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exerciseList;

  @NonNull
  public final TextView indexText;

  private ConExerciseChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView exerciseList, @NonNull TextView indexText) {
    this.rootView = rootView;
    this.exerciseList = exerciseList;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConExerciseChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the returned root is not attached
    // and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConExerciseChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's LayoutParams
    // from parent's type. root stays the inflated view, not parent.
    View root = inflater.inflate(R.layout.con_exercise_child_item, parent, false);
    // parent must be non-null whenever attachToParent is true; only the one-argument overload
    // guarantees false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConExerciseChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_exercise_item;
      RecyclerView exerciseList = ViewBindings.findChildViewById(rootView, id);
      if (exerciseList == null) {
        break missingId;
      }

      id = R.id.txt_index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example a view from
      // another layout that happens to contain both ids.
      return new ConExerciseChildItemBinding((LinearLayout) rootView, exerciseList, indexText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
