/*
 * Requests one submitted evaluation by lesson and order id and shows the lesson card, the star
 * value and the text. onCreate() binds the views, then starts the request through a presenter held
 * only by a local variable. The single callback either fills all three views or finishes the
 * activity, so the screen never stays open with data from only part of a response.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.order.OrderOneLessonEvaluationContract;
import com.welmenix.solnenia.entity.request.OrderOneLessonEvaluationRequest;
import com.welmenix.solnenia.entity.response.OrderOneLessonEvaluationData;
import com.welmenix.solnenia.presenter.order.OrderOneLessonEvaluationPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.view.order.OrderLessonDetailItem;
import com.solnenia.commonView.androidratingstar.RatingStarView;

/**
 * Read-only view of an evaluation that was already submitted. The lesson and order ids come from
 * intent extras, and the content arrives through orderOneLessonEvaluationSuccess().
 */
public class OrderEvaluationDetailActivity extends BaseToolBarActivity implements OrderOneLessonEvaluationContract.View {

    @BindView(R.id.item_order_lesson_detail)
    OrderLessonDetailItem itemOrderLessonDetail;
    @BindView(R.id.rb_evaluation_value)
    RatingStarView rbEvaluationValue;
    @BindView(R.id.txt_content)
    TextView txtContent;

    /**
     * These are the same key strings OrderEvaluationActivity uses, so both screens can be opened
     * with the same extras.
     */
    public final static String EXTRA_LESSON_ID = "lesson_id";
    public final static String EXTRA_ORDER_ID = "order_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluation_detail);
        ButterKnife.bind(this);
        // The request starts before the title is set. The views stay empty until the presenter
        // calls orderOneLessonEvaluationSuccess().
        loadDetail();
        initTitle();
    }

    /**
     * 加载评价详细内容
     */
    private void loadDetail(){
        Intent intent = getIntent();
        // Either id is null when its extra is missing, and it is passed on unchanged.
        String lessonId = intent.getStringExtra(EXTRA_LESSON_ID);
        String orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        // Only a local reference; nothing in this class keeps the presenter after loadDetail()
        // returns.
        OrderOneLessonEvaluationContract.Presenter presenter = new OrderOneLessonEvaluationPresenter(this,this);
        OrderOneLessonEvaluationRequest request = new OrderOneLessonEvaluationRequest();
        request.lid = lessonId;
        request.order = orderId;
        presenter.orderOneLessonEvaluation(request);
    }

    /**
     * 初始化标题
     */
    private void initTitle(){
        setTitleText("我的评价");
    }

    @Override
    public void orderOneLessonEvaluationSuccess(OrderOneLessonEvaluationData response) {
        // A null response, or one without lesson data, closes the screen instead of leaving empty
        // views.
        if(response != null && response.lesson != null){
            // As in OrderEvaluationActivity, the card's jump target receives the lesson id.
            itemOrderLessonDetail.setJumpUrl(response.lesson.id)
                    .setImageUrl(response.lesson.photo)
                    .setTeacher(response.lesson.teacher)
                    .setTitle(response.lesson.title)
                    .setPrice(response.lesson.price);
            // Restores the star value saved with the evaluation.
            rbEvaluationValue.setRating(response.value);
            txtContent.setText(response.evaluation);
        }else{
            finish();
        }
    }
}
