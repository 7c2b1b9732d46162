/*
 * Wraps the item_school_message layout, whose root is a CardView, with typed references to its
 * three TextViews for content, time and title. inflate creates the tree and calls bind. bind finds
 * each text view under the root and builds the holder only after all three are present, and throws
 * with the missing id otherwise.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemSchoolMessageBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot with its own type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ItemSchoolMessageBinding(@NonNull CardView rootView, @NonNull TextView txtContent,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-made layout params for the card root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with false gives the card its layout params but keeps the card as the
    // returned view. Attaching happens only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Stops at the first text view not found. If txt_content and txt_time exist but txt_title does
    // not, id ends as R.id.txt_title.
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemSchoolMessageBinding((CardView) rootView, txtContent, txtTime, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
