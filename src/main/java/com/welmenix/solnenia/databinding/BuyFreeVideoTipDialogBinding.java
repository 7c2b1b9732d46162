/*
 * Binds the buy_free_video_tip_dialog layout: a RelativeLayout root with buy-now and not-buy
 * TextViews and a close ImageView. inflate creates the tree and hands it to bind. bind finds the
 * three children by id in a fixed order and either returns a binding holding all of them or throws
 * NullPointerException naming the first id not found.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class BuyFreeVideoTipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBuyNow;

  /**
   * Bound as an ImageView; a view of an unrelated class under btn_close throws ClassCastException
   * in bind.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnNotBuy;

  private BuyFreeVideoTipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBuyNow, @NonNull ImageView btnClose, @NonNull TextView btnNotBuy) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.btnClose = btnClose;
    this.btnNotBuy = btnNotBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyFreeVideoTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyFreeVideoTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root is returned; with attachToRoot true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.buy_free_video_tip_dialog, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyFreeVideoTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break leaves id pointing at the missing view,
    // for example btn_not_buy when the other two were found.
    missingId: {
      id = R.id.btn_buy_now;
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_not_buy;
      TextView btnNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnNotBuy == null) {
        break missingId;
      }

      // Requires the bound root to be a RelativeLayout, or ClassCastException is thrown.
      return new BuyFreeVideoTipDialogBinding((RelativeLayout) rootView, btnBuyNow, btnClose,
          btnNotBuy);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
