/*
 * Owns its own SchoolClassPresenter and asks it for the exam class list. On success it hides
 * loading and hands the list to the view. The request itself never travels with the call:
 * getExamClassList takes only the observer.
 */
package com.welmenix.solnenia.presenter.schoolclass;

import android.content.Context;

import com.welmenix.solnenia.contract.schoolclass.SchoolClassContract;
import com.welmenix.solnenia.entity.request.SchoolClassRequest;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.SchoolClassPresenter;

import java.util.ArrayList;

/**
 * Loads the user's classes through the class presenter; errors go to the view.
 */
public class SchoolClassPresenterImpl implements SchoolClassContract.SchoolClassPresenter {
    private final SchoolClassContract.SchoolClassView view;
    private final SchoolClassPresenter presenter;

    public SchoolClassPresenterImpl(SchoolClassContract.SchoolClassView view, Context context) {
        this.view = view;
        this.presenter = new SchoolClassPresenter(context);
    }

    @Override
    public void loadSchoolClasses(SchoolClassRequest request) {
        // The request reaches only HandleErrorObserver. None of its fields are sent to
        // getExamClassList.
        presenter.getExamClassList(new HandleErrorObserver<ApiResponse<ArrayList<ClassInfo>>>(view, request) {
            @Override
            public void onSuccess(ApiResponse<ArrayList<ClassInfo>> response) {
                // Loading is hidden before the list is delivered, and the list, possibly null, is
                // passed to the view unchanged.
                view.hideLoading();
                view.onSchoolClassesLoaded(response.getData());
            }
        });
    }
}
