/*
 * Binds the activity_user_agreement layout, a LinearLayout root holding a confirm TextView and a
 * BaseWebView. inflate creates the tree and passes it to bind. bind resolves both children by id
 * and returns the binding, or throws if either one is absent.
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
import com.welmenix.solnenia.ui.view.common.BaseWebView;

public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  /**
   * Typed as BaseWebView, so a view of an unrelated class under wv_context throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final BaseWebView wvContext;

  private ActivityUserAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull BaseWebView wvContext) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.wvContext = wvContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's root for bind; the add below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // btn_sure is checked before wv_context, so when both are missing the message names btn_sure.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.wv_context;
      BaseWebView wvContext = ViewBindings.findChildViewById(rootView, id);
      if (wvContext == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityUserAgreementBinding((LinearLayout) rootView, btnSure, wvContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
