/*
 * Binds the popup_window_swich_school layout, a LinearLayout root holding a RelativeLayout, a
 * RecyclerView and a TextView. inflate produces the tree and gives its root to bind. bind resolves
 * the three children by id in order and either returns a binding holding all of them or throws
 * naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class PopupWindowSwichSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Field names differ from ids: maskLayout is con_mask, schoolList is rv_school and currentSchool
   * is txt_cur_school.
   */
  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final RecyclerView schoolList;

  @NonNull
  public final TextView currentSchool;

  private PopupWindowSwichSchoolBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout maskLayout, @NonNull RecyclerView schoolList,
      @NonNull TextView currentSchool) {
    this.root = root;
    this.maskLayout = maskLayout;
    this.schoolList = schoolList;
    this.currentSchool = currentSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupWindowSwichSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSwichSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the new root rather than the parent. The parent must
    // be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.popup_window_swich_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSwichSchoolBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.con_mask;
      RelativeLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.rv_school;
      RecyclerView schoolList = ViewBindings.findChildViewById(rootView, id);
      if (schoolList == null) {
        break missingId;
      }

      id = R.id.txt_cur_school;
      TextView currentSchool = ViewBindings.findChildViewById(rootView, id);
      if (currentSchool == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new PopupWindowSwichSchoolBinding((LinearLayout) rootView, maskLayout, schoolList,
          currentSchool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
