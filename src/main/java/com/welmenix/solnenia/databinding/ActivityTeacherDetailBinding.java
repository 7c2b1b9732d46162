/*
 * Binds the activity_teacher_detail layout, rooted at a ScrollView that holds a RoundedImageView
 * and two TextViews. Both inflate paths finish in bind, which finds the three children by id. It
 * constructs the binding only when all of them exist and otherwise throws with the resource name
 * of the first one missing.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ActivityTeacherDetailBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView, the top view of the inflated tree that is placed in a window
   * or a parent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundedImageView imgUserHead;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtName;

  private ActivityTeacherDetailBinding(@NonNull ScrollView rootView,
      @NonNull RoundedImageView imgUserHead, @NonNull TextView txtDetail,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgUserHead = imgUserHead;
    this.txtDetail = txtDetail;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-derived layout params without
    // adding it; the addView below does the adding, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is img_user_head, txt_detail, txt_name; if the head image and txt_name
      // are both missing, the message names img_user_head.
      id = R.id.img_user_head;
      RoundedImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; the three children may sit anywhere beneath it.
      return new ActivityTeacherDetailBinding((ScrollView) rootView, imgUserHead, txtDetail,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
