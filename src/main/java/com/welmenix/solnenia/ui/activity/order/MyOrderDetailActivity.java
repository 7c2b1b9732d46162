/*
 * Loads one order by the id in the intent and shows its number, status, amounts, time and lessons,
 * with cancel, pay and delete controls shown by status. The detail is requested from loadOrderId
 * in onCreate and again in each onResume. getOrderDetailSuccess rebuilds the views from the result
 * and keeps it in orderDetail for the pay button. A successful cancel reloads the detail; a
 * successful delete or a PaySuccessEvent finishes the activity.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.order.OrderCancelContract;
import com.welmenix.solnenia.contract.order.OrderDelContract;
import com.welmenix.solnenia.contract.order.OrderDetailContract;
import com.welmenix.solnenia.entity.event.PaySuccessEvent;
import com.welmenix.solnenia.entity.request.OrderDetailRequest;
import com.welmenix.solnenia.entity.response.OrderDetailData;
import com.welmenix.solnenia.entity.response.OrderDetailLessonData;
import com.welmenix.solnenia.presenter.order.OrderDetailPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.dialog.PayPopupWindow;
import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;
import com.welmenix.solnenia.ui.view.order.OrderLessonDetailItem;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.PriceFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailActivity extends BaseToolBarActivity implements OrderDetailContract.View, OrderCancelContract.View, OrderDelContract.View {

    public static final String EXTRA_ORDER_ID = "order_id";

    /**
     * Read once in loadOrderId; every detail request sends it as request.order.
     */
    String orderId;

    @BindView(R.id.txt_order_id)
    TextView txtOrderId;
    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.con_wait_pay_btn)
    LinearLayout conWaitPayBtn;
    @BindView(R.id.btn_del)
    TextView btnDel;
    @BindView(R.id.txt_order_price)
    TextView txtOrderPrice;
    @BindView(R.id.txt_order_jifen)
    TextView txtOrderJifen;
    @BindView(R.id.txt_need_price)
    TextView txtNeedPrice;
    @BindView(R.id.txt_order_coupon)
    TextView txtOrderCoupon;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.con_lesson_info)
    LinearLayout conLessonInfo;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_pay)
    TextView btnPay;

    private OrderDetailContract.Presenter orderDetailPresenter;
    /**
     * Latest detail received; null until the first success.
     */
    private OrderDetailData orderDetail;

    private PayPopupWindow payPopup;

    /**
     * An empty or missing id finishes inside onCreate, which skips onResume, so no request is sent
     * without an id.
     */
    private void loadOrderId() {
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        loadOrderDetail();
    }

    private void initTitle() {
        setTitleText("我的订单");
    }

    protected boolean isShowBack() {
        return true;
    }

    /**
     * The presenter is created on first use and reused for every later reload.
     */
    private void loadOrderDetail() {
        if (null == orderDetailPresenter) {
            orderDetailPresenter = new OrderDetailPresenter(this, this);
        }
        OrderDetailRequest request = new OrderDetailRequest();
        request.order = orderId;
        orderDetailPresenter.getOrderDetail(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loadOrderId();
        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the detail on every return to the foreground, so the first start sends two
     * requests, one from loadOrderId and one here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailData orderDetail) {
        // A null result keeps whatever was shown and the previous orderDetail.
        if (orderDetail == null) return;
        this.orderDetail = orderDetail;
        txtOrderId.setText("订单号：" + orderDetail.order_id);
        // Status 1 shows pay and cancel, 3 and 4 hide all buttons, and 2 shows delete. Any other
        // value leaves the text and visibility as they were.
        if (orderDetail.order_zt == 1) {
            txtOrderStatus.setText("待付款");
            conWaitPayBtn.setVisibility(View.VISIBLE);
            btnDel.setVisibility(View.GONE);
        } else if (orderDetail.order_zt == 3) {
            txtOrderStatus.setText("待评价");
            conWaitPayBtn.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);
        } else if (orderDetail.order_zt == 4) {
            txtOrderStatus.setText("已评价");
            conWaitPayBtn.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);
        } else if (orderDetail.order_zt == 2) {
            txtOrderStatus.setText("已取消");
            conWaitPayBtn.setVisibility(View.GONE);
            btnDel.setVisibility(View.VISIBLE);
        }
        txtOrderPrice.setText("¥" + PriceFormatter.format(orderDetail.price));
        // jifen is in hundredths, so 2500 is shown as 25.
        txtOrderJifen.setText("-¥" + PriceFormatter.format(orderDetail.jifen * 1.0f / 100));
        txtNeedPrice.setText("¥" + PriceFormatter.format(orderDetail.need_price));
        // The coupon discount is what remains of the total after the integral and the paid amount.
        float couponCut = 0;
        // Example: price 100, jifen 2500 and need_price 60 give a cut of 100 - 25 - 60 = 15; a
        // coupon_id of 0 or less shows 0.
        if (orderDetail.coupon_id > 0) {
            couponCut = orderDetail.price - orderDetail.jifen * 1.0f / 100 - orderDetail.need_price;
        }
        txtOrderCoupon.setText("-¥" + PriceFormatter.format(couponCut));
        // timeline is multiplied into milliseconds; the long literal 1000l makes the product a
        // long.
        txtOrderTime.setText(DateUtil.format(orderDetail.timeline * 1000l, "yyyy-MM-dd HH:mm:ss"));
        // Cleared first because the detail reloads on each resume; without it every reload would
        // add another set of lesson rows.
        conLessonInfo.removeAllViews();
        for (int i = 0; i < orderDetail.lesson_detail.size(); i++) {
            OrderDetailLessonData item = orderDetail.lesson_detail.get(i);
            OrderLessonDetailItem view = new OrderLessonDetailItem(this);
            conLessonInfo.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Each row's listener gets the whole order and its own lesson.
            view.setImageUrl(item.photo).setJumpUrl(item.id).setPrice(item.price).setTeacher(item.teacher).setTitle(item.title).setButtonClickListener(new LessonItemClickListener(this, orderDetail, item));
            // The row button appears only for status 3 or 4; its label depends on whether
            // is_evaluation is 0.
            if (orderDetail.order_zt == 4 || orderDetail.order_zt == 3) {
                if (item.is_evaluation == 0) {
                    view.setButtonText("评价");
                } else {
                    view.setButtonText("查看评价");
                }
                view.setButtonVisible(true);
            } else {
                view.setButtonVisible(false);
            }
        }
    }

    /**
     * Any PaySuccessEvent on the bus closes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        finish();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_pay, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancelling goes through a yes/no dialog whose two listeners both get the dialog
                // itself.
                SolneNiaCustomDialog solneNiaCustomDialog = new SolneNiaCustomDialog(this);
                solneNiaCustomDialog.setMessage("确定取消订单?")
                        .setSureText("是")
                        .setNegateText("否")
                        .setSureListener(new CancelConfirmListener(this, solneNiaCustomDialog))
                        .setNegateListener(new CancelDismissListener(this, solneNiaCustomDialog))
                        .updateViews();
                solneNiaCustomDialog.show();
                break;
            case R.id.btn_pay:
                // Clicks before the first detail arrives do nothing. Unlike ConfirmOrderActivity,
                // the popup here gets no dismiss listener; it is built once and refreshed with
                // need_price and order id on each click.
                if (orderDetail == null) return;
                if (payPopup == null) {
                    payPopup = new PayPopupWindow(context);
                }
                payPopup.setPrice(orderDetail.need_price);
                payPopup.setOrderId(orderDetail.order_id);
                payPopup.show();
                break;
            case R.id.btn_del:
                // Deletion also goes through a yes/no dialog; only its negate listener gets the
                // dialog.
                SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(this);
                dialog.setMessage("确定删除订单?")
                        .setSureText("是")
                        .setNegateText("否")
                        .setSureListener(new DeleteConfirmListener(this))
                        .setNegateListener(new DeleteDismissListener(this, dialog))
                        .updateViews();
                dialog.show();
                break;
        }
    }

    OrderCancelContract.Presenter cancelPresenter;
    OrderDelContract.Presenter deletePresenter;

    @Override
    public void orderCancelSuccess() {
        loadOrderDetail();
    }

    @Override
    public void orderDelSuccess() {
        finish();
    }
}
