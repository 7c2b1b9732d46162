/*
 * Asks the server for signature data: rsaSign sends the RsaSignRequest's params to
 * mService.rsaSign and runs the stream through the shared transformer. On success it passes the
 * RsaSignData payload to the view.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.RsaSignContract;
import com.welmenix.solnenia.entity.request.RsaSignRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.RsaSignData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 *
 * @Description：获取支付宝签名
 */
public class RsaSignPresenter extends PresenterWrapper<RsaSignContract.View> implements RsaSignContract.Presenter {

    public RsaSignPresenter(RsaSignContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    @Override
    public void rsaSign(RsaSignRequest rsaSignRequest) {
        mService.rsaSign(rsaSignRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<RsaSignData>>(mView, rsaSignRequest) {
                    @Override
                    public void onSuccess(BaseResponse<RsaSignData> rsaSignDataBaseResponse) {
                        mView.rsaSignSuccess(rsaSignDataBaseResponse.getData());
                    }
                });
    }
}
