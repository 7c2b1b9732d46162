/*
 * Wraps the layout R.layout.item_study_centre_my_lesson, whose LinearLayout root holds two
 * LinearLayout containers, separate progress bars and text views for live and video, a
 * RoundedImageView, a live icon, and expiry and category TextViews. All fourteen children are
 * exposed as final fields assigned in the private constructor. Each inflate overload builds the
 * view tree and hands it to bind, which looks up the ids in a fixed order and builds the binding
 * only when all are present. A missing id stops the lookup and is reported by resource name in a
 * NullPointerException.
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

public final class ItemStudyCentreMyLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both containers, R.id.con_live and R.id.con_video, must exist in the layout. bind checks them
   * first and fails if either is absent.
   */
  @NonNull
  public final LinearLayout liveContainer;

  @NonNull
  public final LinearLayout videoContainer;

  /**
   * Typed as RoundedImageView from com.solnenia.commonView.roundimageview, so the view at
   * R.id.img_lesson must be that type.
   */
  @NonNull
  public final RoundedImageView lessonImage;

  @NonNull
  public final ImageView liveIconImage;

  /**
   * Live and video progress come from distinct ids, R.id.pro_live_study and R.id.pro_video_study,
   * so each bar is bound to its own field.
   */
  @NonNull
  public final ProgressBar liveStudyProgress;

  @NonNull
  public final ProgressBar videoStudyProgress;

  @NonNull
  public final TextView expiryDateText;

  @NonNull
  public final TextView lessonCategoryText;

  @NonNull
  public final TextView liveNameText;

  @NonNull
  public final TextView liveStudyProgressText;

  @NonNull
  public final TextView liveTimeText;

  @NonNull
  public final TextView videoCurrentStudyText;

  @NonNull
  public final TextView videoNameText;

  @NonNull
  public final TextView videoStudyProgressText;

  /**
   * Private, so instances only come from bind after every lookup has passed. Each field is
   * assigned from the argument in the same position.
   */
  private ItemStudyCentreMyLessonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liveContainer, @NonNull LinearLayout videoContainer,
      @NonNull RoundedImageView lessonImage, @NonNull ImageView liveIconImage,
      @NonNull ProgressBar liveStudyProgress, @NonNull ProgressBar videoStudyProgress,
      @NonNull TextView expiryDateText, @NonNull TextView lessonCategoryText,
      @NonNull TextView liveNameText, @NonNull TextView liveStudyProgressText,
      @NonNull TextView liveTimeText, @NonNull TextView videoCurrentStudyText,
      @NonNull TextView videoNameText, @NonNull TextView videoStudyProgressText) {
    this.rootView = rootView;
    this.liveContainer = liveContainer;
    this.videoContainer = videoContainer;
    this.lessonImage = lessonImage;
    this.liveIconImage = liveIconImage;
    this.liveStudyProgress = liveStudyProgress;
    this.videoStudyProgress = videoStudyProgress;
    this.expiryDateText = expiryDateText;
    this.lessonCategoryText = lessonCategoryText;
    this.liveNameText = liveNameText;
    this.liveStudyProgressText = liveStudyProgressText;
    this.liveTimeText = liveTimeText;
    this.videoCurrentStudyText = videoCurrentStudyText;
    this.videoNameText = videoNameText;
    this.videoStudyProgressText = videoStudyProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds getRoot where needed.
   */
  @NonNull
  public static ItemStudyCentreMyLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCentreMyLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, so inflate returns the new root. It is attached
    // below only when asked.
    View root = inflater.inflate(R.layout.item_study_centre_my_lesson, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCentreMyLessonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    // Fourteen lookups run top to bottom, and the first null one breaks out with id still set to
    // it. Example: if only R.id.txt_live_time is missing, ten lookups pass, the eleventh breaks,
    // and the error names R.id.txt_live_time.
    missingId: {
      id = R.id.con_live;
      LinearLayout liveContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveContainer == null) {
        break missingId;
      }

      id = R.id.con_video;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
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

      id = R.id.pro_live_study;
      ProgressBar liveStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveStudyProgress == null) {
        break missingId;
      }

      id = R.id.pro_video_study;
      ProgressBar videoStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoStudyProgress == null) {
        break missingId;
      }

      id = R.id.txt_expiry_date;
      TextView expiryDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateText == null) {
        break missingId;
      }

      id = R.id.txt_lesson_category;
      TextView lessonCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (lessonCategoryText == null) {
        break missingId;
      }

      id = R.id.txt_live_name;
      TextView liveNameText = ViewBindings.findChildViewById(rootView, id);
      if (liveNameText == null) {
        break missingId;
      }

      id = R.id.txt_live_study_pro;
      TextView liveStudyProgressText = ViewBindings.findChildViewById(rootView, id);
      if (liveStudyProgressText == null) {
        break missingId;
      }

      id = R.id.txt_live_time;
      TextView liveTimeText = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeText == null) {
        break missingId;
      }

      id = R.id.txt_video_cur_study;
      TextView videoCurrentStudyText = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentStudyText == null) {
        break missingId;
      }

      id = R.id.txt_video_name;
      TextView videoNameText = ViewBindings.findChildViewById(rootView, id);
      if (videoNameText == null) {
        break missingId;
      }

      id = R.id.txt_video_study_pro;
      TextView videoStudyProgressText = ViewBindings.findChildViewById(rootView, id);
      if (videoStudyProgressText == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, which here matches the lookup order.
      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemStudyCentreMyLessonBinding((LinearLayout) rootView, liveContainer,
          videoContainer, lessonImage, liveIconImage, liveStudyProgress, videoStudyProgress,
          expiryDateText, lessonCategoryText, liveNameText, liveStudyProgressText, liveTimeText,
          videoCurrentStudyText, videoNameText, videoStudyProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
