/*
 * Maps the checked radio button to a PayContract method and asks the popup's presenter to pay the
 * popup's order with it.
 */
package com.welmenix.solnenia.ui.dialog;

import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.pay.PayContract;
import com.welmenix.solnenia.presenter.pay.PayPresenterImpl;
import com.solnenia.commonutil.ToastUtil;

/**
 * The pay popup's pay button: pays the popup's order with the method checked in its radio group.
 */
class PayPopupSurePayListener implements View.OnClickListener {

    private final PayPopupWindow popup;

    PayPopupSurePayListener(PayPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Returns -1 when no button in the group is checked.
        int checked = popup.payTypeGroup.getCheckedRadioButtonId();
        int method;
        if (checked == R.id.alipay) {
            method = PayContract.PAY_ALIPAY;
        } else if (checked == R.id.wechat_pay) {
            method = PayContract.PAY_WECHAT;
        } else {
            // This covers no button checked, or any other id. A toast asks the user to choose a
            // method, and no payment is started.
            ToastUtil.show(popup.context, "请选择支付方式");
            return;
        }
        // Created on the first pay tap, with the popup as its view, and kept on the popup so later
        // taps reuse it.
        if (popup.presenter == null) {
            popup.presenter = new PayPresenterImpl(popup, popup.context);
        }
        popup.presenter.pay(popup.orderId, method);
    }
}
