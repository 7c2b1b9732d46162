/*
 * Gives typed access to the five child views of the item_school_class_homework_list layout, whose
 * root is a RelativeLayout. inflate builds the view tree, optionally attaches it to a parent, and
 * hands it to bind. bind resolves a LinearLayout block, an ImageView and three TextViews, and
 * builds the holder only when all are found, so every field is non-null once an instance exists.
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

public final class ItemSchoolClassHomeworkListBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout. It is the view returned to whatever hosts the
   * row.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout conHomeworkInfo;

  /**
   * Bound by the id iv_next_icon. The layout view with that id must be an ImageView or subclass
   * for the typed assignment in bind to succeed.
   */
  @NonNull
  public final ImageView ivNextIcon;

  @NonNull
  public final TextView txtHomeworkName;

  @NonNull
  public final TextView txtHomeworkTimeline;

  @NonNull
  public final TextView txtReport;

  /**
   * Private constructor. Instances come only from bind, after its checks.
   */
  private ItemSchoolClassHomeworkListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout conHomeworkInfo, @NonNull ImageView ivNextIcon,
      @NonNull TextView txtHomeworkName, @NonNull TextView txtHomeworkTimeline,
      @NonNull TextView txtReport) {
    this.rootView = rootView;
    this.conHomeworkInfo = conHomeworkInfo;
    this.ivNextIcon = ivNextIcon;
    this.txtHomeworkName = txtHomeworkName;
    this.txtHomeworkTimeline = txtHomeworkTimeline;
    this.txtReport = txtReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolClassHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolClassHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so inflate returns the root itself, while a non-null
    // parent still supplies layout params. The manual addView below then attaches only when asked.
    // Passing true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.item_school_class_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolClassHomeworkListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are found in the order listed. The first one missing ends the block with its id
    // still in id. For example, a layout without txt_homework_timeline reports that id, and
    // txt_report is never searched.
    missingId: {
      id = R.id.con_homework_info;
      LinearLayout conHomeworkInfo = ViewBindings.findChildViewById(rootView, id);
      if (conHomeworkInfo == null) {
        break missingId;
      }

      id = R.id.iv_next_icon;
      ImageView ivNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNextIcon == null) {
        break missingId;
      }

      id = R.id.txt_homework_name;
      TextView txtHomeworkName = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeworkName == null) {
        break missingId;
      }

      id = R.id.txt_homework_timeline;
      TextView txtHomeworkTimeline = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeworkTimeline == null) {
        break missingId;
      }

      id = R.id.txt_report;
      TextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemSchoolClassHomeworkListBinding((RelativeLayout) rootView, conHomeworkInfo,
          ivNextIcon, txtHomeworkName, txtHomeworkTimeline, txtReport);
    }
    // Resource names come out as package:type/entry, so the message ends with something like
    // :id/txt_report, matching the layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
