/*
 * Binds a picture upload cell with a RelativeLayout root. The cell has add and delete image
 * buttons, a rounded image for showing the picture and a RelativeLayout container around it.
 * inflate loads the layout and passes it to bind. bind resolves the four children in order and
 * throws a NullPointerException naming the first id it cannot find. The binding is returned only
 * when all are present.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ViewPictureUploadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView btnAddNewPic;

  @NonNull
  public final ImageView btnDelPic;

  @NonNull
  public final RoundedImageView btnShowPic;

  @NonNull
  public final RelativeLayout conShowPic;

  private ViewPictureUploadItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView btnAddNewPic, @NonNull ImageView btnDelPic,
      @NonNull RoundedImageView btnShowPic, @NonNull RelativeLayout conShowPic) {
    this.rootLayout = rootLayout;
    this.btnAddNewPic = btnAddNewPic;
    this.btnDelPic = btnDelPic;
    this.btnShowPic = btnShowPic;
    this.conShowPic = conShowPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewPictureUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPictureUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the cell root itself, which bind then casts. The parent
    // still gives it layout params.
    View root = inflater.inflate(R.layout.view_picture_upload_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPictureUploadItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the lookup that failed.
    missingId: {
      id = R.id.btn_add_new_pic;
      ImageView btnAddNewPic = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewPic == null) {
        break missingId;
      }

      id = R.id.btn_del_pic;
      ImageView btnDelPic = ViewBindings.findChildViewById(rootView, id);
      if (btnDelPic == null) {
        break missingId;
      }

      id = R.id.btn_show_pic;
      RoundedImageView btnShowPic = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPic == null) {
        break missingId;
      }

      id = R.id.con_show_pic;
      RelativeLayout conShowPic = ViewBindings.findChildViewById(rootView, id);
      if (conShowPic == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ViewPictureUploadItemBinding((RelativeLayout) rootView, btnAddNewPic, btnDelPic,
          btnShowPic, conShowPic);
    }
    // For example, if btn_show_pic is absent, id equals R.id.btn_show_pic, con_show_pic is never
    // looked up, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
