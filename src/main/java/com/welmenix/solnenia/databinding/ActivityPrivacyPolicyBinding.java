/*
 * Wraps the activity_privacy_policy layout, whose root is a LinearLayout, so callers reach its
 * button and BaseWebView through typed fields instead of repeated lookups. Callers either inflate
 * the layout, which then flows into bind, or call bind on a view tree they already hold. bind
 * looks up each required child and throws an exception naming the first id it cannot find.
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

/**
 * 隐私政策
 * */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final BaseWebView wvContext;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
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
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a real parent lets the parent supply layout
    // params, while the add below happens only on request; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id still names the view that was
    // missing; btn_sure is checked before wv_context, so if both are absent the message names
    // btn_sure.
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

      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, btnSure, wvContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
