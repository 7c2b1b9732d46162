/*
 * Binds the base_common_scroll_web_view layout: a NestedScrollView root holding one BaseWebView
 * with id webview. inflate creates the tree and hands it to bind. bind returns the binding when
 * that child exists and otherwise throws NullPointerException naming the id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.BaseWebView;

public final class BaseCommonScrollWebViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * BaseCommonWebViewBinding looks up the same webview id under a LinearLayout root; the two
   * bindings differ in root type, so each must be given a tree of its own layout.
   */
  @NonNull
  public final BaseWebView webview;

  private BaseCommonScrollWebViewBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCommonScrollWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCommonScrollWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached so the returned view is this layout's root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.base_common_scroll_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCommonScrollWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      BaseWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here.
      return new BaseCommonScrollWebViewBinding((NestedScrollView) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
