/*
 * Shows a bottom popup where the user sees the amount, picks Alipay or WeChat and confirms payment
 * for one order. The host calls setPayMoney and setOrderId, then show. Confirm sends the shared
 * request to PayPresenter. Its onGetPaySignInfoSuccess callback either posts PaySuccessEvent on a
 * "购买成功" reply or passes the sign data to alipay or wxpay by the chosen type. EventBus
 * registration runs from the constructor until onDismiss, and while the popup is open the activity
 * window is dimmed to 0.7 alpha.
 */
package com.welmenix.solnenia.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.alipay.AlipayResultEvent;
import com.welmenix.solnenia.alipay.PaySuccessEvent;
import com.welmenix.solnenia.contract.PayContract;
import com.welmenix.solnenia.entity.request.OrderPayRequest;
import com.welmenix.solnenia.presenter.PayPresenter;
import com.solnenia.commonutil.ToastUtil;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付对话框
 */

public class PayDialog implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener,
        PayContract.View,
        PopupWindow.OnDismissListener {
    /**
     * Created last in the constructor, after the views exist, with this dialog as its view.
     */
    private final PayContract.Presenter mPresenter;
    private PopupWindow mPopupWindow;
    private TextView mPayMoney;
    private RadioGroup mRadioGroup;
    private Context mContext;
    private String mOrderId;
    /**
     * Shared across the whole flow: the radio group writes type, confirm writes orderId, and
     * onDismiss reads disposable.
     */
    private OrderPayRequest mRequest;

    public PayDialog(Context context) {
        mContext = context;
        // Registered at once so Alipay results and success events arrive; unregistration happens
        // only in onDismiss.
        EventBus.getDefault().register(this);
        init();
        mRequest = new OrderPayRequest();

        mPresenter = new PayPresenter(this, mContext);
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_pay, null);
        View close = contentView.findViewById(R.id.close);
        View confirm = contentView.findViewById(R.id.confirm);
        mPayMoney = (TextView) contentView.findViewById(R.id.pay_money);
        mRadioGroup = (RadioGroup) contentView.findViewById(R.id.rg);

        close.setOnClickListener(this);
        confirm.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        // The popup spans the screen width and is as tall as its content.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 当弹出选择框时 按下返回键后消失
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setAnimationStyle(R.style.PopupAnim);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any other checked id leaves the previous type in place.
        switch (checkedId) {
            case R.id.alipay:  //支付宝
                mRequest.type = "1";
                break;

            case R.id.wechat_pay: //微信
                mRequest.type = "2";
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:  // 关闭
                mPopupWindow.dismiss();
                break;

            case R.id.confirm:  // 确定
                // A payment method is required only while the group is visible. For an amount of
                // "0" the group is gone, so confirm goes ahead without a type.
                if (mRadioGroup.isShown() && StringUtil.isEmpty(mRequest.type)) {
                    ToastUtil.show(mContext, "请选择支付方式");
                    return;
                }
                // The order id is read at confirm time, so setOrderId must be called before the
                // user taps confirm.
                mRequest.orderId = mOrderId;
                mPresenter.pay(mRequest);
                break;
        }
    }

    public void show() {
        // mContext must be an Activity, or this cast throws ClassCastException. The window is
        // dimmed to 0.7 until onDismiss sets it back to 1.0.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.7f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        // The amount view only gives the popup a window token; Gravity.BOTTOM sets its position.
        mPopupWindow.showAtLocation(mPayMoney, Gravity.BOTTOM, 0, 0);

    }

    public void setPayMoney(String payMoney) {
        // Only the exact string "0" hides the method choice; "0.00" still shows it, and a null
        // amount throws.
        if (payMoney.equals("0")) {
            mRadioGroup.setVisibility(View.GONE);
        }else {
            mRadioGroup.setVisibility(View.VISIBLE);
        }

        mPayMoney.setText(StringUtil.formatMoney(payMoney));
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    /**********************************************支付相关回调****************************************/


    @Override
    public void onError(int errorCode, String msg) {
        ToastUtil.show(mContext,msg);
    }

    @Override
    public void onGetPaySignInfoSuccess(Object response) {
        // A "购买成功" reply means no external payment is needed. Otherwise type "1" expects the
        // Alipay order string and type "2" expects the WeChat parameters as the Gson map, and any
        // other type does nothing.
        if (response.equals("购买成功")) {
            EventBus.getDefault().post(new PaySuccessEvent());
        } else {
            switch (mRequest.type) {
                case "1":
                    mPresenter.alipay((String) response);
                    break;

                case "2":
                    mPresenter.wxpay((LinkedTreeMap) response);
                    break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlipayResultEvent(AlipayResultEvent event) {
        // Passes the Alipay result string from the event to the presenter to decide success or
        // failure.
        mPresenter.parseAlipayResult(event.result);
    }

    /**
     * 支付成功的事件总线
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        // Dismissing also triggers onDismiss, which unregisters and restores the window.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Every dismiss path comes here: close, outside touch, back, or a success event. After
        // this the instance gets no more events.
        EventBus.getDefault().unregister(this);
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1.0f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        // Disposing stops a pay request still in flight, so its result no longer reaches this
        // closed dialog.
        Disposable disposable = mRequest.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
