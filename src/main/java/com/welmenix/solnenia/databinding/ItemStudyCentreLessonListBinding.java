/*
 * Wraps the layout R.layout.item_study_centre_lesson_list and gives typed access to its
 * LinearLayout root, two RoundedImageViews, an ImageView and a TextView. The inflate overloads
 * create the views first and then call bind. bind resolves the four ids one after another below
 * the root and returns the binding only when all of them resolve.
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
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ItemStudyCentreLessonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both image fields are RoundedImageView, imported from com.solnenia.commonView.roundimageview,
   * so the views with ids R.id.img_lesson and R.id.img_teacher must be of that type.
   */
  @NonNull
  public final RoundedImageView lessonImage;

  @NonNull
  public final RoundedImageView teacherImage;

  @NonNull
  public final ImageView freeVideoIndexImage;

  @NonNull
  public final TextView lessonNameText;

  private ItemStudyCentreLessonListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView lessonImage, @NonNull RoundedImageView teacherImage,
      @NonNull ImageView freeVideoIndexImage, @NonNull TextView lessonNameText) {
    this.rootView = rootView;
    this.lessonImage = lessonImage;
    this.teacherImage = teacherImage;
    this.freeVideoIndexImage = freeVideoIndexImage;
    this.lessonNameText = lessonNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, which leaves placement to the caller.
   */
  @NonNull
  public static ItemStudyCentreLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCentreLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape layout params while inflate still
    // returns the inflated root. addView attaches only on request and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.item_study_centre_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCentreLessonListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    // If R.id.iv_freevideo_index is the one absent view, the first two lookups pass, the third
    // breaks out, and the error names R.id.iv_freevideo_index.
    missingId: {
      id = R.id.img_lesson;
      RoundedImageView lessonImage = ViewBindings.findChildViewById(rootView, id);
      if (lessonImage == null) {
        break missingId;
      }

      id = R.id.img_teacher;
      RoundedImageView teacherImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherImage == null) {
        break missingId;
      }

      id = R.id.iv_freevideo_index;
      ImageView freeVideoIndexImage = ViewBindings.findChildViewById(rootView, id);
      if (freeVideoIndexImage == null) {
        break missingId;
      }

      id = R.id.txt_lesson_name;
      TextView lessonNameText = ViewBindings.findChildViewById(rootView, id);
      if (lessonNameText == null) {
        break missingId;
      }

      return new ItemStudyCentreLessonListBinding((LinearLayout) rootView, lessonImage,
          teacherImage, freeVideoIndexImage, lessonNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
