/*
 * Wraps the activity_can_modify_bind_phone layout, giving typed references to its root
 * LinearLayout, the btnNext control, the phone and smscode text fields and the send control. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds each child by ID and
 * throws if any is absent, so a returned binding has every field set.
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

public final class ActivityCanModifyBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView send;

  @NonNull
  public final EditText smscode;

  /**
   * Only bind calls this constructor, once every child has been found.
   */
  private ActivityCanModifyBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull EditText phone, @NonNull TextView send,
      @NonNull EditText smscode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.phone = phone;
    this.send = send;
    this.smscode = smscode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanModifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanModifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params at this step. Attaching happens once, below, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_can_modify_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanModifyBindPhoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // btn_next is checked first, so a layout missing both it and phone reports btn_next.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // phone, send and smscode are the same IDs that ActivityBindPhoneBinding looks up, so the
      // resource name in the exception alone does not tell which layout was being bound.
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

      return new ActivityCanModifyBindPhoneBinding((LinearLayout) rootView, btnNext, phone, send,
          smscode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
