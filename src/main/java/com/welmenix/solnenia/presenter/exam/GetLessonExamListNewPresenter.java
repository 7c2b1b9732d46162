/*
 * Loads a lesson's exam list through the service's getLessonExamListNew call and passes the list
 * to the view. The response payload is an ArrayList of LessonExamListData, which is forwarded
 * without filtering or copying here. The view, service and transformer come from PresenterWrapper.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetLessonExamListNewContract;
import com.welmenix.solnenia.entity.request.GetLessonExamListNewRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonExamListData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetLessonExamListNewPresenter extends PresenterWrapper<GetLessonExamListNewContract.View>
        implements GetLessonExamListNewContract.Presenter {

    public GetLessonExamListNewPresenter(GetLessonExamListNewContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getLessonExamListNew(GetLessonExamListNewRequest request){
        // The observer's generic type must match the list payload the service returns, or the
        // success override below will not line up.
        mService.getLessonExamListNew(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ArrayList<LessonExamListData>>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<LessonExamListData>> lessonExamListDataBaseResponse){
                // The list from getData() goes to the view as returned, so an empty list reaches
                // it unchanged.
                mView.getLessonExamListNewSuccess(lessonExamListDataBaseResponse.getData());
            }
        });
    }
}
