/*
 * Wraps the layout R.layout.item_study_centre_lesson and exposes its LinearLayout root and seven
 * children: an inner LinearLayout, a RoundedImageView, a ProgressBar and four TextViews. The
 * inflate overloads delegate to bind, which resolves each id under the root in a fixed order. It
 * stops at the first id that is missing and throws a NullPointerException carrying its resource
 * name. When all are found, it returns one binding that holds every view as a final non-null
 * field.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ItemStudyCentreLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested under the root, distinct from rootView, which getRoot returns instead.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * Typed as RoundedImageView, so the view at R.id.img_lesson must be of that type.
   */
  @NonNull
  public final RoundedImageView lessonImage;

  @NonNull
  public final ProgressBar studyProgress;

  @NonNull
  public final TextView currentStudyText;

  @NonNull
  public final TextView expiryDateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView studyProgressText;

  private ItemStudyCentreLessonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull RoundedImageView lessonImage,
      @NonNull ProgressBar studyProgress, @NonNull TextView currentStudyText,
      @NonNull TextView expiryDateText, @NonNull TextView nameText,
      @NonNull TextView studyProgressText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.lessonImage = lessonImage;
    this.studyProgress = studyProgress;
    this.currentStudyText = currentStudyText;
    this.expiryDateText = expiryDateText;
    this.nameText = nameText;
    this.studyProgressText = studyProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params on the layout's root element are not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static ItemStudyCentreLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCentreLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the parent only supplies layout params and inflate returns
    // the new root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_study_centre_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCentreLessonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    // Example: if only R.id.txt_expiry_date is missing, the first four lookups succeed, id ends as
    // R.id.txt_expiry_date, and the message names it.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.img_lesson;
      RoundedImageView lessonImage = ViewBindings.findChildViewById(rootView, id);
      if (lessonImage == null) {
        break missingId;
      }

      id = R.id.pro_study;
      ProgressBar studyProgress = ViewBindings.findChildViewById(rootView, id);
      if (studyProgress == null) {
        break missingId;
      }

      id = R.id.txt_cur_study;
      TextView currentStudyText = ViewBindings.findChildViewById(rootView, id);
      if (currentStudyText == null) {
        break missingId;
      }

      id = R.id.txt_expiry_date;
      TextView expiryDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateText == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_study_pro;
      TextView studyProgressText = ViewBindings.findChildViewById(rootView, id);
      if (studyProgressText == null) {
        break missingId;
      }

      // All seven children are non-null here, and the root must be a LinearLayout for the cast.
      return new ItemStudyCentreLessonBinding((LinearLayout) rootView, contentView, lessonImage,
          studyProgress, currentStudyText, expiryDateText, nameText, studyProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
