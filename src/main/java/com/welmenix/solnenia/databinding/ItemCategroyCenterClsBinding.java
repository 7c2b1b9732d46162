/*
 * Binds the item_categroy_center_cls layout: a RelativeLayout root plus the txt_cls_name text view
 * under it. Both inflate overloads end in bind, which casts the root first and then looks up its
 * one child. If that child is absent, bind throws a NullPointerException naming txt_cls_name's
 * resource.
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

public final class ItemCategroyCenterClsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the same view object as root, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView txtClsName;

  private ItemCategroyCenterClsBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout layout, @NonNull TextView txtClsName) {
    this.root = root;
    this.layout = layout;
    this.txtClsName = txtClsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCategroyCenterClsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategroyCenterClsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when it is not attached; addView
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.item_categroy_center_cls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategroyCenterClsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    RelativeLayout layout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_cls_name;
      TextView txtClsName = ViewBindings.findChildViewById(rootView, id);
      if (txtClsName == null) {
        break missingId;
      }

      // rootView is cast again here, so root and layout receive one and the same view.
      return new ItemCategroyCenterClsBinding((RelativeLayout) rootView, layout, txtClsName);
    }
    // Reached only by the break, so id still holds txt_cls_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
