/*
 * Holds direct, typed references to the views of the item_study_centre_package layout: a
 * LinearLayout root with a RoundedImageView, two TextViews and two BitterTextView price fields.
 * Callers either go through inflate, which inflates the layout and then calls bind, or hand an
 * already inflated view straight to bind. bind looks up each required child by id and builds the
 * instance only when all five are found, so no field is ever null. Every view field is final and
 * set once in the private constructor.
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
import com.welmenix.solnenia.ui.view.common.BitterTextView;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ItemStudyCentrePackageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView imgPackage;

  @NonNull
  public final TextView txtLessonNum;

  @NonNull
  public final BitterTextView txtOffPrice;

  @NonNull
  public final BitterTextView txtOriginalPrice;

  @NonNull
  public final TextView txtPackageName;

  private ItemStudyCentrePackageBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView imgPackage, @NonNull TextView txtLessonNum,
      @NonNull BitterTextView txtOffPrice, @NonNull BitterTextView txtOriginalPrice,
      @NonNull TextView txtPackageName) {
    this.root = root;
    this.imgPackage = imgPackage;
    this.txtLessonNum = txtLessonNum;
    this.txtOffPrice = txtOffPrice;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtPackageName = txtPackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudyCentrePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the inflater has no container from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCentrePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can create layout
    // params that match its type, and any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_study_centre_package, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; bind
    // runs only after the view has been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCentrePackageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws below.
    int id;
    missingId: {
      id = R.id.img_package;
      RoundedImageView imgPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgPackage == null) {
        break missingId;
      }

      id = R.id.txt_lesson_num;
      TextView txtLessonNum = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonNum == null) {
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

      id = R.id.txt_package_name;
      TextView txtPackageName = ViewBindings.findChildViewById(rootView, id);
      if (txtPackageName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's root element to
      // be a LinearLayout.
      return new ItemStudyCentrePackageBinding((LinearLayout) rootView, imgPackage, txtLessonNum,
          txtOffPrice, txtOriginalPrice, txtPackageName);
    }
    // id still holds the last id tried, which is the first missing one. If img_package and
    // txt_off_price are both absent, the message names img_package, because that lookup comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
