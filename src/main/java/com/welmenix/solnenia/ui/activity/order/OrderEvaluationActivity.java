/*
 * Lets the user rate a lesson, write a text evaluation and submit both for the order the screen
 * was opened from. onCreate() binds the views and fills the lesson summary card from intent
 * extras, keeping the lesson and order ids from the same extras in fields for the request. A tap
 * on publish checks the text, builds an EvaluateLessonRequest and passes it to a presenter created
 * on first use. The presenter answers through evaluateLessonSuccess(), which closes the screen
 * only when the returned status is 1.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.order.EvaluateLessonContract;
import com.welmenix.solnenia.entity.request.EvaluateLessonRequest;
import com.welmenix.solnenia.entity.response.EvaLuateLessonData;
import com.welmenix.solnenia.presenter.order.EvaluateLessonPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.view.order.OrderLessonDetailItem;
import com.solnenia.commonView.androidratingstar.RatingStarView;
import com.solnenia.commonutil.ToastUtil;

public class OrderEvaluationActivity extends BaseToolBarActivity implements EvaluateLessonContract.View {

    @BindView(R.id.item_order_lesson_detail)
    OrderLessonDetailItem itemOrderLessonDetail;
    @BindView(R.id.txt_input_num)
    TextView txtInputNum;
    @BindView(R.id.rb_evaluation_value)
    RatingStarView rbEvaluationValue;
    @BindView(R.id.edit_input_contact)
    EditText editInputContact;
    @BindView(R.id.btn_sure_publish)
    TextView btnSurePublish;

    public final static String EXTRA_LESSON_PHOTO = "lesson_photo";
    public final static String EXTRA_LESSON_TITLE = "lesson_title";
    public final static String EXTRA_LESSON_TEACHER = "lesson_teacher";
    public final static String EXTRA_LESSON_PRICE = "lesson_price";
    public final static String EXTRA_LESSON_ID = "lesson_id";
    public final static String EXTRA_ORDER_ID = "order_id";

    /**
     * Input longer than this many characters is cut by the LengthFilter installed in initViews().
     */
    private final int maxInputLength = 200;

    private EvaluateLessonContract.Presenter presenter;

    /**
     * These empty defaults are overwritten in initViews(); getStringExtra() returns null when an
     * extra is missing, so the request can carry null ids.
     */
    private String lessonId = "";
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluation);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews(){
        setTitleText("评价");
        Intent intent = getIntent();
        String photoPath = intent.getStringExtra(EXTRA_LESSON_PHOTO);
        String title = intent.getStringExtra(EXTRA_LESSON_TITLE);
        String teacher = intent.getStringExtra(EXTRA_LESSON_TEACHER);

        lessonId = intent.getStringExtra(EXTRA_LESSON_ID);
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);

        // A missing price extra shows as 0.
        float price = intent.getFloatExtra(EXTRA_LESSON_PRICE,0);

        itemOrderLessonDetail.setTitle(title)
                .setTeacher(teacher)
                .setPrice(price)
                .setImageUrl(photoPath)
                .setJumpUrl(lessonId);
        // Pasted text past the limit is truncated, keeping the first 200 characters.
        editInputContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputLength)});
        editInputContact.addTextChangedListener(new EvaluationTextWatcher(this));
    }

    @OnClick(R.id.btn_sure_publish)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_sure_publish:
                // The presenter is created on the first tap and reused for later taps.
                if(presenter == null){
                    presenter = new EvaluateLessonPresenter(this,this);
                }
                // Trimmed, so input made only of spaces counts as empty and shows the toast
                // without sending anything.
                String inputValue = editInputContact.getText().toString().trim();
                if(TextUtils.isEmpty(inputValue)){
                    ToastUtil.show(this,"请输入有效的评价内容");
                    return;
                }
                EvaluateLessonRequest request = new EvaluateLessonRequest();
                request.lid = lessonId;
                request.order = orderId;
                request.value= rbEvaluationValue.getRating();
                request.evaluation = inputValue;
                presenter.evaluateLesson(request);
                break;
            default:
                break;
        }
    }

    @Override
    public void evaluateLessonSuccess(EvaLuateLessonData response) {
        // A null response or any status other than 1 leaves the screen open with the user's text
        // intact.
        if(response != null && response.evaluate_status == 1){
            finish();
        }
    }
}
