/*
 * Wraps the layout R.layout.item_study_centre_course_pack and exposes its CardView root and seven
 * child views as final fields. Each inflate call leads into bind, which looks up every child id in
 * a fixed order. It builds the binding only when all seven are found. The first id that cannot be
 * found stops the lookup and is named in the thrown NullPointerException.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemStudyCentreCoursePackBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so callers reach the card through the
   * ViewBinding contract.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView entryExamButton;

  @NonNull
  public final TextView startStudyButton;

  @NonNull
  public final ImageView coursePackImage;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView packNameText;

  @NonNull
  public final TextView tagText;

  private ItemStudyCentreCoursePackBinding(@NonNull CardView rootView,
      @NonNull TextView entryExamButton, @NonNull TextView startStudyButton,
      @NonNull ImageView coursePackImage, @NonNull TextView classText, @NonNull TextView nameText,
      @NonNull TextView packNameText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.entryExamButton = entryExamButton;
    this.startStudyButton = startStudyButton;
    this.coursePackImage = coursePackImage;
    this.classText = classText;
    this.nameText = nameText;
    this.packNameText = packNameText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCentreCoursePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCentreCoursePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView so that inflate
    // returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_study_centre_course_pack, parent, false);
    // Passing attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCentreCoursePackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run in this order, so when several ids are missing only the first is reported. For
    // example, with both R.id.btn_entry_exam and R.id.txt_tag absent, id still holds
    // R.id.btn_entry_exam when the block is left.
    missingId: {
      id = R.id.btn_entry_exam;
      TextView entryExamButton = ViewBindings.findChildViewById(rootView, id);
      if (entryExamButton == null) {
        break missingId;
      }

      id = R.id.btn_start_study;
      TextView startStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (startStudyButton == null) {
        break missingId;
      }

      id = R.id.img_course_pack;
      ImageView coursePackImage = ViewBindings.findChildViewById(rootView, id);
      if (coursePackImage == null) {
        break missingId;
      }

      id = R.id.txt_class;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_pack_name;
      TextView packNameText = ViewBindings.findChildViewById(rootView, id);
      if (packNameText == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast needs the layout's root to be a
      // CardView, otherwise it throws ClassCastException.
      return new ItemStudyCentreCoursePackBinding((CardView) rootView, entryExamButton,
          startStudyButton, coursePackImage, classText, nameText, packNameText, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
