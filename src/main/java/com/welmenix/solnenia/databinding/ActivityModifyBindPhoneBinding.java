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
 * Binding for activity_modify_bind_phone: the new phone number, the SMS code with its send
 * button, and the submit button.
 */
public final class ActivityModifyBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText smsCodeEdit;

  /**
   * Also shows the countdown until a new code may be asked for.
   */
  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView submitText;

  private ActivityModifyBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText phoneEdit, @NonNull EditText smsCodeEdit, @NonNull TextView sendText,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.phoneEdit = phoneEdit;
    this.smsCodeEdit = smsCodeEdit;
    this.sendText = sendText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added to it below, and only when asked.
    View root = inflater.inflate(R.layout.activity_modify_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBindPhoneBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception below names the id that was not found.
    int id;
    missingId: {
      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.sms_code_edit;
      EditText smsCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEdit == null) {
        break missingId;
      }

      // Filled from R.id.send; the field name does not follow the id.
      id = R.id.send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // Filled from R.id.submit; the field name does not follow the id.
      id = R.id.submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout.
      return new ActivityModifyBindPhoneBinding((LinearLayout) rootView, phoneEdit, smsCodeEdit,
          sendText, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
