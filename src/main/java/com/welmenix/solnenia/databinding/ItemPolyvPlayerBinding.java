/*
 * Binds the item_polyv_player layout, whose root is a RelativeLayout, to typed references for its
 * three player views: an auxiliary video view, the main video view and a marquee view. inflate
 * builds the tree and defers to bind, which checks for each child in turn. The holder is created
 * only once all three are found, so its non-null fields hold for the life of the object.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;

public final class ItemPolyvPlayerBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view to place in a container or list.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PolyvAuxiliaryVideoView polyvAuxiliaryVideoView;

  @NonNull
  public final PolyvVideoView polyvVideoView;

  @NonNull
  public final PolyvMarqueeView viewPolyvMarquee;

  private ItemPolyvPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull PolyvAuxiliaryVideoView polyvAuxiliaryVideoView,
      @NonNull PolyvVideoView polyvVideoView, @NonNull PolyvMarqueeView viewPolyvMarquee) {
    this.rootView = rootView;
    this.polyvAuxiliaryVideoView = polyvAuxiliaryVideoView;
    this.polyvVideoView = polyvVideoView;
    this.viewPolyvMarquee = viewPolyvMarquee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolyvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build params from, so the
    // caller sets the size when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolyvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but a real parent gives the root the parent's layout
    // params, while keeping the inflated root as the return value that bind needs. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_polyv_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolyvPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order. If polyv_auxiliary_video_view is missing, the block exits at
    // once with that id, even if the other two are also missing, so only the first gap is reported
    // per call.
    missingId: {
      id = R.id.polyv_auxiliary_video_view;
      PolyvAuxiliaryVideoView polyvAuxiliaryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (polyvAuxiliaryVideoView == null) {
        break missingId;
      }

      id = R.id.polyv_video_view;
      PolyvVideoView polyvVideoView = ViewBindings.findChildViewById(rootView, id);
      if (polyvVideoView == null) {
        break missingId;
      }

      id = R.id.view_polyv_marquee;
      PolyvMarqueeView viewPolyvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (viewPolyvMarquee == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of any other type fails here with
      // ClassCastException after all three children were found.
      return new ItemPolyvPlayerBinding((RelativeLayout) rootView, polyvAuxiliaryVideoView,
          polyvVideoView, viewPolyvMarquee);
    }
    // Turns the numeric id left by the failed lookup into its resource name, for example one
    // ending in :id/view_polyv_marquee, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
