/*
 * Binds EvaluateActivity's annotated fields to views found under a root view, and routes confirm
 * clicks to the activity's onClick. The one-argument constructor uses the window's decor view as
 * that root. The confirm view is also kept in view7f0900ae so that unbind can detach its listener.
 * unbind nulls every bound field and throws if it is called a second time.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.CustomEditTextView;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View view7f0900ae;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // With the decor view as root, the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundedImageView.class);
    target.mLessonName = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'mLessonName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", RatingBar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", CustomEditTextView.class);
    // Looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    view7f0900ae = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which limits duplicate evaluation
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind reaches the exception above.
    this.target = null;

    target.mImage = null;
    target.mLessonName = null;
    target.mPrice = null;
    target.mRatingbar = null;
    target.mContent = null;
    target.mConfirm = null;
    target.mRvPhoto = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
  }
}
