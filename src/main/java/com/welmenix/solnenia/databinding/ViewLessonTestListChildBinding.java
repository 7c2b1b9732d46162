/*
 * Binds one test-list child row: two status images, a completion text and a test name, under a
 * LinearLayout root. Inflating loads the layout and then binds it. bind requires all four children
 * and reports the first one missing as a NullPointerException with its resource name. The fields
 * are final and set once, so a binding keeps pointing at the views it was built from.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ViewLessonTestListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconTestImgStatus;

  @NonNull
  public final ImageView iconTestTxtStatus;

  @NonNull
  public final TextView txtComplete;

  @NonNull
  public final TextView txtTestName;

  private ViewLessonTestListChildBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView iconTestImgStatus, @NonNull ImageView iconTestTxtStatus,
      @NonNull TextView txtComplete, @NonNull TextView txtTestName) {
    this.rootLayout = rootLayout;
    this.iconTestImgStatus = iconTestImgStatus;
    this.iconTestTxtStatus = iconTestTxtStatus;
    this.txtComplete = txtComplete;
    this.txtTestName = txtTestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLessonTestListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonTestListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Inflating without attaching keeps the return
    // value the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.view_lesson_test_list_child, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and in that case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonTestListChildBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so when a break jumps out, it still holds the id that failed.
    missingId: {
      id = R.id.icon_test_img_status;
      ImageView iconTestImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconTestImgStatus == null) {
        break missingId;
      }

      id = R.id.icon_test_txt_status;
      ImageView iconTestTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconTestTxtStatus == null) {
        break missingId;
      }

      id = R.id.txt_complete;
      TextView txtComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtComplete == null) {
        break missingId;
      }

      id = R.id.txt_test_name;
      TextView txtTestName = ViewBindings.findChildViewById(rootView, id);
      if (txtTestName == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The root must be a LinearLayout for
      // the cast to work.
      return new ViewLessonTestListChildBinding((LinearLayout) rootView, iconTestImgStatus,
          iconTestTxtStatus, txtComplete, txtTestName);
    }
    // For example, if the icon_test_txt_status lookup returns null, the lookups of txt_complete
    // and txt_test_name never run, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
