/*
 * Binds an AnswerCardView's item container and its submit TextView, and sends submit clicks to the
 * view's onViewClicked. unbind nulls both fields and detaches the listener. It may run only once.
 */
package com.welmenix.solnenia.ui.view.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class AnswerCardView_ViewBinding implements Unbinder {
  private AnswerCardView target;

  /**
   * Kept so unbind can remove the click listener after target.submit is already null.
   */
  private View submitView;

  @UiThread
  public AnswerCardView_ViewBinding(AnswerCardView target) {
    this(target, target);
  }

  @UiThread
  public AnswerCardView_ViewBinding(final AnswerCardView target, View source) {
    this.target = target;

    target.conAnswerCardItem = Utils.findRequiredViewAsType(source, R.id.con_answer_card_item, "field 'conAnswerCardItem'", LinearLayout.class);
    View view;
    // Fetched untyped once and then cast, because the same view is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Debouncing ignores a second tap that lands while the first is still being handled, so submit
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conAnswerCardItem = null;
    target.submit = null;

    // Removing the listener releases the anonymous class's hold on target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
