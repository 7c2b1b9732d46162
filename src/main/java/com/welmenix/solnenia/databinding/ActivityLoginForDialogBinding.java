package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

/**
 * Binding for activity_login_for_dialog: a login card over a full-screen backdrop. The
 * backdrop (dialogLayout) and the close button both close the screen.
 */
public final class ActivityLoginForDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView loginText;

  private ActivityLoginForDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout dialogLayout, @NonNull ImageView closeButton,
      @NonNull EditText nameEdit, @NonNull EditText passwordEdit, @NonNull TextView loginText) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.closeButton = closeButton;
    this.nameEdit = nameEdit;
    this.passwordEdit = passwordEdit;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginForDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginForDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added to it below, and only when asked.
    View root = inflater.inflate(R.layout.activity_login_for_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginForDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception below names the id that was not found.
    int id;
    missingId: {
      // Filled from R.id.con_base; the field name does not follow the id.
      id = R.id.con_base;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Filled from R.id.btn_close; the field name does not follow the id.
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // Filled from R.id.btn_login; the field name does not follow the id.
      id = R.id.btn_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout.
      return new ActivityLoginForDialogBinding((FrameLayout) rootView, dialogLayout, closeButton,
          nameEdit, passwordEdit, loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
