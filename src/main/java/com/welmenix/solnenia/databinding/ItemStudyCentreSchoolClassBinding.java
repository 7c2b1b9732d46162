/*
 * Holds typed references to the views of the item_study_centre_school_class layout: a
 * RelativeLayout root with three ImageViews and three TextViews. inflate inflates the layout and
 * passes the result to bind, while callers that already own an inflated view can call bind
 * directly. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent, so an instance exists only when all six views are present. The fields are final and
 * assigned once, which lets an adapter keep one binding per row and reuse its views.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemStudyCentreSchoolClassBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot hands it out so callers can add it to a container
   * or return it as an item view.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgClassOvertime;

  @NonNull
  public final ImageView imgMaxBg;

  @NonNull
  public final ImageView imgMinBg;

  @NonNull
  public final TextView txtClassName;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtTeacherName;

  private ItemStudyCentreSchoolClassBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imgClassOvertime, @NonNull ImageView imgMaxBg,
      @NonNull ImageView imgMinBg, @NonNull TextView txtClassName, @NonNull TextView txtStartTime,
      @NonNull TextView txtTeacherName) {
    this.root = root;
    this.imgClassOvertime = imgClassOvertime;
    this.imgMaxBg = imgMaxBg;
    this.imgMinBg = imgMinBg;
    this.txtClassName = txtClassName;
    this.txtStartTime = txtStartTime;
    this.txtTeacherName = txtTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudyCentreSchoolClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCentreSchoolClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params of the right kind.
    // attachToRoot stays false, so the inflater never attaches the view itself.
    View root = inflater.inflate(R.layout.item_study_centre_school_class, parent, false);
    // Attaching is left to addView so that bind always receives the layout's own root. A true flag
    // with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCentreSchoolClassBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws below.
    int id;
    // Lookups run in field order: img_class_overtime, img_max_bg, img_min_bg, then the three
    // TextViews. That order decides which id is reported when several views are missing.
    missingId: {
      id = R.id.img_class_overtime;
      ImageView imgClassOvertime = ViewBindings.findChildViewById(rootView, id);
      if (imgClassOvertime == null) {
        break missingId;
      }

      id = R.id.img_max_bg;
      ImageView imgMaxBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMaxBg == null) {
        break missingId;
      }

      id = R.id.img_min_bg;
      ImageView imgMinBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMinBg == null) {
        break missingId;
      }

      id = R.id.txt_class_name;
      TextView txtClassName = ViewBindings.findChildViewById(rootView, id);
      if (txtClassName == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txt_teacher_name;
      TextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. The cast holds only if the layout's root
      // element is a RelativeLayout.
      return new ItemStudyCentreSchoolClassBinding((RelativeLayout) rootView, imgClassOvertime,
          imgMaxBg, imgMinBg, txtClassName, txtStartTime, txtTeacherName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
