/*
 * Binds the single_video_info layout, a LinearLayout root with two required TextViews. Both
 * inflate overloads end in bind, which finds tv_single_video_info and then tv_video_time and
 * throws naming whichever is missing first.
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

public final class SingleVideoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found by id tv_single_video_info. videoTime below comes from tv_video_time.
   */
  @NonNull
  public final TextView singleVideoInfo;

  @NonNull
  public final TextView videoTime;

  private SingleVideoInfoBinding(@NonNull LinearLayout root,
      @NonNull TextView singleVideoInfo, @NonNull TextView videoTime) {
    this.root = root;
    this.singleVideoInfo = singleVideoInfo;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so this returns the layout root, which bind casts to LinearLayout. The
    // parent only sets layout params, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.single_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleVideoInfoBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.tv_single_video_info;
      TextView singleVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      return new SingleVideoInfoBinding((LinearLayout) rootView, singleVideoInfo, videoTime);
    }
    // With both text views absent, only tv_single_video_info is reported, since its check runs
    // first and leaves id set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
