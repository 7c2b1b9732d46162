/*
 * Wraps one inflated item_grade_learn row with fourteen required children under a LinearLayout
 * root: two LinearLayout groups, a RoundedImageView, an ImageView, two ProgressBars and eight
 * TextViews. inflate builds the tree and calls bind, which resolves every child once in a fixed
 * order and throws on the first absent id. The instance then exposes them all as final fields.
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

public final class ItemGradeLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * conLive and conVideo are child layouts found by id, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout conLive;

  @NonNull
  public final LinearLayout conVideo;

  @NonNull
  public final RoundedImageView imgLesson;

  @NonNull
  public final ImageView imgLiveIcon;

  /**
   * proLiveStudy and proVideoStudy are plain ProgressBars; any range or value they show is set by
   * callers, not here.
   */
  @NonNull
  public final ProgressBar proLiveStudy;

  @NonNull
  public final ProgressBar proVideoStudy;

  @NonNull
  public final TextView txtExpiryDate;

  @NonNull
  public final TextView txtLessonCategory;

  @NonNull
  public final TextView txtLiveName;

  @NonNull
  public final TextView txtLiveStudyPro;

  @NonNull
  public final TextView txtLiveTime;

  @NonNull
  public final TextView txtVideoCurStudy;

  @NonNull
  public final TextView txtVideoName;

  @NonNull
  public final TextView txtVideoStudyPro;

  /**
   * The constructor is private and does no checks; bind is its only caller and passes only views
   * it has already found non-null.
   */
  private ItemGradeLearnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout conLive,
      @NonNull LinearLayout conVideo, @NonNull RoundedImageView imgLesson,
      @NonNull ImageView imgLiveIcon, @NonNull ProgressBar proLiveStudy,
      @NonNull ProgressBar proVideoStudy, @NonNull TextView txtExpiryDate,
      @NonNull TextView txtLessonCategory, @NonNull TextView txtLiveName,
      @NonNull TextView txtLiveStudyPro, @NonNull TextView txtLiveTime,
      @NonNull TextView txtVideoCurStudy, @NonNull TextView txtVideoName,
      @NonNull TextView txtVideoStudyPro) {
    this.rootView = rootView;
    this.conLive = conLive;
    this.conVideo = conVideo;
    this.imgLesson = imgLesson;
    this.imgLiveIcon = imgLiveIcon;
    this.proLiveStudy = proLiveStudy;
    this.proVideoStudy = proVideoStudy;
    this.txtExpiryDate = txtExpiryDate;
    this.txtLessonCategory = txtLessonCategory;
    this.txtLiveName = txtLiveName;
    this.txtLiveStudyPro = txtLiveStudyPro;
    this.txtLiveTime = txtLiveTime;
    this.txtVideoCurStudy = txtVideoCurStudy;
    this.txtVideoName = txtVideoName;
    this.txtVideoStudyPro = txtVideoStudyPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the LinearLayout root rather than parent, so bind
    // can cast it; attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_grade_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeLearnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Fourteen lookups run in field order. For example, if img_lesson is absent, con_live and
      // con_video have already been found, the eleven later ids are skipped, and the message names
      // img_lesson.
      id = R.id.con_live;
      LinearLayout conLive = ViewBindings.findChildViewById(rootView, id);
      if (conLive == null) {
        break missingId;
      }

      id = R.id.con_video;
      LinearLayout conVideo = ViewBindings.findChildViewById(rootView, id);
      if (conVideo == null) {
        break missingId;
      }

      id = R.id.img_lesson;
      // The declared RoundedImageView type fixes what findChildViewById returns, so a plain
      // ImageView under img_lesson would throw ClassCastException at this assignment.
      RoundedImageView imgLesson = ViewBindings.findChildViewById(rootView, id);
      if (imgLesson == null) {
        break missingId;
      }

      id = R.id.img_live_icon;
      ImageView imgLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveIcon == null) {
        break missingId;
      }

      id = R.id.pro_live_study;
      ProgressBar proLiveStudy = ViewBindings.findChildViewById(rootView, id);
      if (proLiveStudy == null) {
        break missingId;
      }

      id = R.id.pro_video_study;
      ProgressBar proVideoStudy = ViewBindings.findChildViewById(rootView, id);
      if (proVideoStudy == null) {
        break missingId;
      }

      // txt_expiry_date begins the eight TextView lookups, whose order matches the constructor's
      // parameter order.
      id = R.id.txt_expiry_date;
      TextView txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = R.id.txt_lesson_category;
      TextView txtLessonCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonCategory == null) {
        break missingId;
      }

      id = R.id.txt_live_name;
      TextView txtLiveName = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveName == null) {
        break missingId;
      }

      id = R.id.txt_live_study_pro;
      TextView txtLiveStudyPro = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveStudyPro == null) {
        break missingId;
      }

      id = R.id.txt_live_time;
      TextView txtLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTime == null) {
        break missingId;
      }

      id = R.id.txt_video_cur_study;
      TextView txtVideoCurStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCurStudy == null) {
        break missingId;
      }

      id = R.id.txt_video_name;
      TextView txtVideoName = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoName == null) {
        break missingId;
      }

      id = R.id.txt_video_study_pro;
      TextView txtVideoStudyPro = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoStudyPro == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each lookup above breaks out on null.
      return new ItemGradeLearnBinding((LinearLayout) rootView, conLive, conVideo, imgLesson,
          imgLiveIcon, proLiveStudy, proVideoStudy, txtExpiryDate, txtLessonCategory, txtLiveName,
          txtLiveStudyPro, txtLiveTime, txtVideoCurStudy, txtVideoName, txtVideoStudyPro);
    }
    // id holds the last id tried, which is the one that failed, so getResourceName names exactly
    // that view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
