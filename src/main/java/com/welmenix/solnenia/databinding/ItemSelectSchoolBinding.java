/*
 * Gives typed access to the two TextViews, catalog and name, of the item_select_school layout
 * under a LinearLayout root. inflate hands the inflated tree to bind. bind checks catalog first,
 * then name, and builds the holder only when both exist.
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

public final class ItemSelectSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound by id catalog. The view must be a TextView for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView catalog;

  @NonNull
  public final TextView name;

  private ItemSelectSchoolBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the root with that parent's layout
    // params. The later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // catalog is checked first. If both views are missing, the message names catalog, and name is
    // never searched.
    missingId: {
      id = R.id.catalog;
      TextView catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectSchoolBinding((LinearLayout) rootView, catalog, name);
    }
    // Gives the package:type/entry resource name of the missing id, such as one ending in
    // :id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
