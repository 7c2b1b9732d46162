/*
 * Loads the course list for a lesson screen. The view supplies the request whose params go to
 * getListCourse, and the list in the response data goes back to the view.
 */
package com.welmenix.solnenia.presenter.category;

import android.content.Context;

import com.welmenix.solnenia.contract.category.LessonContract;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonList;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.List;

public class LessonPresenter extends PresenterWrapper<LessonContract.View> implements LessonContract.Presenter {

    public LessonPresenter(LessonContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getLessonList() {
        // The view is asked for the lesson request twice, once for params and once for the
        // observer. Both uses match only if it returns the same request each time.
        mService.getListCourse(mView.getLessonRequest().params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<LessonList>>>(mView,mView.getLessonRequest()) {
                    @Override
                    public void onSuccess(BaseResponse<List<LessonList>> listBaseResponse) {
                        mView.onGetLessonSuccess(listBaseResponse.getData());
                    }
                });
    }
}
