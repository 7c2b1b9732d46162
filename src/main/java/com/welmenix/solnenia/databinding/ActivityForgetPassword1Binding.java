/*
 * Gives typed, final references to the views of the activity_forget_password1 layout. Both inflate
 * overloads build that layout and pass its root to bind. bind finds the eight required child views
 * in a fixed order and constructs the binding only when all of them are present. Otherwise it
 * throws a NullPointerException naming the missing id, so no partly filled binding ever exists.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.RandomCodeView;

public final class ActivityForgetPassword1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgCode;

  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView next;

  @NonNull
  public final EditText photoCodeInput;

  @NonNull
  public final RandomCodeView randomCodeView;

  @NonNull
  public final TextView send;

  @NonNull
  public final EditText smscodeInput;

  /**
   * Private, so instances come only from bind, after each of its lookups has returned a non-null
   * view.
   */
  private ActivityForgetPassword1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImgCode, @NonNull ImageView ivVerifyCode, @NonNull EditText nameInput,
      @NonNull TextView next, @NonNull EditText photoCodeInput,
      @NonNull RandomCodeView randomCodeView, @NonNull TextView send,
      @NonNull EditText smscodeInput) {
    this.rootView = rootView;
    this.ivImgCode = ivImgCode;
    this.ivVerifyCode = ivVerifyCode;
    this.nameInput = nameInput;
    this.next = next;
    this.photoCodeInput = photoCodeInput;
    this.randomCodeView = randomCodeView;
    this.send = send;
    this.smscodeInput = smscodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root, and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // parent, and parent only supplies layout params; the attaching is done below so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_forget_password1, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null: with both R.id.name and R.id.smscode
      // absent, the block is left at name, so the exception names only that id.
      id = R.id.iv_img_code;
      ImageView ivImgCode = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCode == null) {
        break missingId;
      }

      id = R.id.iv_verify_code;
      ImageView ivVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCode == null) {
        break missingId;
      }

      id = R.id.name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.photo_code;
      EditText photoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (photoCodeInput == null) {
        break missingId;
      }

      id = R.id.randomCodeView;
      RandomCodeView randomCodeView = ViewBindings.findChildViewById(rootView, id);
      if (randomCodeView == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.smscode;
      EditText smscodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smscodeInput == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityForgetPassword1Binding((LinearLayout) rootView, ivImgCode, ivVerifyCode,
          nameInput, next, photoCodeInput, randomCodeView, send, smscodeInput);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
