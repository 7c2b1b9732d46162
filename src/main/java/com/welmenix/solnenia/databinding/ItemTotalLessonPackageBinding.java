/*
 * Holds typed references to the views of the item_total_lesson_package layout: a RelativeLayout
 * root with a RoundedImageView, two TextViews and two BitterTextView prices. inflate inflates the
 * layout and then runs bind. bind finds the five children by id in field order and builds an
 * instance only when every one exists; if one is absent, it throws, naming the first such id. The
 * views are final fields set once, so a holder can keep the binding and update the views' contents
 * as often as needed.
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
import com.welmenix.solnenia.ui.view.common.BitterTextView;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ItemTotalLessonPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundedImageView rivLessonPhoto;

  @NonNull
  public final TextView txtLessonTitle;

  /**
   * Bound to id txt_lessonpkg_lesson_count; the field name follows that id as written.
   */
  @NonNull
  public final TextView txtLessonpkgLessonCount;

  @NonNull
  public final BitterTextView txtOffPrice;

  @NonNull
  public final BitterTextView txtOriginalPrice;

  private ItemTotalLessonPackageBinding(@NonNull RelativeLayout root,
      @NonNull RoundedImageView rivLessonPhoto, @NonNull TextView txtLessonTitle,
      @NonNull TextView txtLessonpkgLessonCount, @NonNull BitterTextView txtOffPrice,
      @NonNull BitterTextView txtOriginalPrice) {
    this.root = root;
    this.rivLessonPhoto = rivLessonPhoto;
    this.txtLessonTitle = txtLessonTitle;
    this.txtLessonpkgLessonCount = txtLessonpkgLessonCount;
    this.txtOffPrice = txtOffPrice;
    this.txtOriginalPrice = txtOriginalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTotalLessonPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalLessonPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent is given only so the root gets layout params of the
    // container's type.
    View root = inflater.inflate(R.layout.item_total_lesson_package, parent, false);
    // Attaching happens here rather than in the inflater. A null parent with attachToParent true
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalLessonPackageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws below.
    int id;
    missingId: {
      id = R.id.riv_lesson_photo;
      RoundedImageView rivLessonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rivLessonPhoto == null) {
        break missingId;
      }

      id = R.id.txt_lesson_title;
      TextView txtLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonTitle == null) {
        break missingId;
      }

      id = R.id.txt_lessonpkg_lesson_count;
      TextView txtLessonpkgLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonpkgLessonCount == null) {
        break missingId;
      }

      id = R.id.txt_off_price;
      BitterTextView txtOffPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOffPrice == null) {
        break missingId;
      }

      id = R.id.txt_original_price;
      BitterTextView txtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginalPrice == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast holds only if the layout's root element is a
      // RelativeLayout.
      return new ItemTotalLessonPackageBinding((RelativeLayout) rootView, rivLessonPhoto,
          txtLessonTitle, txtLessonpkgLessonCount, txtOffPrice, txtOriginalPrice);
    }
    // If riv_lesson_photo and txt_off_price are both missing, riv_lesson_photo is named, because
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
