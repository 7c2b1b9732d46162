/*
 * Binds the item_bjy_player layout: a RelativeLayout root holding a BJYPlayerView with id
 * bjy_video_view, the only child this binding exposes. Both inflate overloads end in bind, which
 * looks the player up under the root. If the player is absent, bind throws a NullPointerException
 * naming its resource instead of returning a binding with a null field.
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

import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.welmenix.solnenia.R;

public final class ItemBjyPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BJYPlayerView bjyVideoView;

  private ItemBjyPlayerBinding(@NonNull RelativeLayout root, @NonNull BJYPlayerView bjyVideoView) {
    this.root = root;
    this.bjyVideoView = bjyVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBjyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBjyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when it is not attached; addView
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.item_bjy_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBjyPlayerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bjy_video_view;
      BJYPlayerView bjyVideoView = ViewBindings.findChildViewById(rootView, id);
      if (bjyVideoView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new ItemBjyPlayerBinding((RelativeLayout) rootView, bjyVideoView);
    }
    // Reached only by the break, so id still holds bjy_video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
