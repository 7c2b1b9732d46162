/*
 * Binds the feedback picture-upload layout by resolving its picture grid and its two info text
 * views into typed fields. inflate creates the tree and hands it to bind, and bind throws when any
 * required child is missing.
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
import com.welmenix.solnenia.ui.view.common.PicGridLayout;

public final class ViewFeedbackPictureUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PicGridLayout picGrid;

  @NonNull
  public final TextView infoPic;

  @NonNull
  public final TextView infoPicLength;

  private ViewFeedbackPictureUploadBinding(@NonNull LinearLayout rootView,
      @NonNull PicGridLayout picGrid, @NonNull TextView infoPic, @NonNull TextView infoPicLength) {
    this.rootView = rootView;
    this.picGrid = picGrid;
    this.infoPic = infoPic;
    this.infoPicLength = infoPicLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackPictureUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackPictureUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without being attached, so it gets layout parameters
    // from parent; addView runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_feedback_picture_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackPictureUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in the order cgl_pic, txt_info_pic, txt_info_pic_length, and the first null
    // stops the search. If the grid is missing, the exception names cgl_pic even when the text
    // views are also absent.
    missingId: {
      id = R.id.cgl_pic;
      PicGridLayout picGrid = ViewBindings.findChildViewById(rootView, id);
      if (picGrid == null) {
        break missingId;
      }

      id = R.id.txt_info_pic;
      TextView infoPic = ViewBindings.findChildViewById(rootView, id);
      if (infoPic == null) {
        break missingId;
      }

      id = R.id.txt_info_pic_length;
      TextView infoPicLength = ViewBindings.findChildViewById(rootView, id);
      if (infoPicLength == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout fails with ClassCastException, not with the missing-view error.
      return new ViewFeedbackPictureUploadBinding((LinearLayout) rootView, picGrid, infoPic,
          infoPicLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
