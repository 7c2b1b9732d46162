/*
 * Maps the layout item_lesson_sort_list onto an image view and a text view under a RelativeLayout
 * root. inflate creates the tree and hands it to bind, which returns a holder only if both ids
 * resolve and otherwise throws with the name of the missing one.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemLessonSortListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView txtItemName;

  private ItemLessonSortListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelected, @NonNull TextView txtItemName) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.txtItemName = txtItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonSortListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs layout params here; attaching happens next and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_lesson_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonSortListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast assumes the root is a RelativeLayout, the type getRoot
      // declares.
      return new ItemLessonSortListBinding((RelativeLayout) rootView, imgSelected, txtItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
