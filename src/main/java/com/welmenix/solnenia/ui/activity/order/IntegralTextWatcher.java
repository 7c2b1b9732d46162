package com.welmenix.solnenia.ui.activity.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.solnenia.commonutil.ArithUtils;
import com.solnenia.commonutil.PriceFormatter;

/**
 * The integral field of the confirm-order screen: an entry above getMaxIntegral() is rewritten to
 * that cap (which calls this watcher again); otherwise it becomes userIntegral, its cash value
 * (integral / trans_rate) is shown and the price to pay is worked out again.
 */
class IntegralTextWatcher implements TextWatcher {

    private final ConfirmOrderActivity activity;

    IntegralTextWatcher(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.orderInfo == null) return;
        long integral = 0;
        if (!TextUtils.isEmpty(s)) {
            try {
                integral = Long.parseLong(s.toString());
            } catch (NumberFormatException e) {
                integral = 0;
            }
        }
        long max = activity.getMaxIntegral();
        if (integral > max) {
            activity.editUserIntegral.setText(String.valueOf(max));
            activity.editUserIntegral.setSelection(activity.editUserIntegral.length());
            return;
        }
        activity.userIntegral = integral;
        activity.txtOffMoney.setText("抵扣现金" + PriceFormatter.format(ArithUtils.div(integral, activity.orderInfo.trans_rate)) + "元");
        activity.updateNeedPrice();
    }
}
