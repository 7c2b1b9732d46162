/*
 * Binds the base_toolbar_activity layout: a LinearLayout root with a RelativeLayout toolbar, back
 * and menu TextViews and a title TextView. inflate creates the tree and passes it to bind. bind
 * looks up four children by id and also exposes the root itself as vRoot. Any missing child stops
 * bind with a NullPointerException naming that id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class BaseToolbarActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final RelativeLayout conToolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Always the same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout vRoot;

  private BaseToolbarActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnMenu, @NonNull RelativeLayout conToolbar, @NonNull TextView txtTitle,
      @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.conToolbar = conToolbar;
    this.txtTitle = txtTitle;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's root; the manual add below needs a non-null parent.
    View root = inflater.inflate(R.layout.base_toolbar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_back, btn_menu, con_toolbar, txt_title, and the first one
    // missing breaks out with id still set to it.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      TextView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.con_toolbar;
      RelativeLayout conToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // vRoot cannot be missing, so it sits outside the id checks; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout vRoot = (LinearLayout) rootView;

      return new BaseToolbarActivityBinding((LinearLayout) rootView, btnBack, btnMenu, conToolbar,
          txtTitle, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
