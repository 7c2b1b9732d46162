/*
 * Binds the view_test_setting layout: three size buttons, light and night mode buttons, a collect
 * button and its RelativeLayout container conCollect, all under a LinearLayout root. bind looks up
 * the seven child views in alphabetical id order, from btn_big_size to con_collect. It then takes
 * the root itself for rootView_ instead of searching for it. As a result, getRoot and rootView_
 * return the same LinearLayout object.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ViewTestSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBigSize;

  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnLightMode;

  @NonNull
  public final TextView btnMiddleSize;

  @NonNull
  public final TextView btnNightMode;

  @NonNull
  public final TextView btnSmallSize;

  @NonNull
  public final RelativeLayout conCollect;

  /**
   * Same object as rootView, exposed as a public field. bind never looks it up, so it can never be
   * the id named in the missing-view exception.
   */
  @NonNull
  public final LinearLayout rootView_;

  /**
   * Private; bind is the only caller, and it passes the root for both the first and the last
   * argument.
   */
  private ViewTestSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBigSize,
      @NonNull TextView btnCollect, @NonNull TextView btnLightMode, @NonNull TextView btnMiddleSize,
      @NonNull TextView btnNightMode, @NonNull TextView btnSmallSize,
      @NonNull RelativeLayout conCollect, @NonNull LinearLayout rootView_) {
    this.rootView = rootView;
    this.btnBigSize = btnBigSize;
    this.btnCollect = btnCollect;
    this.btnLightMode = btnLightMode;
    this.btnMiddleSize = btnMiddleSize;
    this.btnNightMode = btnNightMode;
    this.btnSmallSize = btnSmallSize;
    this.conCollect = conCollect;
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTestSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTestSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The tree is attached below when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_test_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTestSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order: btn_big_size, btn_collect, btn_light_mode, btn_middle_size, btn_night_mode,
      // btn_small_size, con_collect. The first one absent in this order is the one reported.
      id = R.id.btn_big_size;
      TextView btnBigSize = ViewBindings.findChildViewById(rootView, id);
      if (btnBigSize == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      TextView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_light_mode;
      TextView btnLightMode = ViewBindings.findChildViewById(rootView, id);
      if (btnLightMode == null) {
        break missingId;
      }

      id = R.id.btn_middle_size;
      TextView btnMiddleSize = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddleSize == null) {
        break missingId;
      }

      id = R.id.btn_night_mode;
      TextView btnNightMode = ViewBindings.findChildViewById(rootView, id);
      if (btnNightMode == null) {
        break missingId;
      }

      id = R.id.btn_small_size;
      TextView btnSmallSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallSize == null) {
        break missingId;
      }

      id = R.id.con_collect;
      RelativeLayout conCollect = ViewBindings.findChildViewById(rootView, id);
      if (conCollect == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, so no null check is needed. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // The root is passed twice: once as the private rootView behind getRoot, and once as
      // rootView_.
      return new ViewTestSettingBinding((LinearLayout) rootView, btnBigSize, btnCollect,
          btnLightMode, btnMiddleSize, btnNightMode, btnSmallSize, conCollect, rootView_);
    }
    // The message names the first missing child in the order listed above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
