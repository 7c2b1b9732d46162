/*
 * Shows a bottom payment popup with the price and a pay-type choice, and acts as the pay view that
 * the presenter reports to. A pay result either counts as already paid or starts WeChat or
 * background payment through PayTools. The background path comes back as an AlipayResultEvent.
 * Outcomes travel as PaySuccessEvent or PayFailedEvent over the default EventBus, which this
 * instance joins in its constructor. Success toasts and closes the popup, while failure only
 * toasts.
 */
package com.welmenix.solnenia.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.pay.PayContract;
import com.welmenix.solnenia.alipay.AlipayResult;
import com.welmenix.solnenia.alipay.AlipayResultEvent;
import com.welmenix.solnenia.entity.event.PayFailedEvent;
import com.welmenix.solnenia.entity.event.PaySuccessEvent;
import com.welmenix.solnenia.data.model.PayResult;
import com.welmenix.solnenia.tool.PayTools;
import com.solnenia.commonutil.ToastUtil;
import com.solnenia.commonutil.PriceFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPopupWindow implements PayContract.PayView {
    Context context;
    PopupWindow popupWindow;
    DismissListener dismissListener;
    PayContract.PayPresenter presenter;
    private TextView priceText;
    String orderId;
    RadioGroup payTypeGroup;
    public PayPopupWindow(Context context) {
        this.context = context;
        // Registration happens before the view exists. From then on this instance receives every
        // pay event posted on the default bus, including ones it did not start.
        EventBus.getDefault().register(this);
        initView();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFailedEvent(PayFailedEvent event) {
        ToastUtil.show(context,"购买失败");
    }

    /**
     * The background Alipay run (PayTools) ends with an AlipayResultEvent: "9000" is paid, anything
     * else failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlipayResultEvent(AlipayResultEvent event) {
        // The events posted here are delivered back to this class's own success and failure
        // handlers, and to any other subscriber of those types.
        if ("9000".equals(new AlipayResult(event.result).getResultStatus())) {
            EventBus.getDefault().post(new PaySuccessEvent());
        } else {
            EventBus.getDefault().post(new PayFailedEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        ToastUtil.show(context,"购买成功");
        // The popup is dismissed only when it is showing, so a success that arrives after the user
        // has closed it only toasts.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
    private void initView(){
        View layout = LayoutInflater.from(context).inflate(R.layout.popup_pay,null);
        View close = layout.findViewById(R.id.btn_close);
        View btnSurePay = layout.findViewById(R.id.btn_sure_pay);
        priceText = (TextView) layout.findViewById(R.id.txt_pay_money);
        payTypeGroup = (RadioGroup) layout.findViewById(R.id.rg);
        close.setOnClickListener(new PayPopupCloseListener(this));
        btnSurePay.setOnClickListener(new PayPopupSurePayListener(this));
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(layout);
        // Focusable and outside-touchable, with a background set, let a tap outside or Back close
        // the popup, which runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(new PayPopupDismissListener(this));
        popupWindow.setAnimationStyle(R.style.PopupAnim);
    }

    public void show(){
        // A context that is not a live Activity makes show do nothing. Otherwise the activity
        // window is dimmed to 0.7 alpha behind the popup.
        if(context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()){
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.7f;
            ((Activity) context).getWindow().setAttributes(lp);
            popupWindow.showAtLocation(priceText,Gravity.BOTTOM,0,0);
        }
    }

    public void setDismissListener(DismissListener listener){
        this.dismissListener = listener;
    }

    public void setPrice(float price){
        priceText.setText("¥" + PriceFormatter.format(price));
    }

    public void setOrderId(String orderId){
        this.orderId = orderId;
    }

    public interface DismissListener{
        void onDismiss();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int code, String msg) {
        ToastUtil.show(context,msg);
    }

    @Override
    public void onPayResult(PayResult payResult) {
        // A null result is dropped with no message.
        if(payResult == null){
            return;
        }
        //已经支付成功
        if(payResult.payType == 1){
            // Success is posted at once, and this popup's own handler then toasts and dismisses.
            PaySuccessEvent event = new PaySuccessEvent();
            EventBus.getDefault().post(event);
        }else{
            // Type 0 starts WeChat pay and type 2 starts the background pay, whose outcome returns
            // as an AlipayResultEvent. Any other type does nothing.
            PayTools payTools = new PayTools(context);
            if (payResult.payType == 0) {
                payTools.startWeChatPay(payResult.weChatPayData);
            }
            else if (payResult.payType == 2) {
                payTools.payInBackground(payResult.backgroundPayData);
            }
        }
    }
}
