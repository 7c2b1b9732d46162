/*
 * Binds the question-image item layout. inflate builds the RelativeLayout tree from its resource
 * and hands it to bind, which looks up the single RoundedImageView child. The binding is
 * constructed only when that child exists; otherwise the ID's resource name goes into a
 * NullPointerException.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ViewQuestionImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgQuestion;

  private ViewQuestionImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgQuestion) {
    this.rootView = rootView;
    this.imgQuestion = imgQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so root is the inflated layout and not the parent it may be
    // added to below.
    View root = inflater.inflate(R.layout.view_question_image_item, parent, false);
    if (attachToParent) {
      // Asking for attachment with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_question;
      RoundedImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewQuestionImageItemBinding((RelativeLayout) rootView, imgQuestion);
    }
    // There is only one lookup, so on this path id always equals R.id.img_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
