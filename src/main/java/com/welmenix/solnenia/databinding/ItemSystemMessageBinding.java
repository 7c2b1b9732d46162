/*
 * Holds typed references to the views of the item_system_message layout: a CardView root with two
 * TextViews. inflate inflates the layout and then calls bind. bind finds txt_time and then
 * txt_title by id and builds the instance only if both exist; otherwise it throws, naming the
 * first one missing.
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

public final class ItemSystemMessageBinding implements ViewBinding {
  /**
   * Typed as CardView, so the card properties of the item are reachable from getRoot without a
   * cast.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ItemSystemMessageBinding(@NonNull CardView root, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.root = root;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params match the container; attaching is never left to
    // the inflater.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws below.
    int id;
    missingId: {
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

      // Needs the layout's root element to be a CardView for this cast to hold.
      return new ItemSystemMessageBinding((CardView) rootView, txtTime, txtTitle);
    }
    // If both text views are absent, the message names txt_time, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
