/*
 * One listener is built for each lesson row of an order and holds that order and lesson. On a tap
 * it picks the target screen from lesson.is_evaluation, fills in the extras that screen reads, and
 * starts it from the order detail activity.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.content.Intent;
import android.view.View;

import com.welmenix.solnenia.entity.response.OrderDetailData;
import com.welmenix.solnenia.entity.response.OrderDetailLessonData;

/**
 * The evaluate button of a lesson in an order: a lesson not evaluated yet opens the evaluation
 * form, an evaluated one its evaluation.
 */
class LessonItemClickListener implements View.OnClickListener {

    private final MyOrderDetailActivity activity;
    private final OrderDetailData order;
    private final OrderDetailLessonData lesson;

    LessonItemClickListener(MyOrderDetailActivity activity, OrderDetailData order, OrderDetailLessonData lesson) {
        this.activity = activity;
        this.order = order;
        this.lesson = lesson;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only 0 counts as not evaluated; any other value, such as 1, opens the evaluation detail
        // screen instead of the form.
        if (lesson.is_evaluation == 0) {
            intent = new Intent(activity, OrderEvaluationActivity.class);
            // The form gets the photo, title, teacher and price it shows for the lesson, together
            // with the lesson and order ids.
            intent.putExtra(OrderEvaluationActivity.EXTRA_LESSON_PHOTO, lesson.photo);
            intent.putExtra(OrderEvaluationActivity.EXTRA_LESSON_TITLE, lesson.title);
            intent.putExtra(OrderEvaluationActivity.EXTRA_LESSON_TEACHER, lesson.teacher);
            intent.putExtra(OrderEvaluationActivity.EXTRA_LESSON_PRICE, lesson.price);
            intent.putExtra(OrderEvaluationActivity.EXTRA_LESSON_ID, lesson.id);
            intent.putExtra(OrderEvaluationActivity.EXTRA_ORDER_ID, order.order_id);
        } else {
            intent = new Intent(activity, OrderEvaluationDetailActivity.class);
            // The detail screen needs only the lesson id and order id to find the evaluation.
            intent.putExtra(OrderEvaluationDetailActivity.EXTRA_LESSON_ID, lesson.id);
            intent.putExtra(OrderEvaluationDetailActivity.EXTRA_ORDER_ID, order.order_id);
        }
        activity.startActivity(intent);
    }
}
