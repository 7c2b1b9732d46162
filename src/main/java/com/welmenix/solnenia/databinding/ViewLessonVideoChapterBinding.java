/*
 * Binds a chapter header with an expand image and a chapter name text inside a LinearLayout root.
 * inflate loads the layout and hands the root to bind. bind finds both children and throws a
 * NullPointerException naming whichever id it does not find first.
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

public final class ViewLessonVideoChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgExpandable;

  @NonNull
  public final TextView txtChapterName;

  private ViewLessonVideoChapterBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imgExpandable, @NonNull TextView txtChapterName) {
    this.rootLayout = rootLayout;
    this.imgExpandable = imgExpandable;
    this.txtChapterName = txtChapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLessonVideoChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller owns placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonVideoChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the layout root as the return value. The parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.view_lesson_video_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonVideoChapterBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first. If it is missing, the chapter name is never looked up, and
    // img_expandable is the id reported.
    missingId: {
      id = R.id.img_expandable;
      ImageView imgExpandable = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandable == null) {
        break missingId;
      }

      id = R.id.txt_chapter_name;
      TextView txtChapterName = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new ViewLessonVideoChapterBinding((LinearLayout) rootView, imgExpandable,
          txtChapterName);
    }
    // id still holds the failed lookup's id and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
