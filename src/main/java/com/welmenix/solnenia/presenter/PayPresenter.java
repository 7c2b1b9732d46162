/*
 * Runs order payment for a screen through PayContract. pay asks the service for payment sign data
 * and hands the untyped response data to the view; alipay and wxpay then start a payment in the
 * Alipay or WeChat SDK. The Alipay path is asynchronous: alipay calls the SDK on a new thread and
 * posts the raw result map on the default EventBus, and parseAlipayResult turns such a map into a
 * toast and, on success, a PaySuccessEvent. The methods share the view plus the context, service
 * and transformer inherited from BasePresenter.
 */
package com.welmenix.solnenia.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.welmenix.solnenia.alipay.AlipayResult;
import com.welmenix.solnenia.alipay.AlipayResultEvent;
import com.welmenix.solnenia.alipay.PaySuccessEvent;
import com.welmenix.solnenia.contract.PayContract;
import com.welmenix.solnenia.entity.request.OrderPayRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.solnenia.commonutil.ToastUtil;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayPresenter extends BasePresenter implements PayContract.Presenter {

    private PayContract.View mView;

    public PayPresenter(PayContract.View view, Context context) {
        super(context);
        this.mView = view;
    }

    @Override
    public void pay(OrderPayRequest request) {
        // Sends the request's params to the service and gives the response data to the view as a
        // plain Object, so the view decides which SDK payload it holds. The observer also receives
        // the view and the request.
        mService.pay(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        Object obj = baseResponse.getData();
                        mView.onGetPaySignInfoSuccess(obj);
                    }
                });
    }

    public static final int SDK_PAY_FLAG = 1;

    @Override
    public void alipay(final String data) {
        try {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // mContext must be an Activity for this cast. The cast and payV2 run on the
                    // new thread, so their exceptions escape the surrounding try, which only
                    // covers building and starting the thread.
                    PayTask alipay = new PayTask((Activity) mContext);
                    // payV2 blocks until the Alipay flow ends, which is why it runs off the
                    // calling thread. The returned map is posted unparsed.
                    Map<String, String> result = alipay.payV2(data, true);
                    Log.i("msp", result.toString());

                    // The result reaches the rest of the app only through this EventBus post;
                    // alipay itself returns nothing.
                    EventBus.getDefault().post(new AlipayResultEvent(result));
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseAlipayResult(Map<String, String> result) {
        AlipayResult payResult = new AlipayResult(result);
        payResult.getResult();
        // Only the status string decides the outcome. Any other status, including a missing one
        // (TextUtils.equals with null is false), shows the failure toast.
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtil.show(mContext, "支付成功");
            // Posted only for status 9000, so listeners of PaySuccessEvent never see other
            // results.
            EventBus.getDefault().post(new PaySuccessEvent());
        } else {
            ToastUtil.show(mContext, "支付失败");
        }
    }

    @Override
    public void wxpay(LinkedTreeMap<String, Object> params) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, null); //初始化微信api
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid

        // 最低支持微信支付的SDK版本
        boolean isPaySupported = iwxapi.getWXAppSupportAPI() >= 570425345;
        // The support check runs before the null check on params, so an unsupported client gets
        // its toast even when there is no order data.
        if (!isPaySupported) {
            ToastUtil.show(mContext, "您的微信不支持微信支付");
            return;
        }
        try {
            if (params == null) {
                ToastUtil.show(mContext, "订单信息有误");
                return;
            }
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            // Keys are lowercase, as in the response map. A missing key leaves the field null, and
            // a non-String value throws ClassCastException, which the catch below only prints.
            request.partnerId = (String) params.get("partnerid");
            request.prepayId = (String) params.get("prepayid");
            request.nonceStr = (String) params.get("noncestr");
            // Gson stores JSON numbers in a LinkedTreeMap as Double. A missing timestamp makes the
            // BigDecimal constructor unbox null and throw, so no request is sent.
            Double timestamp = (Double) params.get("timestamp");
            BigDecimal bigDecimal = new BigDecimal(timestamp);

            // For example, a timestamp of 1.6E9 gives "1.6E9" from Double.toString but
            // "1600000000" from this BigDecimal.
            request.timeStamp = bigDecimal.toString();//这里使用bigDecimal转，避免科学计数法
            request.packageValue = "Sign=WXPay";
            request.sign = (String) params.get("sign");
            request.extData = "app data";
            // The boolean returned by sendReq is not checked, and the payment outcome is not
            // reported by this method.
            iwxapi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
