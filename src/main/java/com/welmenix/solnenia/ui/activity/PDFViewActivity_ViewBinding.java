/*
 * Binds PDFViewActivity's PDF view, back button and title text by id, attaches a click listener to
 * the back button, and undoes all of it in unbind.
 */
package com.welmenix.solnenia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PDFViewActivity_ViewBinding implements Unbinder {
  private PDFViewActivity target;

  /**
   * Kept so that unbind can detach the listener after the target's own field has been cleared.
   */
  private View btnBackView;

  @UiThread
  public PDFViewActivity_ViewBinding(PDFViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFViewActivity_ViewBinding(final PDFViewActivity target, View source) {
    this.target = target;

    View view;
    target.viewPdf = Utils.findRequiredViewAsType(source, R.id.view_pdf, "field 'viewPdf'", PDFView.class);
    // The back button is found as a plain View first and then cast, so one reference serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    view.setOnClickListener(new BtnBackClickListener(this, target));
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFViewActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPdf = null;
    target.btnBack = null;
    target.txtTitle = null;

    // Removing the listener drops the back button's reference to a listener that holds the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
