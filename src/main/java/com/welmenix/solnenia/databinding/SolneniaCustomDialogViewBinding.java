/*
 * Wraps the view tree of the solnenia_custom_dialog_view layout and exposes its title text, its
 * message text and three button text views as final fields, so callers reach them without repeated
 * lookups. Callers can inflate the layout through either inflate method, or pass a tree that is
 * already inflated to bind. Every path ends in bind, which checks each required child in turn and
 * builds the object only after all of them are found. The holder never changes after construction,
 * and getRoot returns the RelativeLayout that was passed to bind.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class SolneniaCustomDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCustomDialogCancel;

  @NonNull
  public final TextView btnCustomDialogNegate;

  @NonNull
  public final TextView btnCustomDialogSure;

  @NonNull
  public final TextView txtCustomDialogMsg;

  @NonNull
  public final TextView txtCustomDialogTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SolneniaCustomDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCustomDialogCancel, @NonNull TextView btnCustomDialogNegate,
      @NonNull TextView btnCustomDialogSure, @NonNull TextView txtCustomDialogMsg,
      @NonNull TextView txtCustomDialogTitle) {
    this.rootView = rootView;
    this.btnCustomDialogCancel = btnCustomDialogCancel;
    this.btnCustomDialogNegate = btnCustomDialogNegate;
    this.btnCustomDialogSure = btnCustomDialogSure;
    this.txtCustomDialogMsg = txtCustomDialogMsg;
    this.txtCustomDialogTitle = txtCustomDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolneniaCustomDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params for the root and nothing is
    // attached. The caller must add getRoot() wherever the dialog content is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolneniaCustomDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false so that parent can still supply the root's
    // layout params, then attaches by hand below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.solnenia_custom_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both cases pass the new tree to bind, so a layout that lacks any of the five ids fails here
    // with the exception bind throws.
    return bind(root);
  }

  @NonNull
  public static SolneniaCustomDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before it searches, so at a break, id still holds the id of the
    // child that was not found. Checks run in the order cancel, negate, sure, message, title, so
    // when several children are missing only the first in that order is reported.
    missingId: {
      id = R.id.btn_custom_dialog_cancel;
      TextView btnCustomDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_custom_dialog_negate;
      TextView btnCustomDialogNegate = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomDialogNegate == null) {
        break missingId;
      }

      id = R.id.btn_custom_dialog_sure;
      TextView btnCustomDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomDialogSure == null) {
        break missingId;
      }

      id = R.id.txt_custom_dialog_msg;
      TextView txtCustomDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomDialogMsg == null) {
        break missingId;
      }

      id = R.id.txt_custom_dialog_title;
      TextView txtCustomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomDialogTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new SolneniaCustomDialogViewBinding((RelativeLayout) rootView, btnCustomDialogCancel,
          btnCustomDialogNegate, btnCustomDialogSure, txtCustomDialogMsg, txtCustomDialogTitle);
    }
    // getResourceName turns the integer id into its full name in package:type/entry form for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a holder with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
