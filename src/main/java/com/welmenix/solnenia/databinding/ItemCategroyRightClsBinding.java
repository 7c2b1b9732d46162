/*
 * Wraps the item_categroy_right_cls layout, whose RelativeLayout root must contain a TextView with
 * id txt_cls_name, behind typed fields. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up the child and throws if it is absent; otherwise it constructs the
 * binding. Callers that already hold the inflated view can call bind directly.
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

public final class ItemCategroyRightClsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, because bind fills it by casting rootView, so this field and
   * getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView txtClsName;

  private ItemCategroyRightClsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView txtClsName) {
    this.rootView = rootView;
    this.layout = layout;
    this.txtClsName = txtClsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategroyRightClsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategroyRightClsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the new root rather than the parent. Attaching
    // happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_categroy_right_cls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategroyRightClsBinding bind(@NonNull View rootView) {
    RelativeLayout layout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_cls_name;
      TextView txtClsName = ViewBindings.findChildViewById(rootView, id);
      if (txtClsName == null) {
        break missingId;
      }

      return new ItemCategroyRightClsBinding((RelativeLayout) rootView, layout, txtClsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
