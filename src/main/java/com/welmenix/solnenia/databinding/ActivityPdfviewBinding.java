/*
 * Binds the PDF viewer screen, a LinearLayout root holding a back TextView, a title TextView and a
 * PDFView from the barteksc pdfviewer library. Each inflate path loads activity_pdfview and calls
 * bind. bind resolves the three children in order and constructs the instance only when all three
 * exist. Loading a document into viewPdf and handling the back view's clicks are left to the
 * caller.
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
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView txtTitle;

  /**
   * The library's PDF display view, found under view_pdf. It shows nothing until the caller loads
   * a document into it.
   */
  @NonNull
  public final PDFView viewPdf;

  private ActivityPdfviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView txtTitle, @NonNull PDFView viewPdf) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.txtTitle = txtTitle;
    this.viewPdf = viewPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_pdfview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order is btn_back, txt_title, then view_pdf. The first one not found is named in the
      // exception.
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_pdf;
      PDFView viewPdf = ViewBindings.findChildViewById(rootView, id);
      if (viewPdf == null) {
        break missingId;
      }

      // All three lookups must succeed first, and the root must then be a LinearLayout for the
      // cast to pass.
      return new ActivityPdfviewBinding((LinearLayout) rootView, btnBack, txtTitle, viewPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
