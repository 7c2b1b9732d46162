/*
 * Ties the views of the setting preview dialog layout to typed fields. Both inflate overloads end
 * in bind, which looks up each required child by id in a fixed order inside a labelled block. The
 * first child not found jumps out of the block, and its resource name goes into a
 * NullPointerException. Once built, the binding hands out the FrameLayout root and the two child
 * views it found.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.live.ui.R;

/**
 * Binding for bjy_fragment_setting_preview_dialog.
 */
public final class BjyFragmentSettingPreviewDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout settingContainer;

  @NonNull
  public final ImageView closeIv;

  private BjyFragmentSettingPreviewDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout settingContainer, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.settingContainer = settingContainer;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyFragmentSettingPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyFragmentSettingPreviewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever the flag, so parent only supplies layout params and
    // attaching is done by the addView below; with the flag set, parent must not be null.
    View root = inflater.inflate(R.layout.bjy_fragment_setting_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyFragmentSettingPreviewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setting_container;
      FrameLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The cast holds only when the layout's top view is a FrameLayout.
      return new BjyFragmentSettingPreviewDialogBinding((FrameLayout) rootView, settingContainer, closeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
