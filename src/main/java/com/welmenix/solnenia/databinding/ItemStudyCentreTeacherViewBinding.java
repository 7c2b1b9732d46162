/*
 * Holds typed references to the two views of the item_study_centre_teacher_view layout: a
 * RoundedImageView and a TextView inside a LinearLayout root. inflate inflates the layout and then
 * calls bind. bind finds both children by id and either builds the instance or throws, naming the
 * first view that is absent. All fields are final and non-null once construction succeeds.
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

public final class ItemStudyCentreTeacherViewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView imgTeacher;

  @NonNull
  public final TextView txtTeacherName;

  private ItemStudyCentreTeacherViewBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView imgTeacher, @NonNull TextView txtTeacherName) {
    this.root = root;
    this.imgTeacher = imgTeacher;
    this.txtTeacherName = txtTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudyCentreTeacherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCentreTeacherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. parent only shapes the root's layout params, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_study_centre_teacher_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCentreTeacherViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws below.
    int id;
    missingId: {
      id = R.id.img_teacher;
      RoundedImageView imgTeacher = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacher == null) {
        break missingId;
      }

      id = R.id.txt_teacher_name;
      TextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      // Both views were found. The root must be a LinearLayout, or this cast fails.
      return new ItemStudyCentreTeacherViewBinding((LinearLayout) rootView, imgTeacher,
          txtTeacherName);
    }
    // id is the id that failed: img_teacher if the image is absent, otherwise txt_teacher_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
