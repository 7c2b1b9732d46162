/*
 * Wraps one inflated item_exam_rush_list row. inflate builds the view tree, and bind resolves its
 * single required TextView once. The resulting object exposes the LinearLayout root and that child
 * as final fields, so callers skip repeated id lookups.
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

public final class ItemExamRushListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtRushItemName;

  private ItemExamRushListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtRushItemName) {
    this.rootView = rootView;
    this.txtRushItemName = txtRushItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamRushListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamRushListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs, while
    // parent still supplies layout parameters. Attaching is then done by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_rush_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamRushListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.txt_rush_item_name;
      TextView txtRushItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtRushItemName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemExamRushListBinding((LinearLayout) rootView, txtRushItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
