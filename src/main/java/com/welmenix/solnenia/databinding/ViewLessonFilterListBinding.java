/*
 * Binds the lesson filter panel: clear and confirm buttons, three check boxes, and a category
 * radio group with live and video buttons. inflate builds the tree and passes it to bind, which
 * looks up eight children in a fixed order and throws on the first missing one. A successful bind
 * gives typed fields for every control, so callers read their state without repeated lookups.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.CustomRadioButton;

public final class ViewLessonFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cleanButton;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final CheckBox freeCheckBox;

  @NonNull
  public final CheckBox recommendCheckBox;

  @NonNull
  public final CheckBox trySeeCheckBox;

  @NonNull
  public final CustomRadioButton liveRadioButton;

  @NonNull
  public final CustomRadioButton videoRadioButton;

  @NonNull
  public final RadioGroup categoryRadioGroup;

  private ViewLessonFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cleanButton, @NonNull TextView sureButton, @NonNull CheckBox freeCheckBox,
      @NonNull CheckBox recommendCheckBox, @NonNull CheckBox trySeeCheckBox,
      @NonNull CustomRadioButton liveRadioButton, @NonNull CustomRadioButton videoRadioButton,
      @NonNull RadioGroup categoryRadioGroup) {
    this.rootView = rootView;
    this.cleanButton = cleanButton;
    this.sureButton = sureButton;
    this.freeCheckBox = freeCheckBox;
    this.recommendCheckBox = recommendCheckBox;
    this.trySeeCheckBox = trySeeCheckBox;
    this.liveRadioButton = liveRadioButton;
    this.videoRadioButton = videoRadioButton;
    this.categoryRadioGroup = categoryRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLessonFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the panel is returned detached and its root layout parameters
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while attach stays false; the panel is added only through
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_lesson_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonFilterListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the failed child. For
    // example, with cb_recommend missing, id is R.id.cb_recommend, and the five lookups after it
    // never run.
    missingId: {
      id = R.id.btn_clean;
      TextView cleanButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.cb_free;
      CheckBox freeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (freeCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_recommend;
      CheckBox recommendCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (recommendCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_try_see;
      CheckBox trySeeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (trySeeCheckBox == null) {
        break missingId;
      }

      id = R.id.rb_select_live;
      // rb_select_live and rb_select_video must be CustomRadioButton instances; a view of another
      // class under either id fails with ClassCastException at assignment.
      CustomRadioButton liveRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (liveRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_select_video;
      CustomRadioButton videoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (videoRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_lesson_category;
      // The radio group is looked up separately from its buttons, so bind does not check that the
      // buttons sit inside it.
      RadioGroup categoryRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryRadioGroup == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to LinearLayout last, so a
      // wrong root type surfaces only after every child check.
      return new ViewLessonFilterListBinding((LinearLayout) rootView, cleanButton, sureButton,
          freeCheckBox, recommendCheckBox, trySeeCheckBox, liveRadioButton, videoRadioButton,
          categoryRadioGroup);
    }
    // The resource name, not the raw number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
