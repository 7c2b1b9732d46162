/*
 * Sends the given PageNumRequest's params unchanged to getMyLineLessons through HttpPresenter's
 * execute. On success it hides loading and passes the list of live lessons to the view.
 */
package com.welmenix.solnenia.presenter.studycentre;

import android.content.Context;

import com.welmenix.solnenia.contract.studycentre.LiveContract;
import com.welmenix.solnenia.entity.request.PageNumRequest;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;

import java.util.List;

/**
 * Loads a page (12 lessons) of the user's live lessons, the next to start first
 * (v2/applesson/my_line_new); errors go to the view.
 */
public class LivePresenterImpl extends HttpPresenter implements LiveContract.LivePresenter {
    private final LiveContract.LiveView view;

    public LivePresenterImpl(LiveContract.LiveView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadLives(PageNumRequest request) {
        // The same request object supplies the params and is also handed to the observer, so
        // paging is left entirely to the caller.
        execute(apiService.getMyLineLessons(request.toParams()), new HandleErrorObserver<ApiResponse<List<LiveDetailResponse>>>(view, request) {
            @Override
            public void onSuccess(ApiResponse<List<LiveDetailResponse>> response) {
                view.hideLoading();
                // The list is handed over as the server returned it, with no null or empty check.
                view.onLivesLoaded(response.getData());
            }
        });
    }
}
