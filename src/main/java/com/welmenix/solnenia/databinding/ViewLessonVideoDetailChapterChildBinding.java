/*
 * Binds a chapter child row for a lesson detail screen: two images (one for free video, one for
 * lesson status) and lesson name and time texts under a LinearLayout root. inflate loads the
 * layout and calls bind. bind finds the four children in order. The first missing one ends binding
 * with a NullPointerException that carries its resource name.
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

public final class ViewLessonVideoDetailChapterChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgFreeVideo;

  @NonNull
  public final ImageView lessonStatus;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtTime;

  private ViewLessonVideoDetailChapterChildBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imgFreeVideo, @NonNull ImageView lessonStatus,
      @NonNull TextView txtLessonName, @NonNull TextView txtTime) {
    this.rootLayout = rootLayout;
    this.imgFreeVideo = imgFreeVideo;
    this.lessonStatus = lessonStatus;
    this.txtLessonName = txtLessonName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLessonVideoDetailChapterChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonVideoDetailChapterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is a separate step, so the layout
    // root is what gets bound.
    View root = inflater.inflate(R.layout.view_lesson_video_detail_chapter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonVideoDetailChapterChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_free_video, lesson_status, txt_lesson_name, then txt_time. Whichever fails
    // first stops the rest.
    missingId: {
      id = R.id.img_free_video;
      ImageView imgFreeVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeVideo == null) {
        break missingId;
      }

      id = R.id.lesson_status;
      ImageView lessonStatus = ViewBindings.findChildViewById(rootView, id);
      if (lessonStatus == null) {
        break missingId;
      }

      id = R.id.txt_lesson_name;
      TextView txtLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Built only once all four lookups are non-null. The root must be a LinearLayout for this
      // cast.
      return new ViewLessonVideoDetailChapterChildBinding((LinearLayout) rootView, imgFreeVideo,
          lessonStatus, txtLessonName, txtTime);
    }
    // If only txt_time is missing, the first three lookups succeed, id equals R.id.txt_time here,
    // and the found views are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
