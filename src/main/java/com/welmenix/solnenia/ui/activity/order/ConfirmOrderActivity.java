/*
 * Shows an order passed in the intent as a BuyNowData, lets the user pick a coupon and spend
 * integral points, shows the amount still to pay, and submits the order to open a pay popup.
 * onCreate registers for EventBus, reads the order (finishing if it is missing), requests the
 * available coupons, then builds the lesson rows and sums totalPrice. Coupon results, the coupon
 * picker's result and edits to the integral field all end in updateCouponInfo or updateNeedPrice.
 * Those two read the shared totalPrice, selectedCoupon and userIntegral. A PaySuccessEvent closes
 * the screen.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.coupon.GetAvailableCouponContract;
import com.welmenix.solnenia.contract.order.SubOrderContract;
import com.welmenix.solnenia.entity.event.PaySuccessEvent;
import com.welmenix.solnenia.entity.request.GetAvailableCouponRequest;
import com.welmenix.solnenia.entity.request.SubOrderRequest;
import com.welmenix.solnenia.entity.response.BuyNowData;
import com.welmenix.solnenia.entity.response.GetAvailableCouponData;
import com.welmenix.solnenia.entity.response.OrderLessonDetailData;
import com.welmenix.solnenia.entity.response.SubOrderData;
import com.welmenix.solnenia.presenter.coupon.GetAvailableCouponPresenter;
import com.welmenix.solnenia.presenter.order.SubOrderPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.activity.coupon.AvailableCouponActivity;
import com.welmenix.solnenia.ui.dialog.PayPopupWindow;
import com.welmenix.solnenia.ui.view.order.OrderLessonDetailItem;
import com.solnenia.commonutil.ArithUtils;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.PriceFormatter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseToolBarActivity implements SubOrderContract.View, GetAvailableCouponContract.View {

    public static final String EXTRA_BUY_NOW_DATA = "buynow_data";
    public static final String EXTRA_FROM = "from";

    /**
     * Null when the intent extra is missing or unreadable; the activity then finishes and
     * initViews returns at once.
     */
    BuyNowData orderInfo = null;

    /**
     * Summed from lesson prices in initViews with +=, so initViews must run only once per
     * instance.
     */
    private float totalPrice = 0;


    @BindView(R.id.con_lesson_info)
    LinearLayout conLessonInfo;
    @BindView(R.id.txt_my_integral)
    TextView txtMyIntegral;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @BindView(R.id.edit_user_integral)
    EditText editUserIntegral;
    @BindView(R.id.txt_off_money)
    TextView txtOffMoney;
    @BindView(R.id.txt_need_price)
    TextView txtNeedPrice;
    @BindView(R.id.btn_sure_order)
    TextView btnSureOrder;
    @BindView(R.id.txt_coupon_info)
    TextView txtCouponInfo;
    @BindView(R.id.btn_selected_coupon)
    LinearLayout btnSelectedCoupon;

    private SubOrderContract.Presenter submitPresenter;

    /**
     * Points the user chose to spend; sent as-is with the order and turned into money in
     * updateNeedPrice by dividing by orderInfo.trans_rate.
     */
    long userIntegral = 0;

    private PayPopupWindow payPopup;

    private GetAvailableCouponContract.Presenter preOrderPresenter;

    private ArrayList<GetAvailableCouponData.AvailableCouponData> coupons = null;
    private GetAvailableCouponData.AvailableCouponData selectedCoupon = null;

    /**
     * Lets onActivityResult tell the coupon picker's result apart from others.
     */
    private final int couponRequestCode = 123;

    /**
     * Builds a comma-separated list of the lesson ids, e.g. ids 7, 9 and 12 give "7,9,12". Because
     * the check is for an empty string rather than for the first index, an empty leading id gets
     * no comma before the next one. The presenter is created once and reused.
     */
    private void loadPreOrder() {
        if (null == preOrderPresenter) {
            preOrderPresenter = new GetAvailableCouponPresenter(this, this);
        }
        GetAvailableCouponRequest request = new GetAvailableCouponRequest();
        String orderIds = "";
        for (int i = 0; i < orderInfo.lesson_detail.size(); i++) {
            if (TextUtils.isEmpty(orderIds)) {
                orderIds = orderInfo.lesson_detail.get(i).id;
            } else {
                orderIds += "," + orderInfo.lesson_detail.get(i).id;
            }
        }
        request.slids = orderIds;
        preOrderPresenter.getAvailableCoupon(request);
    }

    /**
     * Null data or a null list leaves coupons null, which updateCouponInfo shows as none
     * available; a fresh list also drops any earlier selection, so the cut falls back to 0.
     */
    @Override
    public void getAvailableCouponSuccess(GetAvailableCouponData couponData) {
        if (couponData == null || couponData.coupons == null) {
            coupons = null;
            updateCouponInfo();
            return;
        }
        coupons = couponData.coupons;
        selectedCoupon = null;
        updateCouponInfo();
    }

    private float getSelectedCouponCut() {
        if (selectedCoupon == null) return 0;
        return selectedCoupon.cut_price;
    }

    // Remaining price after the coupon, in hundredths, capped by the user's integral balance.
    final long getMaxIntegral() {
        if (orderInfo == null) return 0;
        float maxMoney = Math.max(0, ArithUtils.sub(totalPrice, getSelectedCouponCut()));
        // Example: totalPrice 50.5 and a 10 cut leave 40.5, giving 4050; with jifen 3000 the
        // result is 3000, with jifen 5000 it is 4050. The outer max turns a negative jifen into 0.
        long maxInt = (long) (maxMoney * 100);
        return Math.max(Math.min(maxInt, orderInfo.jifen), 0);
    }

    private void loadOrderData() {
        Intent intent = getIntent();
        try {
            // The catch covers an extra of another type, so a bad extra finishes the activity like
            // a missing one, and no coupon request is made.
            orderInfo = (BuyNowData) intent.getSerializableExtra(EXTRA_BUY_NOW_DATA);
        } catch (Exception e) {
            orderInfo = null;
        }
        if (orderInfo == null) {
            finish();
            return;
        }
        loadPreOrder();
    }

    private void initViews() {
        if (orderInfo == null) return;
        setTitleText("确认订单");
        // Puts the cursor at the end of any text the field starts with.
        editUserIntegral.setSelection(editUserIntegral.length());
        editUserIntegral.addTextChangedListener(new IntegralTextWatcher(this));
        txtOffMoney.setText("抵扣现金0元");
        txtMyIntegral.setText("账户可用积分：" + orderInfo.jifen);
        conLessonInfo.removeAllViews();
        for (int i = 0; i < orderInfo.lesson_detail.size(); i++) {
            OrderLessonDetailData item = orderInfo.lesson_detail.get(i);
            totalPrice += item.price;
            OrderLessonDetailItem orderLessonDetailItem = new OrderLessonDetailItem(this);
            conLessonInfo.addView(orderLessonDetailItem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            orderLessonDetailItem.setImageUrl(item.photo).setJumpUrl(item.id).setPrice(item.price).setTeacher(item.teacher).setTitle(item.title);
        }
        txtTotalPrice.setText("订单金额:¥" + PriceFormatter.format(totalPrice));
        // Both updates run after the loop because they read the finished totalPrice.
        updateNeedPrice();
        updateCouponInfo();
    }

    /**
     * Example: totalPrice 100, a 20 cut, userIntegral 500 and trans_rate 100 give money 5 and 75
     * to pay; the result is floored at 0 when cut and points exceed the total. Needs orderInfo
     * set, which its callers check first.
     */
    final void updateNeedPrice() {
        float money = ArithUtils.div(userIntegral, orderInfo.trans_rate);
        float needPrice = totalPrice;
        needPrice = ArithUtils.sub(needPrice, getSelectedCouponCut());
        needPrice = Math.max(0, ArithUtils.sub(needPrice, money));
        txtNeedPrice.setText("¥" + PriceFormatter.format(needPrice));
    }

    /**
     * Checks in order: no list loaded, nothing to pay, no coupon selected, a coupon selected. With
     * no selection it counts coupons whose can_use is 1, e.g. can_use values 1, 0, 1 show a count
     * of 2. A count of 0 shows the same grey text as no list.
     */
    private void updateCouponInfo() {
        if (coupons == null) {
            txtCouponInfo.setTextColor(getResources().getColor(R.color.color999999));
            txtCouponInfo.setText("暂无可用");
            return;
        }
        if (totalPrice <= 0) {
            txtCouponInfo.setTextColor(getResources().getColor(R.color.color999999));
            txtCouponInfo.setText("无需使用");
            return;
        }
        if (selectedCoupon == null) {
            int size = 0;
            for (GetAvailableCouponData.AvailableCouponData coupon : coupons) {
                if (coupon.can_use == 1) {
                    size++;
                }
            }
            if (size > 0) {
                txtCouponInfo.setTextColor(getResources().getColor(R.color.colorec4604));
                txtCouponInfo.setText(size + "张可用");
            } else {
                txtCouponInfo.setTextColor(getResources().getColor(R.color.color999999));
                txtCouponInfo.setText("暂无可用");
            }
        } else {
            txtCouponInfo.setTextColor(getResources().getColor(R.color.colorec4604));
            txtCouponInfo.setText("-¥" + PriceFormatter.format(selectedCoupon.cut_price));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns both the chosen coupon, possibly none, and the list, which replaces
        // the one held here.
        if (requestCode == couponRequestCode && resultCode == RESULT_OK) {
            if (null == orderInfo) return;
            try {
                selectedCoupon = (GetAvailableCouponData.AvailableCouponData) data.getSerializableExtra(AvailableCouponActivity.SELECT_DATA_EXTRA);
            } catch (Exception e) {
                selectedCoupon = null;
            }
            coupons = (ArrayList<GetAvailableCouponData.AvailableCouponData>) data.getSerializableExtra(AvailableCouponActivity.DATA_EXTRA);
            updateCouponInfo();
            // A coupon can lower the cap below what was entered: picking a 30 cut on a 50.5 total
            // with 3000 points available drops the cap to 2050, so an entry of 3000 is rewritten
            // to 2050. Rewriting the field fires the text watcher added in initViews instead of
            // calling updateNeedPrice here.
            if (userIntegral <= getMaxIntegral()) {
                updateNeedPrice();
                return;
            } else {
                editUserIntegral.setText(getMaxIntegral() + "");
                editUserIntegral.setSelection(editUserIntegral.length());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // Registered before loadOrderData may call finish; onDestroy still runs after that finish,
        // so the unregister there stays paired.
        EventBus.getDefault().register(this);
        loadOrderData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        finish();
    }

    @Override
    public void subOrderSuccess(SubOrderData payInfo) {
        this.payInfo = payInfo;
        // The popup and its dismiss listener are made once; later calls only update the order id
        // and the server's should_pay amount before showing it again.
        if (payPopup == null) {
            payPopup = new PayPopupWindow(context);
            payPopup.setDismissListener(new PayPopupListener(this));
        }
        payPopup.setOrderId(payInfo.order_id);
        payPopup.setPrice(payInfo.should_pay);
        payPopup.show();
    }

    SubOrderData payInfo;

    @OnClick({R.id.btn_sure_order, R.id.btn_selected_coupon})
    public void onViewClicked(View view) {
        // Returns early when ClickUtils.isFastClick reports true, so neither branch runs for that
        // click.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_sure_order:
                if (submitPresenter == null) {
                    submitPresenter = new SubOrderPresenter(this, this);
                }
                SubOrderRequest request = new SubOrderRequest();
                for (OrderLessonDetailData item : orderInfo.lesson_detail) {
                    request.lids.add(item.id);
                }
                // Points go as entered; the coupon code is only set when a coupon is selected.
                request.jifen = userIntegral;
                if (selectedCoupon != null) {
                    request.coupon_code = selectedCoupon.coupon_code;
                }
                submitPresenter.subOrder(request);
                break;
            case R.id.btn_selected_coupon:
                // The picker opens only after the coupon list has loaded and when there is
                // something to pay, passing the list, the current selection and the order.
                if (coupons == null || orderInfo == null) return;
                if (totalPrice <= 0) return;
                Intent intent = new Intent(context, AvailableCouponActivity.class);
                intent.putExtra(AvailableCouponActivity.DATA_EXTRA, coupons);
                intent.putExtra(AvailableCouponActivity.SELECT_DATA_EXTRA, selectedCoupon);
                intent.putExtra(AvailableCouponActivity.BUY_DATA_EXTRA, orderInfo);
                startActivityForResult(intent, couponRequestCode);
                break;
        }
    }
}
