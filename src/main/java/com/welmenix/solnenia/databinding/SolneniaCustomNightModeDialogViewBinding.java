/*
 * Binds the views of the night-mode dialog layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up all six
 * child views by id in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name. Otherwise it builds an instance whose root is the given view cast to
 * RelativeLayout, and whose fields then never change.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class SolneniaCustomNightModeDialogViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field is a view found under it
   * by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCustomDialogCancel;

  @NonNull
  public final TextView btnCustomDialogNegate;

  @NonNull
  public final TextView btnCustomDialogSure;

  @NonNull
  public final LinearLayout conBtn;

  @NonNull
  public final TextView txtCustomDialogMsg;

  @NonNull
  public final TextView txtCustomDialogTitle;

  /**
   * Private, so instances come only from bind, after it has checked that each of the six views is
   * present.
   */
  private SolneniaCustomNightModeDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCustomDialogCancel, @NonNull TextView btnCustomDialogNegate,
      @NonNull TextView btnCustomDialogSure, @NonNull LinearLayout conBtn,
      @NonNull TextView txtCustomDialogMsg, @NonNull TextView txtCustomDialogTitle) {
    this.rootView = rootView;
    this.btnCustomDialogCancel = btnCustomDialogCancel;
    this.btnCustomDialogNegate = btnCustomDialogNegate;
    this.btnCustomDialogSure = btnCustomDialogSure;
    this.conBtn = conBtn;
    this.txtCustomDialogMsg = txtCustomDialogMsg;
    this.txtCustomDialogTitle = txtCustomDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and attaches nothing; the caller adds getRoot() to a container
   * later.
   */
  @NonNull
  public static SolneniaCustomNightModeDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolneniaCustomNightModeDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards, so the parent only
    // supplies layout params. When attachToParent is true, parent must be non-null for addView to
    // succeed.
    View root = inflater.inflate(R.layout.solnenia_custom_night_mode_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolneniaCustomNightModeDialogViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Labeled block: a missing view breaks out to the throw below instead of reaching the
    // constructor.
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

      id = R.id.con_btn;
      LinearLayout conBtn = ViewBindings.findChildViewById(rootView, id);
      if (conBtn == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new SolneniaCustomNightModeDialogViewBinding((RelativeLayout) rootView,
          btnCustomDialogCancel, btnCustomDialogNegate, btnCustomDialogSure, conBtn,
          txtCustomDialogMsg, txtCustomDialogTitle);
    }
    // Turns the id into its full resource name for the message, in the form
    // package:id/btn_custom_dialog_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
