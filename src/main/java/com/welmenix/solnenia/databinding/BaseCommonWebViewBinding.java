/*
 * Binds the base_common_web_view layout: a LinearLayout root holding one BaseWebView with id
 * webview. inflate creates the tree and passes it to bind. bind returns the binding when that
 * child is present and otherwise throws NullPointerException carrying the id's resource name.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.BaseWebView;

public final class BaseCommonWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWebView webview;

  private BaseCommonWebViewBinding(@NonNull LinearLayout rootView, @NonNull BaseWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.base_common_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCommonWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup runs, so any failure message names webview.
      id = R.id.webview;
      BaseWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Passing a tree whose root is not a LinearLayout, such as the scroll variant's
      // NestedScrollView, throws ClassCastException here.
      return new BaseCommonWebViewBinding((LinearLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
