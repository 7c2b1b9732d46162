/*
 * Shows the items being bought, lets the user enter a jifen amount to take off the total, and
 * submits the order. onCreate reads the BuyNowData extra and closes if it is absent. init lists
 * the items, sums their prices into mOrderMoneyD, and keeps the discount and payable labels in
 * step with the jifen field. The commit button fills a SubOrderRequest from the jifen, the remark
 * and the comma-joined item ids; the presenter's success callback opens a PayDialog with the
 * server's amount and order id. A PaySuccessEvent closes the screen.
 */
package com.welmenix.solnenia.ui.activity.shopcart;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.util.BigDecimalUtil;
import com.solnenia.commonutil.DensityUtil;
import com.welmenix.util.KeyBoardUtil;
import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.alipay.PaySuccessEvent;
import com.welmenix.solnenia.contract.me.SubOrderContract;
import com.welmenix.solnenia.entity.request.SubOrderRequest;
import com.welmenix.solnenia.entity.response.BuyNowData;
import com.welmenix.solnenia.entity.response.BuyNowInfoBean;
import com.welmenix.solnenia.entity.response.OrderSubSuccessData;
import com.welmenix.solnenia.presenter.me.SubOrderPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.ConfirmOrderAdapter;
import com.welmenix.solnenia.ui.dialog.PayDialog;
import com.solnenia.commonutil.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseToolBarActivity implements SubOrderContract.View {

    @BindView(R.id.rv)
    RecyclerView mRecylerview;
    @BindView(R.id.remark)
    EditText mRemark;
    @BindView(R.id.jifen)
    TextView mJifen;
    @BindView(R.id.order_money)
    TextView mOrderMoney;
    @BindView(R.id.user_jifen)
    EditText mUserJifen;
    @BindView(R.id.jifen_money)
    TextView mJifenMoney;
    @BindView(R.id.pay_money)
    TextView mPayMoney;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    private ConfirmOrderAdapter mAdapter;
    /**
     * Required extra; later methods read it without a null check because onCreate finishes early
     * when it is null.
     */
    private BuyNowData mBuyNowData;
    /**
     * Created on the first submit and reused; its fields are overwritten on every submit.
     */
    private SubOrderRequest mSubOrderRequest;
    private SubOrderContract.Presenter mSubOrderPresenter;
    /**
     * Created on the first successful submit and reused later with a new amount and order id.
     */
    private PayDialog mPayDialog;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    private PopupWindow mPopupWindow;
    /**
     * Sum of all item prices, added up once in init; the payable amount is always derived from it
     * and never written back.
     */
    private double mOrderMoneyD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confim_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleText("确认订单");
        // A missing extra closes the screen before init, which would otherwise fail on the null
        // data.
        mBuyNowData = (BuyNowData) getIntent().getParcelableExtra("data");
        if (mBuyNowData == null) {
            finish();
            return;
        }
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mRecylerview.setLayoutManager(new LinearLayoutManager(this));
        mRecylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Every item gets 16dp left, right and bottom margins; only the first also gets
                // 16dp on top, so gaps between items stay 16dp, not 32dp.
                int dip16 = DensityUtil.dip2px(ConfirmOrderActivity.this, 16);
                if (childAdapterPosition == 0) {
                    outRect.set(dip16, dip16, dip16, dip16);
                } else {
                    outRect.set(dip16, 0, dip16, dip16);
                }
            }
        });
        List<BuyNowInfoBean> lesson_detail = mBuyNowData.getLesson_detail();
        mAdapter = new ConfirmOrderAdapter(lesson_detail);
        mRecylerview.setAdapter(mAdapter);

        mJifen.setText(StringUtil.getValue(mBuyNowData.getJifen()));


        // Example: items priced 30.0 and 19.9 make mOrderMoneyD 49.9, which sets both the order
        // total and the initial payable label.
        for (int i = 0; i < lesson_detail.size(); i++) {
            BuyNowInfoBean buyNowInfoBean = lesson_detail.get(i);
            mOrderMoneyD += buyNowInfoBean.getPrice();
        }
        mOrderMoney.setText(StringUtil.formatMoney(mOrderMoneyD));
        mPayMoney.setText(StringUtil.formatMoney(mOrderMoneyD));
        mUserJifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mJifenMoney.setText("抵现金0.00元");
                mPayMoney.setText(StringUtil.formatMoney(mOrderMoneyD));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String jifen = s.toString();
                // Empty input keeps the values just reset in beforeTextChanged.
                if (StringUtil.isEmpty(jifen)) {
                    return;
                }
                int jf;
                int available;
                // Non-numeric or int-overflowing input, or a balance that does not parse, gets the
                // same insufficient-jifen toast.
                try {
                    jf = Integer.parseInt(jifen);
                    available = Integer.parseInt(mBuyNowData.getJifen());
                } catch (NumberFormatException e) {
                    ToastUtil.show(context, "积分不足");
                    return;
                }

                // Too large an amount only shows a toast; the typed text stays and the labels keep
                // their reset values.
                if (jf > available) {
                    ToastUtil.show(context, "积分不足");
                } else {

                    // 100 jifen count as 1.00 of money: 250 becomes 2.5, then
                    // formatMoneyNoFourFive turns it into text.
                    String moneyText = StringUtil.formatMoneyNoFourFive(BigDecimalUtil.div(jf, 100.0));
                    mJifenMoney.setText("抵现金" + StringUtil.formatMoney(moneyText) + "元");

                    // Subtracts the formatted discount text, not the raw quotient, so the shown
                    // discount and the payable agree; e.g. total 49.9 and 250 jifen give 47.4.
                    double payMoney = BigDecimalUtil.sub(mOrderMoneyD, Double.parseDouble(moneyText));

                    if (payMoney < 0) {
                        ToastUtil.show(context, "抵扣金额大于实际金额,请重新输入");
                        // setText("") runs this watcher again; beforeTextChanged restores the full
                        // amount and the empty check then returns.
                        mUserJifen.setText("");
                        return;
                    } else {
                        mPayMoney.setText(StringUtil.formatMoney(payMoney));
                    }
                }
            }
        });

    }

    /**
     * 确击提交订单
     */
    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_commit) {
            KeyBoardUtil.closeKeybord(this);
            if (mSubOrderRequest == null) {
                mSubOrderRequest = new SubOrderRequest();
                addDisposable(mSubOrderRequest);
                mSubOrderPresenter = new SubOrderPresenter(this, context);
            }

            // On this screen from is always "1".
            mSubOrderRequest.from = "1";
            String jifen = mUserJifen.getText().toString();
            // An empty field sends "0"; otherwise the text is sent as typed, since the watcher's
            // checks only change the labels.
            if (StringUtil.isEmpty(jifen)) {
                mSubOrderRequest.jifen = "0";
            } else {
                mSubOrderRequest.jifen = jifen;

            }
            mSubOrderRequest.remark = mRemark.getText().toString();
            List<BuyNowInfoBean> carts = mBuyNowData.getLesson_detail();

            // Example: item ids 3, 5 and 8 build "3,5,8," before the trailing comma is removed.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i1 = 0; i1 < carts.size(); i1++) {
                BuyNowInfoBean cart = carts.get(i1);
                stringBuilder.append(cart.getId());
                stringBuilder.append(",");
            }

            // Removes the trailing comma; needs at least one item, since on an empty builder the
            // index is -1 and this throws.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);

            mSubOrderRequest.lid = stringBuilder.toString();

            mSubOrderPresenter.subOrder(mSubOrderRequest);
        }
    }


    /**
     * 下单成功
     */
    @Override
    public void subOrderSuccess(OrderSubSuccessData data) {
        // 支付
        if (mPayDialog == null) {
            mPayDialog = new PayDialog(context);
        }
        // Amount and order id come from the server response, not from the payable label computed
        // here.
        mPayDialog.setPayMoney(data.getShould_pay());
        mPayDialog.setOrderId(data.getOrder_id());
        mPayDialog.show();
    }


    /**
     * 支付成功通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        // MAIN mode makes finish run on the main thread, whichever thread posted the event.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus does not keep the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
