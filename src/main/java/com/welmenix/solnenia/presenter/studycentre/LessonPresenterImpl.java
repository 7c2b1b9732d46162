/*
 * Copies the page number from the list request into a PageNumRequest. It then runs
 * getStudyingLessons through HttpPresenter's execute. On success it hides loading and gives the
 * lesson list to the view.
 */
package com.welmenix.solnenia.presenter.studycentre;

import android.content.Context;

import com.welmenix.solnenia.contract.studycentre.LessonContract;
import com.welmenix.solnenia.entity.request.LessonListRequest;
import com.welmenix.solnenia.entity.request.PageNumRequest;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;

import java.util.List;

/**
 * Loads a page (12 lessons) of the user's recorded lessons still being studied
 * (v2/applesson/my_lesson_studying_new); errors go to the view.
 */
public class LessonPresenterImpl extends HttpPresenter implements LessonContract.LessonPresenter {
    private final LessonContract.LessonView view;

    public LessonPresenterImpl(LessonContract.LessonView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadLessons(LessonListRequest request) {
        // Only the page is carried over, so no other field of LessonListRequest is sent.
        PageNumRequest page = new PageNumRequest();
        // request.page is a String. A null or non-numeric value such as "two" throws
        // NumberFormatException here, before any call is made.
        page.page = Integer.parseInt(request.page);
        // The observer gets the original LessonListRequest, not the PageNumRequest that was
        // actually sent.
        execute(apiService.getStudyingLessons(page.toParams()), new HandleErrorObserver<ApiResponse<List<LiveDetailResponse>>>(view, request) {
            @Override
            public void onSuccess(ApiResponse<List<LiveDetailResponse>> response) {
                view.hideLoading();
                view.onLessonsLoaded(response.getData());
            }
        });
    }
}
