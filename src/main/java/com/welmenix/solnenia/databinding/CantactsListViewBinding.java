/*
 * Binds the views of the cantacts_list_view layout for a screen with a search field, a clear
 * button, two list views, a mask layout and a SideBar. inflate adds the layout's content straight
 * into the given parent and then binds against that parent, so the parent becomes the root. bind
 * finds each of the six required children by id and keeps direct references to them. If any id is
 * absent, binding fails right away.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.contactsListView.SideBar;

public final class CantactsListViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; when the binding comes from inflate, this is the caller's
   * parent and not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ListView searchListView;

  @NonNull
  public final LinearLayout mask;

  @NonNull
  public final SideBar sideBar;

  private CantactsListViewBinding(@NonNull View rootView, @NonNull ImageView clearButton,
      @NonNull EditText searchEdit, @NonNull ListView listView, @NonNull ListView searchListView,
      @NonNull LinearLayout mask, @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchEdit = searchEdit;
    this.listView = listView;
    this.searchListView = searchListView;
    this.mask = mask;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CantactsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks at runtime because the annotation alone does not stop a Java caller from passing
    // null, and the content below has to be attached to a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With only two arguments, attachToRoot defaults to true, so the content is added to parent,
    // and the ids are then looked up under parent.
    inflater.inflate(R.layout.cantacts_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CantactsListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_clear_edittext_info;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lv_search;
      ListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.mask;
      LinearLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // This point is reached only when all six lookups are non-null, so every public field of the
      // holder is set.
      return new CantactsListViewBinding(rootView, clearButton, searchEdit, listView,
          searchListView, mask, sideBar);
    }
    // getResourceName turns the int id into a name such as "com.welmenix.solnenia:id/edit_search".
    // If both edit_search and mask are absent, the message names edit_search, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
