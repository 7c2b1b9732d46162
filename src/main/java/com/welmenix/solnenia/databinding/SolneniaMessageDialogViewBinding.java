/*
 * Binds the btn_sure and txt_msg views of the message dialog layout to typed fields. Both inflate
 * paths end in bind. bind looks up btn_sure first and then txt_msg, and throws with the resource
 * name of the first one that is missing. Otherwise it returns an instance whose root is the given
 * view cast to RelativeLayout.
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

public final class SolneniaMessageDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView txtMsg;

  private SolneniaMessageDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSure, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolneniaMessageDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolneniaMessageDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent by hand, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.solnenia_message_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolneniaMessageDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means id still holds the id of the view that was not found.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new SolneniaMessageDialogViewBinding((RelativeLayout) rootView, btnSure, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
