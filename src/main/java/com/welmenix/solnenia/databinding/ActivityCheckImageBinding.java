/*
 * Wraps the activity_check_image layout, whose root is a NestedScrollView under which conImage (a
 * RelativeLayout) and imgCheck (an ImageView) are found by ID. bind resolves those two children
 * and reuses the root itself as scrollView, so scrollView and getRoot() return the same object.
 * The inflate overloads only inflate the layout and pass its root to bind.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityCheckImageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout conImage;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityCheckImageBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout conImage, @NonNull ImageView imgCheck,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.conImage = conImage;
    this.imgCheck = imgCheck;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Only these two IDs are looked up, so a missing-view exception can name con_image or
      // img_check but never the scroll view.
      id = R.id.con_image;
      RelativeLayout conImage = ViewBindings.findChildViewById(rootView, id);
      if (conImage == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      // No lookup here: the root is cast instead. If the layout's root is another type, this
      // throws ClassCastException rather than the missing-view exception.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ActivityCheckImageBinding((NestedScrollView) rootView, conImage, imgCheck,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
