/*
 * Maps the layout item_live_video onto seven typed child views, including a nested LinearLayout, a
 * RoundedImageView and an ImageView, under a LinearLayout root. Both inflate overloads end in
 * bind, which resolves the ids in the order the fields are declared. bind returns a complete
 * holder or throws at the first missing id, so a returned object has no null field.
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

public final class ItemLiveVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container separate from the root; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RoundedImageView imgLesson;

  @NonNull
  public final ImageView imgLiveIcon;

  @NonNull
  public final TextView txtLiveTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPeople;

  @NonNull
  public final TextView txtTime;

  private ItemLiveVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull RoundedImageView imgLesson, @NonNull ImageView imgLiveIcon,
      @NonNull TextView txtLiveTime, @NonNull TextView txtName, @NonNull TextView txtPeople,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgLesson = imgLesson;
    this.imgLiveIcon = imgLiveIcon;
    this.txtLiveTime = txtLiveTime;
    this.txtName = txtName;
    this.txtPeople = txtPeople;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then attached by hand if asked, so bind always gets the
    // row view; asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveVideoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // content_view is looked up first, so if it and a later view are both absent, the error
      // names content_view.
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.img_lesson;
      RoundedImageView imgLesson = ViewBindings.findChildViewById(rootView, id);
      if (imgLesson == null) {
        break missingId;
      }

      id = R.id.img_live_icon;
      ImageView imgLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveIcon == null) {
        break missingId;
      }

      id = R.id.txt_live_time;
      TextView txtLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTime == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_people;
      TextView txtPeople = ViewBindings.findChildViewById(rootView, id);
      if (txtPeople == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // All seven views found; the cast requires the layout's root to be a LinearLayout.
      return new ItemLiveVideoBinding((LinearLayout) rootView, contentView, imgLesson, imgLiveIcon,
          txtLiveTime, txtName, txtPeople, txtTime);
    }
    // Turns the int id into its resource name so the NullPointerException message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
