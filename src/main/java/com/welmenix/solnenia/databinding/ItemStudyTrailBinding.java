/*
 * Holds typed references to the views of the item_study_trail layout: a RelativeLayout root
 * holding a RoundedImageView and a TextView. inflate inflates the layout and passes the result to
 * bind, which looks up both children by id. bind returns an instance only when both are found, so
 * both fields are always non-null.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ItemStudyTrailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundedImageView imgClass;

  @NonNull
  public final TextView txtClass;

  private ItemStudyTrailBinding(@NonNull RelativeLayout root, @NonNull RoundedImageView imgClass,
      @NonNull TextView txtClass) {
    this.root = root;
    this.imgClass = imgClass;
    this.txtClass = txtClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudyTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params, never to attach, because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.item_study_trail, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyTrailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws below.
    int id;
    missingId: {
      id = R.id.img_class;
      RoundedImageView imgClass = ViewBindings.findChildViewById(rootView, id);
      if (imgClass == null) {
        break missingId;
      }

      id = R.id.txt_class;
      TextView txtClass = ViewBindings.findChildViewById(rootView, id);
      if (txtClass == null) {
        break missingId;
      }

      // Reached once img_class and txt_class are both found. The cast assumes the layout's root
      // element is a RelativeLayout.
      return new ItemStudyTrailBinding((RelativeLayout) rootView, imgClass, txtClass);
    }
    // Reports img_class whenever it is missing, even if txt_class is missing too, because
    // img_class is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
