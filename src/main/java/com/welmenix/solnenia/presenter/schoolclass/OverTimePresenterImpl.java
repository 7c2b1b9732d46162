/*
 * Wraps a SchoolClassPresenter created for the given context and passes the request to its
 * getClassCount. The answer's data goes to the view. Unlike most of these presenters, it extends
 * no base class and holds no service itself.
 */
package com.welmenix.solnenia.presenter.schoolclass;

import android.content.Context;

import com.welmenix.solnenia.contract.schoolclass.OverTimeContract;
import com.welmenix.solnenia.entity.request.OvertimeRequest;
import com.welmenix.solnenia.entity.response.OvertimeCount;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.SchoolClassPresenter;

/**
 * Loads how many of the user's classes have ended; errors go to the view.
 */
public class OverTimePresenterImpl implements OverTimeContract.OverTimePresenter {
    private final OverTimeContract.OverTimeView view;
    private final SchoolClassPresenter presenter;

    public OverTimePresenterImpl(OverTimeContract.OverTimeView view, Context context) {
        this.view = view;
        // A new SchoolClassPresenter is made for each instance of this presenter, so presenters
        // are not shared.
        this.presenter = new SchoolClassPresenter(context);
    }

    @Override
    public void loadOverTimeCount(OvertimeRequest request) {
        // The request is given both to getClassCount and to the observer, and the count's data is
        // handed to the view as is.
        presenter.getClassCount(request, new HandleErrorObserver<ApiResponse<OvertimeCount>>(view, request) {
            @Override
            public void onSuccess(ApiResponse<OvertimeCount> response) {
                view.onOverTimeCountLoaded(response.getData());
            }
        });
    }
}
