/*
 * Gives typed references to the two required child views of the activity_help_center layout, one
 * of which is a BaseWebView. inflate builds the layout and passes the root to bind. bind either
 * returns a binding holding both views or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.BaseWebView;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final BaseWebView wvContext;

  private ActivityHelpCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFeedback,
      @NonNull BaseWebView wvContext) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.wvContext = wvContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the returned view is the layout root; attaching, when
    // requested, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // If btn_feedback and wv_context are both absent, the lookup stops here and only
      // btn_feedback is reported.
      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.wv_context;
      BaseWebView wvContext = ViewBindings.findChildViewById(rootView, id);
      if (wvContext == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityHelpCenterBinding((RelativeLayout) rootView, btnFeedback, wvContext);
    }
    // The resource name, in package:type/entry form, is easier to trace than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
