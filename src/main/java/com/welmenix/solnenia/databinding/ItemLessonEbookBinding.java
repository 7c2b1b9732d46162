/*
 * Wraps one inflated item_lesson_ebook row: an ImageView, a RoundProgressBar, a RelativeLayout and
 * a TextView under a LinearLayout root. inflate builds the tree and hands it to bind, which
 * resolves the four children once in order and throws with the first absent id. The instance then
 * exposes them as final fields.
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
import com.solnenia.commonView.RoundProgressBar;

public final class ItemLessonEbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDownloadStatu;

  /**
   * Held as a RoundProgressBar, so the view with id pro_download must be of that type or binding
   * fails with ClassCastException.
   */
  @NonNull
  public final RoundProgressBar proDownload;

  /**
   * rlDownload is a child RelativeLayout found by id; whether it contains imgDownloadStatu or
   * proDownload is not checked here, since every lookup starts from the root.
   */
  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final TextView txtName;

  private ItemLessonEbookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDownloadStatu, @NonNull RoundProgressBar proDownload,
      @NonNull RelativeLayout rlDownload, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgDownloadStatu = imgDownloadStatu;
    this.proDownload = proDownload;
    this.rlDownload = rlDownload;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the LinearLayout itself for bind; addView below attaches it
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonEbookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // A failure here reports img_download_statu, and later ids such as txt_name are not
      // searched.
      id = R.id.img_download_statu;
      ImageView imgDownloadStatu = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadStatu == null) {
        break missingId;
      }

      id = R.id.pro_download;
      RoundProgressBar proDownload = ViewBindings.findChildViewById(rootView, id);
      if (proDownload == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views; a root that is not a
      // LinearLayout still fails at this cast.
      return new ItemLessonEbookBinding((LinearLayout) rootView, imgDownloadStatu, proDownload,
          rlDownload, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
