/*
 * Injects PictureUploadItemView's three picture buttons and its show-picture container from a
 * source view. It attaches a click listener to each button; the field messages name onViewClicked
 * as the click target. The one-argument constructor uses the target itself as the source, so the
 * view searches its own hierarchy. unbind may run only once; it nulls every injected field and
 * removes the three listeners.
 */
package com.welmenix.solnenia.ui.view.common.pictureUpload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class PictureUploadItemView_ViewBinding implements Unbinder {
  private PictureUploadItemView target;

  private View addNewPicView;
  private View showPicView;
  private View delPicView;

  @UiThread
  public PictureUploadItemView_ViewBinding(PictureUploadItemView target) {
    this(target, target);
  }

  @UiThread
  public PictureUploadItemView_ViewBinding(final PictureUploadItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, and castView throws if the view is not the expected
    // class.
    view = Utils.findRequiredView(source, R.id.btn_add_new_pic, "field 'btnAddNewPic' and method 'onViewClicked'");
    target.btnAddNewPic = Utils.castView(view, R.id.btn_add_new_pic, "field 'btnAddNewPic'", ImageView.class);
    addNewPicView = view;
    // Each listener is built from this binding and the target, and the three buttons each get a
    // distinct listener class.
    view.setOnClickListener(new BtnMyOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_show_pic, "field 'btnShowPic' and method 'onViewClicked'");
    target.btnShowPic = Utils.castView(view, R.id.btn_show_pic, "field 'btnShowPic'", RoundedImageView.class);
    showPicView = view;
    view.setOnClickListener(new BtnMyQuestionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_del_pic, "field 'btnDelPic' and method 'onViewClicked'");
    target.btnDelPic = Utils.castView(view, R.id.btn_del_pic, "field 'btnDelPic'", ImageView.class);
    delPicView = view;
    view.setOnClickListener(new BtnMyExamPlanClickListener(this, target));
    // conShowPic is only looked up and receives no listener.
    target.conShowPic = Utils.findRequiredViewAsType(source, R.id.con_show_pic, "field 'conShowPic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureUploadItemView target = this.target;
    // This guard stops a second call, which would otherwise reach the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddNewPic = null;
    target.btnShowPic = null;
    target.btnDelPic = null;
    target.conShowPic = null;

    addNewPicView.setOnClickListener(null);
    addNewPicView = null;
    showPicView.setOnClickListener(null);
    showPicView = null;
    delPicView.setOnClickListener(null);
    delPicView = null;
  }
}
