/*
 * Wraps the layout R.layout.item_study_centre_course_pack_class and holds its CardView root plus
 * four children found by id: a start-study TextView, a photo ImageView, and name and tag
 * TextViews. Calls to inflate end in bind, which checks the four ids in turn and returns a binding
 * only when every one is present. Otherwise it throws a NullPointerException that names the first
 * id not found.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemStudyCentreCoursePackClassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView startStudyButton;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  private ItemStudyCentreCoursePackClassBinding(@NonNull CardView rootView,
      @NonNull TextView startStudyButton, @NonNull ImageView photoImage,
      @NonNull TextView nameText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.startStudyButton = startStudyButton;
    this.photoImage = photoImage;
    this.nameText = nameText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCentreCoursePackClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params. Attaching happens afterward
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemStudyCentreCoursePackClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_centre_course_pack_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCentreCoursePackClassBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    // Order matters for the error: if R.id.img_photo and R.id.txt_name are both absent, the lookup
    // stops at R.id.img_photo and that is the name reported.
    missingId: {
      id = R.id.btn_start_study;
      TextView startStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (startStudyButton == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed. The cast runs only after all lookups
      // pass, so a wrong root type surfaces as ClassCastException rather than as the missing-id
      // error.
      return new ItemStudyCentreCoursePackClassBinding((CardView) rootView, startStudyButton,
          photoImage, nameText, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
