/*
 * Binds the three read-only views of OrderEvaluationDetailActivity. No click handlers are
 * attached, so unbind() only clears the target and nulls the fields, and it throws if called a
 * second time.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.order.OrderLessonDetailItem;
import com.solnenia.commonView.androidratingstar.RatingStarView;

public class OrderEvaluationDetailActivity_ViewBinding implements Unbinder {
  private OrderEvaluationDetailActivity target;

  @UiThread
  public OrderEvaluationDetailActivity_ViewBinding(OrderEvaluationDetailActivity target) {
    // Looks up views under the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluationDetailActivity_ViewBinding(OrderEvaluationDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has the wrong type, naming the field in the
    // message.
    target.itemOrderLessonDetail = Utils.findRequiredViewAsType(source, R.id.item_order_lesson_detail, "field 'itemOrderLessonDetail'", OrderLessonDetailItem.class);
    target.rbEvaluationValue = Utils.findRequiredViewAsType(source, R.id.rb_evaluation_value, "field 'rbEvaluationValue'", RatingStarView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderLessonDetail = null;
    target.rbEvaluationValue = null;
    target.txtContent = null;
  }
}
