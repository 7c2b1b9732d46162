/*
 * Exposes two course-package queries. Each turns its request object into params with toParams and
 * hands the apiService call and the caller's observer to the inherited execute, with no local
 * processing of the response.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.entity.request.IdRequest;
import com.welmenix.solnenia.entity.request.ItemIdRequest;
import com.welmenix.solnenia.entity.response.CoursePackage;
import com.welmenix.solnenia.entity.response.LessonListResponse2;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;

public class CoursePackagePresenter extends HttpPresenter {

    public CoursePackagePresenter(Context context) {
        super(context);
    }

    /**
     * Takes an ItemIdRequest while getUserPackage takes an IdRequest, so the two calls are keyed
     * by different request types.
     */
    public void getUserQuestions(ItemIdRequest request, HandleErrorObserver<ApiResponse<LessonListResponse2>> observer) {
        execute(apiService.getUserQuestions(request.toParams()), observer);
    }

    public void getUserPackage(IdRequest request, HandleErrorObserver<ApiResponse<CoursePackage>> observer) {
        execute(apiService.getUserPackage(request.toParams()), observer);
    }
}
