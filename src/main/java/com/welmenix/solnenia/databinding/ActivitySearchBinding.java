/*
 * Binds the activity_search layout: a LinearLayout root with two TextView controls, an EditText
 * for the search key and a FrameLayout named container. Callers get the binding from inflate,
 * which inflates and then calls bind, or from bind on an existing tree. Either way, all four
 * children must be present or bind throws before any binding exists.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

/**
 * 搜索
 * */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the id back, while btnCancel below is bound to cancel, so here the field names and
   * layout ids differ.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText searchKey;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnCancel, @NonNull FrameLayout container, @NonNull EditText searchKey) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.container = container;
    this.searchKey = searchKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the addView below attaches the root,
    // and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // id is refreshed before every search so the failure path can name the exact missing view; the
    // order back, cancel, container, search_key decides which one is reported when several are
    // gone.
    missingId: {
      id = R.id.back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_key;
      EditText searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, btnBack, btnCancel, container,
          searchKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
