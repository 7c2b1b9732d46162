/*
 * Binds the poster screen: a LinearLayout root holding a save TextView and a RoundedImageView. A
 * caller gets an instance from either inflate overload, which loads activity_poster, or by passing
 * an existing root to bind. bind checks for btn_save and then img_poster, and throws with the
 * resource name of the first one it cannot find.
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

public final class ActivityPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  /**
   * The app's RoundedImageView, found under img_poster. Loading the image into it is up to the
   * caller.
   */
  @NonNull
  public final RoundedImageView imgPoster;

  private ActivityPosterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull RoundedImageView imgPoster) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgPoster = imgPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root. Attaching, when asked, is done by
    // addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_poster;
      RoundedImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      // This is reached only when both views were found. The root must be a LinearLayout for the
      // cast.
      return new ActivityPosterBinding((LinearLayout) rootView, btnSave, imgPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
