/*
 * Binds the teacher-info layout, resolving a rounded head image and a name text view under a
 * LinearLayout root. inflate builds the tree and hands it to bind; bind returns the references, or
 * throws naming the first missing child.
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

public final class ViewLessonDetailTeacherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView userHeadImage;

  @NonNull
  public final TextView nameText;

  private ViewLessonDetailTeacherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView userHeadImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.userHeadImage = userHeadImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLessonDetailTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates with a null parent, so the result is detached and its root
    // layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonDetailTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters while attach is false; the addView below attaches
    // on request and throws if parent is null.
    View root = inflater.inflate(R.layout.view_lesson_detail_teacher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonDetailTeacherInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The head image is looked up first, so if both children are missing, the exception names
      // img_user_head.
      id = R.id.img_user_head;
      // A view under img_user_head that is not a RoundedImageView fails with ClassCastException
      // here.
      RoundedImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ViewLessonDetailTeacherInfoBinding((LinearLayout) rootView, userHeadImage,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
