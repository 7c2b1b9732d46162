/*
 * Wires OrderEvaluationActivity's five view fields to its layout and routes clicks on the publish
 * button to a listener built from this binding and the activity. The publish view is kept in a
 * field so unbind() can detach that listener after nulling the activity's fields; unbinding twice
 * throws.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.order.OrderLessonDetailItem;
import com.solnenia.commonView.androidratingstar.RatingStarView;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  private OrderEvaluationActivity target;

  private View submitButtonView;

  @UiThread
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluationActivity_ViewBinding(final OrderEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.itemOrderLessonDetail = Utils.findRequiredViewAsType(source, R.id.item_order_lesson_detail, "field 'itemOrderLessonDetail'", OrderLessonDetailItem.class);
    target.txtInputNum = Utils.findRequiredViewAsType(source, R.id.txt_input_num, "field 'txtInputNum'", TextView.class);
    // A view at this id that is not a RatingStarView fails the cast check, and the error names the
    // field.
    target.rbEvaluationValue = Utils.findRequiredViewAsType(source, R.id.rb_evaluation_value, "field 'rbEvaluationValue'", RatingStarView.class);
    target.editInputContact = Utils.findRequiredViewAsType(source, R.id.edit_input_contact, "field 'editInputContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_publish, "field 'btnSurePublish' and method 'onViewClicked'");
    target.btnSurePublish = Utils.castView(view, R.id.btn_sure_publish, "field 'btnSurePublish'", TextView.class);
    submitButtonView = view;
    view.setOnClickListener(new SurePublishClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluationActivity target = this.target;
    // The target field doubles as the bound flag, so a null here means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderLessonDetail = null;
    target.txtInputNum = null;
    target.rbEvaluationValue = null;
    target.editInputContact = null;
    target.btnSurePublish = null;

    // Taps on the publish button stop reaching the listener created in the constructor.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
