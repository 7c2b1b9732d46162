/*
 * Maps the layout item_live_calendar onto five typed child views under a LinearLayout root, among
 * them a RoundedImageView and a ProgressBar. inflate builds the tree and passes the root to bind.
 * bind resolves the ids in declared order and returns a holder only when every one is found;
 * otherwise it throws for the first absent id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ItemLiveCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgLesson;

  @NonNull
  public final ProgressBar proLiveStudy;

  @NonNull
  public final TextView txtLiveStudyPro;

  @NonNull
  public final TextView txtLiveTime;

  @NonNull
  public final TextView txtName;

  private ItemLiveCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgLesson, @NonNull ProgressBar proLiveStudy,
      @NonNull TextView txtLiveStudyPro, @NonNull TextView txtLiveTime, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgLesson = imgLesson;
    this.proLiveStudy = proLiveStudy;
    this.txtLiveStudyPro = txtLiveStudyPro;
    this.txtLiveTime = txtLiveTime;
    this.txtName = txtName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that inflate returns the row rather than the parent;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCalendarBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // img_lesson must resolve to a RoundedImageView; another view type with that id would fail
      // with ClassCastException on this assignment.
      id = R.id.img_lesson;
      RoundedImageView imgLesson = ViewBindings.findChildViewById(rootView, id);
      if (imgLesson == null) {
        break missingId;
      }

      id = R.id.pro_live_study;
      ProgressBar proLiveStudy = ViewBindings.findChildViewById(rootView, id);
      if (proLiveStudy == null) {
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

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemLiveCalendarBinding((LinearLayout) rootView, imgLesson, proLiveStudy,
          txtLiveStudyPro, txtLiveTime, txtName);
    }
    // id names the lookup that broke out: if img_lesson and pro_live_study resolve but
    // txt_live_study_pro does not, the message carries the resource name of txt_live_study_pro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
