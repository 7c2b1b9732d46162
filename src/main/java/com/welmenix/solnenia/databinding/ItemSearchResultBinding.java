/*
 * Maps the item_search_result layout, whose root is a LinearLayout, to typed fields: an inner
 * LinearLayout, a RoundedImageView and three TextViews. inflate produces the tree and passes it to
 * bind. bind finds each child beneath the root in turn. Only when all five are found does it build
 * the holder; otherwise it throws with the first missing id.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout with id content_view, distinct from the root. The lookup searches below
   * the root and does not match the root's own id, so this view must be a descendant.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * Bound as RoundedImageView, so the view with id image in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final TextView txtLessonCategory;

  @NonNull
  public final TextView txtTeacherName;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull RoundedImageView image,
      @NonNull TextView lessonName, @NonNull TextView txtLessonCategory,
      @NonNull TextView txtTeacherName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.image = image;
    this.lessonName = lessonName;
    this.txtLessonCategory = txtLessonCategory;
    this.txtTeacherName = txtTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a real parent without attaching yields parent-made layout params while
    // returning the row root for bind. attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order follows the fields. If only lesson_name is absent, content_view and image were
    // already found, id holds R.id.lesson_name, and the remaining two lookups are skipped.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.txt_teacher_name;
      TextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemSearchResultBinding((LinearLayout) rootView, contentView, image, lessonName,
          txtLessonCategory, txtTeacherName);
    }
    // Converts the failed id to its package:type/entry resource name, so the message shows the
    // layout id, for example ending in :id/lesson_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
