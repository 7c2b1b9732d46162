/*
 * Holds typed references to the views of the item_total_lesson layout: a LinearLayout root with a
 * RoundedImageView, an ImageView, two TextViews and a TotalLessonItemPhoto. inflate inflates the
 * layout and hands the root to bind. bind looks up each child by id and constructs the instance
 * only when all five exist, throwing with the first missing id otherwise. Field names do not
 * always match their ids, so the lookup in bind is the place to check which view a field refers
 * to.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.lesson.TotalLessonItemPhoto;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ItemTotalLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound to the view with id image, not to an id named lesson_image.
   */
  @NonNull
  public final RoundedImageView lessonImage;

  @NonNull
  public final ImageView imgFreeVideo;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final TextView txtLessonCategory;

  @NonNull
  public final TotalLessonItemPhoto viewPhoto;

  private ItemTotalLessonBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView lessonImage, @NonNull ImageView imgFreeVideo,
      @NonNull TextView lessonName, @NonNull TextView txtLessonCategory,
      @NonNull TotalLessonItemPhoto viewPhoto) {
    this.root = root;
    this.lessonImage = lessonImage;
    this.imgFreeVideo = imgFreeVideo;
    this.lessonName = lessonName;
    this.txtLessonCategory = txtLessonCategory;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTotalLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params. Because attachToRoot is false, the inflater returns
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_total_lesson, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalLessonBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws below.
    int id;
    missingId: {
      // The id here is image, while the field is named lessonImage. Renaming the id in the layout
      // requires changing this line.
      id = R.id.image;
      RoundedImageView lessonImage = ViewBindings.findChildViewById(rootView, id);
      if (lessonImage == null) {
        break missingId;
      }

      id = R.id.img_free_video;
      ImageView imgFreeVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeVideo == null) {
        break missingId;
      }

      id = R.id.lesson_name;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.txt_lesson_category;
      TextView txtLessonCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonCategory == null) {
        break missingId;
      }

      id = R.id.view_photo;
      TotalLessonItemPhoto viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      // All five views were found. The cast assumes the layout's root element is a LinearLayout.
      return new ItemTotalLessonBinding((LinearLayout) rootView, lessonImage, imgFreeVideo,
          lessonName, txtLessonCategory, viewPhoto);
    }
    // Reports the first absent id in lookup order. If image and view_photo are both missing, image
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
