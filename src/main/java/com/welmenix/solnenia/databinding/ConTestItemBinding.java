/*
 * Binds con_test_item, a LinearLayout root with a RecyclerView of tests and a TextView for the
 * class. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * rv_test_item, then txt_test_class, and builds the holder, or throws on the first id it cannot
 * find.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ConTestItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast; bind's cast enforces this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView testList;

  @NonNull
  public final TextView classText;

  private ConTestItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView testList,
      @NonNull TextView classText) {
    this.rootView = rootView;
    this.testList = testList;
    this.classText = classText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still yields LayoutParams suited to parent, and
    // root remains the inflated view rather than parent.
    View root = inflater.inflate(R.layout.con_test_item, parent, false);
    // Attaching separately keeps bind working on the inflated root. A null parent with
    // attachToParent true would throw here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConTestItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order of checks decides which id the error names: if rv_test_item is absent,
    // txt_test_class is never looked up.
    missingId: {
      id = R.id.rv_test_item;
      RecyclerView testList = ViewBindings.findChildViewById(rootView, id);
      if (testList == null) {
        break missingId;
      }

      id = R.id.txt_test_class;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ConTestItemBinding((LinearLayout) rootView, testList, classText);
    }
    // For example, when txt_test_class alone is missing, id still holds it after the first check
    // passed, so the message names txt_test_class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
