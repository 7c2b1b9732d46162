/*
 * Fetches the profession lesson list with no parameters and passes the list payload to the view's
 * onSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.ProfessionContract;
import com.welmenix.solnenia.entity.Lesson;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.List;

public class ProfessionPresenter extends PresenterWrapper<ProfessionContract.View> implements ProfessionContract.Presenter {


    public ProfessionPresenter(ProfessionContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getProfessionList() {
        // When the view reports a refresh, no loading indicator is shown; otherwise one is shown
        // before the request.
        if (!mView.isRefresh())
            mView.showLoading();
        mService.getProfessonList()
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<Lesson>>>(mView, mView.getRequest()) {


                    @Override
                    public void onSuccess(BaseResponse<List<Lesson>> data) {
                        mView.onSuccess(data.getData());
                    }
                });
    }
}
