/*
 * Inflates or wraps the activity_modify_email layout and holds its five child views as final
 * fields. inflate builds the view tree and hands it to bind. bind looks each view up by id in a
 * fixed order and stops at the first one that is absent. Only when all five are found does it call
 * the private constructor, so a binding never holds a null view.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

/**
 * Binding for activity_modify_email: the views its screen uses, looked up by the ids the screen reads
 * (the same as the bind-e-mail screen's).
 */
public final class ActivityModifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText emailCodeEdit;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView submitText;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private ActivityModifyEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneEdit, @NonNull EditText emailCodeEdit, @NonNull TextView sendText, @NonNull EditText passwordEdit, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.phoneEdit = phoneEdit;
    this.emailCodeEdit = emailCodeEdit;
    this.sendText = sendText;
    this.passwordEdit = passwordEdit;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the step below; parent is used only for layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_modify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyEmailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.phone;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.email_code;
      EditText emailCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeEdit == null) {
        break missingId;
      }

      id = R.id.send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.password;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityModifyEmailBinding((LinearLayout) rootView, phoneEdit, emailCodeEdit, sendText, passwordEdit, submitText);
    }
    // Reached only through a break. For example, if R.id.send is absent, id still holds R.id.send,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
