/*
 * Gives typed, final references to the four required child views of the activity_forget_password2
 * layout. The inflate overloads build that layout and hand its root to bind. bind checks each id
 * in turn and either constructs the binding or throws a NullPointerException carrying the name of
 * the first id not found.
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

public final class ActivityForgetPassword2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView next;

  @NonNull
  public final EditText password1Input;

  @NonNull
  public final EditText password2Input;

  @NonNull
  public final TextView wrong;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private ActivityForgetPassword2Binding(@NonNull LinearLayout rootView, @NonNull TextView next,
      @NonNull EditText password1Input, @NonNull EditText password2Input, @NonNull TextView wrong) {
    this.rootView = rootView;
    this.next = next;
    this.password1Input = password1Input;
    this.password2Input = password2Input;
    this.wrong = wrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; parent, when given, only
    // provides layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_forget_password2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Order matters for the error: if next and wrong are both absent, bind stops at next and
      // reports that id alone.
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.password1;
      EditText password1Input = ViewBindings.findChildViewById(rootView, id);
      if (password1Input == null) {
        break missingId;
      }

      id = R.id.password2;
      EditText password2Input = ViewBindings.findChildViewById(rootView, id);
      if (password2Input == null) {
        break missingId;
      }

      id = R.id.wrong;
      TextView wrong = ViewBindings.findChildViewById(rootView, id);
      if (wrong == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root element is not a LinearLayout.
      return new ActivityForgetPassword2Binding((LinearLayout) rootView, next, password1Input,
          password2Input, wrong);
    }
    // Resolves the int id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
