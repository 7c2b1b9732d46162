/*
 * Holds the views of the view_study_centre_school_live layout: a title, a more button and two
 * StudyCentreLiveItemView items at fixed ids. Both inflate paths pass the new tree to bind. bind
 * looks up btn_more, item_live_1, item_live_2 and txt_title in that order and builds the holder
 * once all four exist. The fields are final, so the holder keeps pointing at the views of the tree
 * it was bound to.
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
import com.welmenix.solnenia.ui.view.studycentre.StudyCentreLiveItemView;

public final class ViewStudyCentreSchoolLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final StudyCentreLiveItemView itemLive1;

  @NonNull
  public final StudyCentreLiveItemView itemLive2;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private. Its only caller is bind, after every view has passed its null check.
   */
  private ViewStudyCentreSchoolLiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMore, @NonNull StudyCentreLiveItemView itemLive1,
      @NonNull StudyCentreLiveItemView itemLive2, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.itemLive1 = itemLive1;
    this.itemLive2 = itemLive2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyCentreSchoolLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyCentreSchoolLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout params. The attach step below runs only when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_study_centre_school_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyCentreSchoolLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.item_live_1;
      // The result is cast to StudyCentreLiveItemView, so a view of another type at this id throws
      // ClassCastException rather than reporting a missing view.
      StudyCentreLiveItemView itemLive1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLive1 == null) {
        break missingId;
      }

      id = R.id.item_live_2;
      StudyCentreLiveItemView itemLive2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLive2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast requires a LinearLayout root.
      return new ViewStudyCentreSchoolLiveBinding((LinearLayout) rootView, btnMore, itemLive1,
          itemLive2, txtTitle);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
