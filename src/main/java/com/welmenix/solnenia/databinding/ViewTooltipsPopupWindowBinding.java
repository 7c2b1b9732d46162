/*
 * Binds the view_tooltips_popup_window layout, whose root is a BubbleLayout from the
 * com.solnenia.commonView.bubble package and whose only required child is the txtMsg text view.
 * inflate creates the tree and hands it to bind. bind checks txt_msg before it builds the holder.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.bubble.BubbleLayout;

public final class ViewTooltipsPopupWindowBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView txtMsg;

  private ViewTooltipsPopupWindowBinding(@NonNull BubbleLayout rootView, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTooltipsPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTooltipsPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true.
    // That case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tooltips_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTooltipsPopupWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The root must be a BubbleLayout or the cast throws. Because getRoot is typed as
      // BubbleLayout, callers can use it without casting again.
      return new ViewTooltipsPopupWindowBinding((BubbleLayout) rootView, txtMsg);
    }
    // With txt_msg as the only required child, it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
