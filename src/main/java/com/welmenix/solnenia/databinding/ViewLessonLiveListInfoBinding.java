/*
 * Gives typed access to the views of one lesson row: two status images, a round progress bar, the
 * relative layout around it and three text views. Either inflate overload loads the layout and
 * passes its root to bind. bind looks up the seven children by id in a fixed order and builds the
 * object only when every one is found. The first child it cannot find stops binding with a
 * NullPointerException that names that id, so a half-filled binding is never returned.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.RoundProgressBar;

public final class ViewLessonLiveListInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconLiveStatus;

  @NonNull
  public final ImageView lessonStatus;

  @NonNull
  public final RoundProgressBar proStudy;

  @NonNull
  public final RelativeLayout rlPro;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtStudyPro;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, which has already found each view passed in here.
   */
  private ViewLessonLiveListInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView iconLiveStatus, @NonNull ImageView lessonStatus,
      @NonNull RoundProgressBar proStudy, @NonNull RelativeLayout rlPro,
      @NonNull TextView txtLessonName, @NonNull TextView txtStudyPro, @NonNull TextView txtTime) {
    this.rootLayout = rootLayout;
    this.iconLiveStatus = iconLiveStatus;
    this.lessonStatus = lessonStatus;
    this.proStudy = proStudy;
    this.rlPro = rlPro;
    this.txtLessonName = txtLessonName;
    this.txtStudyPro = txtStudyPro;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLessonLiveListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets layout params only when a caller later
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonLiveListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root's layout attributes. Forcing attach
    // to false makes inflate return the layout root instead of the parent.
    View root = inflater.inflate(R.layout.view_lesson_live_list_info, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonLiveListInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. id always holds
    // the id tried last.
    missingId: {
      id = R.id.icon_live_status;
      ImageView iconLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconLiveStatus == null) {
        break missingId;
      }

      id = R.id.lesson_status;
      ImageView lessonStatus = ViewBindings.findChildViewById(rootView, id);
      if (lessonStatus == null) {
        break missingId;
      }

      id = R.id.pro_study;
      RoundProgressBar proStudy = ViewBindings.findChildViewById(rootView, id);
      if (proStudy == null) {
        break missingId;
      }

      id = R.id.rl_pro;
      RelativeLayout rlPro = ViewBindings.findChildViewById(rootView, id);
      if (rlPro == null) {
        break missingId;
      }

      id = R.id.txt_lesson_name;
      TextView txtLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonName == null) {
        break missingId;
      }

      id = R.id.txt_study_pro;
      TextView txtStudyPro = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyPro == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewLessonLiveListInfoBinding((LinearLayout) rootView, iconLiveStatus,
          lessonStatus, proStudy, rlPro, txtLessonName, txtStudyPro, txtTime);
    }
    // For example, if the first five lookups succeed and txt_study_pro is absent, id still equals
    // R.id.txt_study_pro here, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
