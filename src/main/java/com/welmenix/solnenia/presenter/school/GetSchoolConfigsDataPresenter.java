/*
 * Fetches school configuration through the service and transformer inherited from
 * PresenterWrapper. Instead of calling back the view, it stores the result in static GlobalData
 * fields. It then posts a RefreshSchoolConfigsEvent on the default EventBus so that subscribers
 * reread those fields.
 */
package com.welmenix.solnenia.presenter.school;

import android.content.Context;

import com.welmenix.solnenia.GlobalData;
import com.welmenix.solnenia.contract.school.GetSchoolConfigsDataContract;
import com.welmenix.solnenia.entity.event.RefreshSchoolConfigsEvent;
import com.welmenix.solnenia.entity.request.GetSchoolConfigsRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.SchoolConfigsData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import org.greenrobot.eventbus.EventBus;

public class GetSchoolConfigsDataPresenter extends PresenterWrapper<GetSchoolConfigsDataContract.View> implements GetSchoolConfigsDataContract.Presenter{
    public GetSchoolConfigsDataPresenter(GetSchoolConfigsDataContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getSchoolConfigsData(GetSchoolConfigsRequest request) {
        mService.getSchoolConfigs(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<SchoolConfigsData>>(mView,request) {
                    @Override
                    public void onSuccess(BaseResponse<SchoolConfigsData> response) {
                        SchoolConfigsData data = response.getData();
                        // A missing payload resets the stored qq value to an empty string rather
                        // than keeping an older one.
                        if (data == null) {
                            GlobalData.schoolQQ = "";
                            GlobalData.showExamPlan = false;
                        } else {
                            // had_kw maps to true only when it equals 1, so values such as 0 or 2
                            // give false.
                            GlobalData.showExamPlan = data.had_kw == 1;
                            GlobalData.schoolQQ = data.qq;
                        }
                        // The exam plan is always hidden, whatever the server sends
                        GlobalData.showExamPlan = false;
                        // The event is posted last so that subscribers see the GlobalData values
                        // already written above.
                        EventBus.getDefault().post(new RefreshSchoolConfigsEvent());
                    }
                });
    }
}
