/*
 * Wraps the activity_bind_phone layout so callers get typed, non-null references to its root
 * LinearLayout and four child views: the phone and smscode text fields and the send and submit
 * controls. Both inflate overloads end in bind. bind looks up each child once and builds the
 * binding, so the fields stay fixed after that.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView send;

  @NonNull
  public final EditText smscode;

  @NonNull
  public final TextView submit;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText phone,
      @NonNull TextView send, @NonNull EditText smscode, @NonNull TextView submit) {
    this.rootView = rootView;
    this.phone = phone;
    this.send = send;
    this.smscode = smscode;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. The single
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run phone, send, smscode, submit; if send and submit are both absent, only send is
      // named in the exception.
      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.smscode;
      EditText smscode = ViewBindings.findChildViewById(rootView, id);
      if (smscode == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, phone, send, smscode, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
