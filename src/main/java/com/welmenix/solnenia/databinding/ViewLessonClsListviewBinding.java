/*
 * Binds a layout of three list views inflated straight into a container the caller supplies, so
 * the binding's root is that container, not a view of its own. inflate adds the layout's children
 * to parent and then binds parent, and bind fails if any of the three lists cannot be found among
 * its children.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ViewLessonClsListviewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed in, not a view
   * declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ListView centerList;

  @NonNull
  public final ListView leftList;

  @NonNull
  public final ListView rightList;

  private ViewLessonClsListviewBinding(@NonNull View rootView, @NonNull ListView centerList,
      @NonNull ListView leftList, @NonNull ListView rightList) {
    this.rootView = rootView;
    this.centerList = centerList;
    this.leftList = leftList;
    this.rightList = rightList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLessonClsListviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added directly to it; the explicit check
    // throws before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's contents to parent.
    inflater.inflate(R.layout.view_lesson_cls_listview, parent);
    // Binds the container itself, so getRoot returns parent and the three lists are searched among
    // its children.
    return bind(parent);
  }

  @NonNull
  public static ViewLessonClsListviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.lv_center;
      ListView centerList = ViewBindings.findChildViewById(rootView, id);
      if (centerList == null) {
        break missingId;
      }

      id = R.id.lv_left;
      ListView leftList = ViewBindings.findChildViewById(rootView, id);
      if (leftList == null) {
        break missingId;
      }

      id = R.id.lv_right;
      ListView rightList = ViewBindings.findChildViewById(rootView, id);
      if (rightList == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View whose children include the three lists can be bound.
      return new ViewLessonClsListviewBinding(rootView, centerList, leftList, rightList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
