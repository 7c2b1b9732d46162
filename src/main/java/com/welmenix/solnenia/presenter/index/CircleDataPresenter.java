/*
 * Fetches the circle data list and gives it to the view. getCircleData takes no argument and
 * builds a fresh CircleDataRequest on each call, whose params() are sent to the service and which
 * also goes to HandleErrorObserver.
 */
package com.welmenix.solnenia.presenter.index;

import android.content.Context;

import com.welmenix.solnenia.contract.index.CircleDataContract;
import com.welmenix.solnenia.entity.request.CircleDataRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.CircleData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

public class CircleDataPresenter extends BasePresenter implements CircleDataContract.Presenter {

    private CircleDataContract.View mView;

    public CircleDataPresenter(CircleDataContract.View view, Context context) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getCircleData() {
        // Each call gets a new request object, so nothing from an earlier call carries over.
        CircleDataRequest request = new CircleDataRequest();
        mService.getCircleData(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<List<CircleData>>>(mView,request) {
            @Override
            public void onSuccess(BaseResponse<List<CircleData>> response) {
                mView.onCircleDataSuccess(response.getData());
            }
        });
    }
}
