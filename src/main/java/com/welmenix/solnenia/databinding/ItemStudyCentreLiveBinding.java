/*
 * Wraps the layout R.layout.item_study_centre_live, a LinearLayout root holding an inner
 * LinearLayout, a RoundedImageView, an ImageView, a ProgressBar and four TextViews, all exposed as
 * final fields. Both inflate overloads build the view tree and pass it to bind, which resolves the
 * eight ids in a fixed order. A binding is created only when every lookup succeeds. The first
 * failure throws a NullPointerException naming that id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ItemStudyCentreLiveBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RoundedImageView lessonImage;

  @NonNull
  public final ImageView liveIconImage;

  @NonNull
  public final ProgressBar studyProgress;

  @NonNull
  public final TextView expiryDateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView studyProgressText;

  /**
   * The last field resolved in bind, so its id is checked only once all seven earlier ids are
   * found.
   */
  @NonNull
  public final TextView timeText;

  private ItemStudyCentreLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull RoundedImageView lessonImage,
      @NonNull ImageView liveIconImage, @NonNull ProgressBar studyProgress,
      @NonNull TextView expiryDateText, @NonNull TextView nameText,
      @NonNull TextView studyProgressText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.lessonImage = lessonImage;
    this.liveIconImage = liveIconImage;
    this.studyProgress = studyProgress;
    this.expiryDateText = expiryDateText;
    this.nameText = nameText;
    this.studyProgressText = studyProgressText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add getRoot to a container.
   */
  @NonNull
  public static ItemStudyCentreLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCentreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attachment happens below, so the return
    // value is the new root, not the parent.
    View root = inflater.inflate(R.layout.item_study_centre_live, parent, false);
    // Requires parent to be non-null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCentreLiveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    // Example of the order: with R.id.img_live_icon and R.id.txt_time both missing, the break
    // happens at R.id.img_live_icon and R.id.txt_time is never checked.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.img_lesson;
      RoundedImageView lessonImage = ViewBindings.findChildViewById(rootView, id);
      if (lessonImage == null) {
        break missingId;
      }

      id = R.id.img_live_icon;
      ImageView liveIconImage = ViewBindings.findChildViewById(rootView, id);
      if (liveIconImage == null) {
        break missingId;
      }

      id = R.id.pro_study;
      ProgressBar studyProgress = ViewBindings.findChildViewById(rootView, id);
      if (studyProgress == null) {
        break missingId;
      }

      id = R.id.txt_expiry_date;
      TextView expiryDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateText == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_study_pro;
      TextView studyProgressText = ViewBindings.findChildViewById(rootView, id);
      if (studyProgressText == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs after all eight lookups, so a wrong root
      // type shows up as ClassCastException.
      return new ItemStudyCentreLiveBinding((LinearLayout) rootView, contentView, lessonImage,
          liveIconImage, studyProgress, expiryDateText, nameText, studyProgressText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
