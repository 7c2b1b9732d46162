/*
 * Gives a typed reference to the single required child view of the activity_forget_password3
 * layout; inflate builds the layout, and bind finds that view or throws a NullPointerException
 * with its resource name when it is absent.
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

public final class ActivityForgetPassword3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView login;

  private ActivityForgetPassword3Binding(@NonNull RelativeLayout rootView, @NonNull TextView login) {
    this.rootView = rootView;
    this.login = login;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the RelativeLayout root itself, which bind needs; addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.activity_forget_password3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword3Binding bind(@NonNull View rootView) {
    // The labeled block lets a failed lookup jump to the throw below, with id still holding the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityForgetPassword3Binding((RelativeLayout) rootView, login);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
