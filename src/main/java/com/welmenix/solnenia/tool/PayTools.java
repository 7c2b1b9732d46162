/*
 * Starts payments. payInBackground hands this instance and the pay info to a PayRunnable on a new
 * thread. startWeChatPay turns a Gson-parsed order map into a WeChat PayReq and sends it through
 * the WeChat open SDK.
 */
package com.welmenix.solnenia.tool;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solnenia.commonutil.ToastUtil;

import java.math.BigDecimal;

public class PayTools {
    Context context;


    public PayTools(Context context) {
        this.context = context;
    }

    /**
     * 在后台线程中发起支付
     */
    public void payInBackground(final String payInfo) {
        try {
            Thread payThread = new Thread(new PayRunnable(this, payInfo));
            payThread.start();
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 微信支付
     */
    public void startWeChatPay(LinkedTreeMap<String, Object> wx) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

        // 将该app注册到微信
        msgApi.registerApp("YOUR_WX_APP_ID");
        // If the installed WeChat reports an API level below this fixed minimum, the user is told
        // payment is unsupported and nothing is sent; this check runs before the order map is
        // looked at.
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            ToastUtil.show(context, "您的微信不支持微信支付");
            return;
        }

        try {
            if (wx == null) {
                ToastUtil.show(context, "订单信息有误");
                return;
            }
            PayReq req = new PayReq();
            req.appId = "YOUR_WX_APP_ID";
            req.partnerId = (String) wx.get("partnerid");
            req.prepayId = (String) wx.get("prepayid");
            req.nonceStr = (String) wx.get("noncestr");
            // Gson reads untyped JSON numbers as Double, and BigDecimal prints the whole number
            // without the exponent that Double.toString would give, e.g. 1.5E9 becomes 1500000000.
            Double timestamp = (Double) wx.get("timestamp");
            req.timeStamp = new BigDecimal(timestamp).toString();
            req.packageValue = "Sign=WXPay";
            req.sign = (String) wx.get("sign");
            req.extData = "app data";
            msgApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
