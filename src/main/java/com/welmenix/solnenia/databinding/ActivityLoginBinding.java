package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

/**
 * Binding for activity_login: account and password fields, the agreement box and the login,
 * forget-password and back buttons.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView forgetText;

  /**
   * Its text holds the links to the user agreement and the privacy policy.
   */
  @NonNull
  public final CheckBox agreeUserRuleBox;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText nameEdit, @NonNull EditText passwordEdit, @NonNull TextView loginText,
      @NonNull TextView forgetText, @NonNull CheckBox agreeUserRuleBox) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nameEdit = nameEdit;
    this.passwordEdit = passwordEdit;
    this.loginText = loginText;
    this.forgetText = forgetText;
    this.agreeUserRuleBox = agreeUserRuleBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added to it below, and only when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception below names the id that was not found.
    int id;
    missingId: {
      // Filled from R.id.btn_back; the field name does not follow the id.
      id = R.id.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      // Filled from R.id.login; the field name does not follow the id.
      id = R.id.login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // Filled from R.id.forget; the field name does not follow the id.
      id = R.id.forget;
      TextView forgetText = ViewBindings.findChildViewById(rootView, id);
      if (forgetText == null) {
        break missingId;
      }

      id = R.id.agree_user_rule_box;
      CheckBox agreeUserRuleBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeUserRuleBox == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, backButton, nameEdit, passwordEdit,
          loginText, forgetText, agreeUserRuleBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
