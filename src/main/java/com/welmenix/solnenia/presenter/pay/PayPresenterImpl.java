/*
 * Builds an RsaSignRequest from the order id and pay method, then sends it through the transformed
 * service stream. The answer is mapped to a PayResult, and loading is hidden on both success and
 * error. The status check comes first. A settled order never carries pay data, whatever method was
 * chosen. Otherwise payMethod alone picks between the WeChat and the Alipay data.
 */
package com.welmenix.solnenia.presenter.pay;

import android.content.Context;

import com.welmenix.solnenia.contract.pay.PayContract;
import com.welmenix.solnenia.data.model.PayResult;
import com.welmenix.solnenia.entity.request.RsaSignRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.RsaSignData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

/**
 * The pay popup's presenter: asks apporder/rsaSign for the order's signed pay data (type 1 =
 * Alipay, 2 = WeChat) and turns the answer into a PayResult; status 1 means the order is settled.
 */
public class PayPresenterImpl extends BasePresenter implements PayContract.PayPresenter {

    private final PayContract.PayView view;

    public PayPresenterImpl(PayContract.PayView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void pay(String orderId, final int payMethod) {
        // Loading is shown before the call, and hideLoading is called again in both onSuccess and
        // showError.
        view.showLoading();
        RsaSignRequest request = new RsaSignRequest();
        request.id = orderId;
        request.type = payMethod;
        mService.rsaSign(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<RsaSignData>>(context) {
                    @Override
                    public void onSuccess(BaseResponse<RsaSignData> response) {
                        view.hideLoading();
                        RsaSignData data = response.getData();
                        // A response without data is reported as a null PayResult, and no pay type
                        // is chosen.
                        if (data == null) {
                            view.onPayResult(null);
                            return;
                        }
                        PayResult result = new PayResult();
                        // Example: status 1 with payMethod PAY_WECHAT still gives payType 1 and
                        // leaves weChatPayData unset.
                        if (data.status == 1) {
                            result.payType = 1;
                        } else if (payMethod == PayContract.PAY_WECHAT) {
                            result.payType = 0;
                            result.weChatPayData = data.wxpay;
                        } else {
                            result.payType = 2;
                            result.backgroundPayData = data.alipay;
                        }
                        view.onPayResult(result);
                    }

                    @Override
                    public void showError(int code, String msg) {
                        view.hideLoading();
                        view.showError(code, msg);
                    }
                });
    }
}
