/*
 * Inflates or wraps the fragment_total_lesson layout and holds typed references to its
 * LinearLayout root, the btn_find text view and the drop-down menu. Both inflate overloads end in
 * bind. bind looks each child up by id under the root and throws a NullPointerException naming the
 * first id it cannot find, so a binding it returns holds non-null children.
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
import com.solnenia.commonView.dropdownmenu.DropDownMenu;

public final class FragmentTotalLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnFind;

  @NonNull
  public final DropDownMenu dropDownMenu;

  private FragmentTotalLessonBinding(@NonNull LinearLayout root, @NonNull TextView btnFind,
      @NonNull DropDownMenu dropDownMenu) {
    this.root = root;
    this.btnFind = btnFind;
    this.dropDownMenu = dropDownMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTotalLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it; attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.fragment_total_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalLessonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are missing the exception reports
      // btn_find.
      id = R.id.btn_find;
      TextView btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenu == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new FragmentTotalLessonBinding((LinearLayout) rootView, btnFind, dropDownMenu);
    }
    // Reached only through a break, with id holding the failed lookup; the message uses the full
    // resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
