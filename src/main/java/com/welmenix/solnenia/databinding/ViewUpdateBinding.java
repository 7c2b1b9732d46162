/*
 * Binds the view_update layout: a RelativeLayout root, two ImageViews, a content LinearLayout, and
 * ignore and update-now TextViews. Several field names differ from their ids: closeIcon is
 * R.id.close, ignoreBtn is R.id.ignore, iconImage is R.id.image01 and contentLayout is R.id.ll_01.
 * A search for a field name therefore will not find it in the layout. bind checks the five ids in
 * that order, ending with update_now, and builds the holder only when all are found.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ViewUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView ignoreBtn;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView updateNow;

  private ViewUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView ignoreBtn, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView updateNow) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.ignoreBtn = ignoreBtn;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.updateNow = updateNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. The attach step below runs when requested and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      // Found under the id close, not closeIcon. The result is cast to ImageView, so a view of
      // another type at this id throws ClassCastException.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ignore;
      TextView ignoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (ignoreBtn == null) {
        break missingId;
      }

      id = R.id.image01;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ll_01;
      // ll_01 is stored as contentLayout. Code that refers to the id and code that refers to the
      // field use these two different names for the same view.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.update_now;
      TextView updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a RelativeLayout for this
      // cast.
      return new ViewUpdateBinding((RelativeLayout) rootView, closeIcon, ignoreBtn, iconImage,
          contentLayout, updateNow);
    }
    // The message uses the id name, for example ending in id/ll_01, not the field name
    // contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
