/*
 * Turns activity_bind_email into five typed view fields, three EditTexts and two TextViews.
 * inflate inflates the layout detached and hands it to bind, which finds each view by id in order
 * and passes them to the private constructor.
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
 * Binding for activity_bind_email: the views its screen uses, looked up by id.
 */
public final class ActivityBindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText emailCode;

  @NonNull
  public final TextView send;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView submit;

  private ActivityBindEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText phone, @NonNull EditText emailCode, @NonNull TextView send, @NonNull EditText password, @NonNull TextView submit) {
    this.rootView = rootView;
    this.phone = phone;
    this.emailCode = emailCode;
    this.send = send;
    this.password = password;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only its layout params here; the root joins it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the id that failed.
    int id;
    // A break from this block skips the return and lands on the throw. For example, a missing send
    // view leaves id at R.id.send, after phone and email_code were found.
    missingId: {
      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.email_code;
      EditText emailCode = ViewBindings.findChildViewById(rootView, id);
      if (emailCode == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Casts the root, so activity_bind_email must have a LinearLayout root or this throws
      // ClassCastException.
      return new ActivityBindEmailBinding((LinearLayout) rootView, phone, emailCode, send, password, submit);
    }
    // getResourceName turns the failed id into its package:type/entry name, such as the one ending
    // in id/send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
