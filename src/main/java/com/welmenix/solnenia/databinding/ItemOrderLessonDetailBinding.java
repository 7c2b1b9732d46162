/*
 * Gives typed access to the five child views of the item_order_lesson_detail layout, whose root is
 * a LinearLayout, so callers use fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up every child once and only then builds the
 * holder. bind can also wrap a view inflated elsewhere. A missing child, or a root of another
 * type, makes bind throw instead of returning a partly filled holder.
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
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ItemOrderLessonDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type, so callers can add
   * the row to a list or container without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpera;

  @NonNull
  public final RoundedImageView imgLesson;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtLessonPrice;

  @NonNull
  public final TextView txtTeacherName;

  /**
   * Private, so the only way to get an instance is through bind, after every required child has
   * been found.
   */
  private ItemOrderLessonDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOpera, @NonNull RoundedImageView imgLesson,
      @NonNull TextView txtLessonName, @NonNull TextView txtLessonPrice,
      @NonNull TextView txtTeacherName) {
    this.rootView = rootView;
    this.btnOpera = btnOpera;
    this.imgLesson = imgLesson;
    this.txtLessonName = txtLessonName;
    this.txtLessonPrice = txtLessonPrice;
    this.txtTeacherName = txtTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container; callers that need
    // match_parent or margins to apply should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply the root's layout
    // params, and it returns the row root rather than the parent. Attaching by hand afterwards
    // keeps bind working on the right view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_lesson_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLessonDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order sets which id is reported. If btn_opera is found but img_lesson is not, the
    // block exits with id holding R.id.img_lesson, and the three text views are never searched.
    missingId: {
      id = R.id.btn_opera;
      TextView btnOpera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpera == null) {
        break missingId;
      }

      id = R.id.img_lesson;
      RoundedImageView imgLesson = ViewBindings.findChildViewById(rootView, id);
      if (imgLesson == null) {
        break missingId;
      }

      id = R.id.txt_lesson_name;
      TextView txtLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonName == null) {
        break missingId;
      }

      id = R.id.txt_lesson_price;
      TextView txtLessonPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonPrice == null) {
        break missingId;
      }

      id = R.id.txt_teacher_name;
      TextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when all five children exist.
      return new ItemOrderLessonDetailBinding((LinearLayout) rootView, btnOpera, imgLesson,
          txtLessonName, txtLessonPrice, txtTeacherName);
    }
    // getResourceName gives the full name in package:type/entry form, ending in :id/img_lesson in
    // the case above, so the exception names the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
