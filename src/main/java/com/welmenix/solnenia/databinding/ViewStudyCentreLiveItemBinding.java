/*
 * Binds one live-lesson item layout: a LinearLayout root with a rounded teacher image, three
 * TextViews and a RichText title. inflate creates the tree, and bind looks up all five children in
 * order, constructing the binding only when each one exists. The first absent child ends the
 * lookups, and its resource name is reported in a NullPointerException. The one-argument inflate
 * leaves the root unattached and with no parent.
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
import com.solnenia.commonutil.htmlImageGetter.RichText;

public final class ViewStudyCentreLiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgTeacher;

  @NonNull
  public final TextView txtLiveTeacher;

  @NonNull
  public final TextView txtLiveTeacherIndex;

  @NonNull
  public final TextView txtLiveTime;

  /**
   * The title is a RichText rather than a plain TextView, so the layout must place that class at
   * txt_live_title.
   */
  @NonNull
  public final RichText txtLiveTitle;

  /**
   * Private: only bind calls it, and only after all five lookups returned non-null.
   */
  private ViewStudyCentreLiveItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgTeacher, @NonNull TextView txtLiveTeacher,
      @NonNull TextView txtLiveTeacherIndex, @NonNull TextView txtLiveTime,
      @NonNull RichText txtLiveTitle) {
    this.rootView = rootView;
    this.imgTeacher = imgTeacher;
    this.txtLiveTeacher = txtLiveTeacher;
    this.txtLiveTeacherIndex = txtLiveTeacherIndex;
    this.txtLiveTime = txtLiveTime;
    this.txtLiveTitle = txtLiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyCentreLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller is responsible for adding the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyCentreLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout attributes here; attachment is never done by the inflater,
    // so root is the item layout itself.
    View root = inflater.inflate(R.layout.view_study_centre_live_item, parent, false);
    if (attachToParent) {
      // Asking for attachment with a null parent throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyCentreLiveItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the error path with id holding the
    // failed lookup's ID.
    missingId: {
      id = R.id.img_teacher;
      // The view at img_teacher must be a RoundedImageView; another class fails the cast on
      // assignment rather than taking the missing-view path.
      RoundedImageView imgTeacher = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacher == null) {
        break missingId;
      }

      id = R.id.txt_live_teacher;
      TextView txtLiveTeacher = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTeacher == null) {
        break missingId;
      }

      id = R.id.txt_live_teacher_index;
      TextView txtLiveTeacherIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTeacherIndex == null) {
        break missingId;
      }

      id = R.id.txt_live_time;
      TextView txtLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTime == null) {
        break missingId;
      }

      id = R.id.txt_live_title;
      // Last lookup: reaching past it means all five children exist, so the constructor below gets
      // no nulls.
      RichText txtLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewStudyCentreLiveItemBinding((LinearLayout) rootView, imgTeacher,
          txtLiveTeacher, txtLiveTeacherIndex, txtLiveTime, txtLiveTitle);
    }
    // Example: if img_teacher and txt_live_teacher are found but txt_live_teacher_index is absent,
    // id is R.id.txt_live_teacher_index and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
