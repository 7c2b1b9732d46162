/*
 * Binds the activity_setting layout: a LinearLayout root with a RelativeLayout btn_clear_cache, an
 * ImageView and three TextViews, one of them txt_total_size. inflate produces the view tree, and
 * bind pulls the five children out by id in a fixed order. It builds the binding only when all of
 * them are found. The binding holds no state beyond those final references, so a second bind over
 * the same tree yields references to the same views.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnClearCache;

  @NonNull
  public final TextView btnRemoveAccount;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView txtTotalSize;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnClearCache, @NonNull TextView btnRemoveAccount,
      @NonNull ImageView iconArrow, @NonNull TextView logout, @NonNull TextView txtTotalSize) {
    this.rootView = rootView;
    this.btnClearCache = btnClearCache;
    this.btnRemoveAccount = btnRemoveAccount;
    this.iconArrow = iconArrow;
    this.logout = logout;
    this.txtTotalSize = txtTotalSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the addView below does that, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_clear_cache, btn_remove_account, icon_arrow, logout, txt_total_size; if
    // icon_arrow and logout are both missing, id is left at icon_arrow and that is the name in the
    // exception.
    missingId: {
      id = R.id.btn_clear_cache;
      RelativeLayout btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_remove_account;
      TextView btnRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAccount == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.txt_total_size;
      TextView txtTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSize == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the cast requires a LinearLayout
      // root.
      return new ActivitySettingBinding((LinearLayout) rootView, btnClearCache, btnRemoveAccount,
          iconArrow, logout, txtTotalSize);
    }
    // getResourceName converts the int id into the full resource name for the message; the
    // exception thrown is a NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
