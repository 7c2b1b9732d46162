/*
 * Binds the picture-upload layout: a LinearLayout root that holds one PicGridLayout at
 * pul_question. inflate builds the tree and passes it to bind, which returns a binding only when
 * that grid is found. If it is missing, bind reports the grid's resource name in a
 * NullPointerException.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.PicGridLayout;

public final class ViewQuestionPictureUploadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PicGridLayout pulQuestion;

  private ViewQuestionPictureUploadViewBinding(@NonNull LinearLayout rootView,
      @NonNull PicGridLayout pulQuestion) {
    this.rootView = rootView;
    this.pulQuestion = pulQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionPictureUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionPictureUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, so root is the inflated layout itself, whatever
    // parent is passed.
    View root = inflater.inflate(R.layout.view_question_picture_upload_view, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionPictureUploadViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pul_question;
      // A view at pul_question that is not a PicGridLayout fails the cast on assignment instead of
      // returning null.
      PicGridLayout pulQuestion = ViewBindings.findChildViewById(rootView, id);
      if (pulQuestion == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ViewQuestionPictureUploadViewBinding((LinearLayout) rootView, pulQuestion);
    }
    // This is the only lookup, so this path is reached only with id equal to R.id.pul_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
