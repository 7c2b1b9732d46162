/*
 * Fetches a list of e-books for a view. The caller's GetEBooksRequest becomes parameters for the
 * service's getEbooks call, which runs through the shared transformer. The ArrayList from a
 * successful response goes to getEBooksSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.GetEBooksContract;
import com.welmenix.solnenia.entity.request.GetEBooksRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.EBookData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetEbooksPresenter  extends PresenterWrapper<GetEBooksContract.View> implements GetEBooksContract.Presenter{
    public GetEbooksPresenter(GetEBooksContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void getEBooks(GetEBooksRequest request) {
        mService.getEbooks(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ArrayList<EBookData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<EBookData>> result) {
                        // The list is passed as returned by getData, with no empty or null check
                        // here.
                        mView.getEBooksSuccess(result.getData());
                    }
                });
    }
}
