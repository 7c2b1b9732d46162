/*
 * Binds item_exam_rush_bank_section, a LinearLayout root that must contain txt_name and txt_num
 * TextViews. inflate creates the tree and bind checks both children. bind then either builds the
 * binding or throws a NullPointerException that names the missing child.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemExamRushBankSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  private ItemExamRushBankSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtName, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamRushBankSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attach false, so the row is returned detached and its root takes no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamRushBankSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_rush_bank_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamRushBankSectionBinding bind(@NonNull View rootView) {
    int id;
    // txt_name is checked before txt_num, so when both are absent the message names txt_name.
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // Both children are resolved at this point. The root cast requires a LinearLayout and throws
      // ClassCastException otherwise.
      return new ItemExamRushBankSectionBinding((LinearLayout) rootView, txtName, txtNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
