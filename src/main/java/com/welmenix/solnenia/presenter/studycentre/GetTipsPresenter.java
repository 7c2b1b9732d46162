/*
 * Fetches tips from the service and, on success, copies two marquee switches from the response
 * into GlobalData before passing the data to the view. The request goes through the inherited
 * transformer and a HandleErrorObserver built with the view and the request.
 */
package com.welmenix.solnenia.presenter.studycentre;

import android.content.Context;

import com.welmenix.solnenia.GlobalData;
import com.welmenix.solnenia.contract.studycentre.GetTipsContract;
import com.welmenix.solnenia.entity.request.GetTipsRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.TipsData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetTipsPresenter extends PresenterWrapper<GetTipsContract.View> implements GetTipsContract.Presenter {
    public GetTipsPresenter(GetTipsContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getTips(final GetTipsRequest request) {
        mService.getTips(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<TipsData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<TipsData> response) {
                        TipsData data = response.getData();
                        // A null payload ends the callback here: the view is not called and the
                        // GlobalData flags keep their earlier values.
                        if (data == null) return;
                        // Only the value 1 turns a marquee on; 0 or any other number leaves it
                        // off, e.g. record_marquee 2 gives false.
                        GlobalData.openLiveMarquee = data.live_marquee == 1;
                        GlobalData.openVideoMarquee = data.record_marquee == 1;
                        mView.getTipsSuccess(data);
                    }
                });
    }
}
