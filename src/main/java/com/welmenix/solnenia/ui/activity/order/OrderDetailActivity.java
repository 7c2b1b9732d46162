/*
 * Shows an order's details and routes its button clicks. onCreate sets the labels of the two
 * buttons, and onClick chooses an action by a button's current text rather than by its id alone:
 * the left button opens LookEvaluateActivity and the right one opens EvaluateActivity.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class OrderDetailActivity extends BaseToolBarActivity {
    @BindView(R.id.image)
    RoundedImageView mImage;
    @BindView(R.id.lesson_name)
    TextView mLessonName;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.order_status)
    TextView mOrderStatus;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.tui_kuan)
    TextView mTuiKuan;
    @BindView(R.id.delete)
    TextView mDelete;
    @BindView(R.id.left_bt)
    TextView mLeftBt;
    @BindView(R.id.right_bt)
    TextView mRightBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setTitleText("订单详情");
        // onClick compares against these exact strings, so changing a label here means changing it
        // there too.
        mLeftBt.setText("查看评价");
        mRightBt.setText("立即评价");
    }

    @OnClick({R.id.left_bt, R.id.right_bt, R.id.delete, R.id.tui_kuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                break;
            case R.id.left_bt:
                // The action follows the label, so a button showing different text does nothing on
                // click.
                String leftText = mLeftBt.getText().toString();
                if (leftText.equals("查看评价")) {
                    startActivity(new Intent(context, LookEvaluateActivity.class));
                }
                break;
            case R.id.right_bt:
                String rightText = mRightBt.getText().toString();
                if (rightText.equals("立即评价")) {
                    // Launches the evaluation screen only while the right button reads "立即评价".
                    startActivity(new Intent(context, EvaluateActivity.class));
                }
                break;
        }
    }
}
