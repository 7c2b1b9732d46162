/*
 * Fetches live-class schedules by month and by time range. Each method passes its request's params
 * and the caller's observer to the inherited execute.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.entity.request.DateRangeRequest;
import com.welmenix.solnenia.entity.request.DateRequest;
import com.welmenix.solnenia.entity.response.LiveScheduleResponse;
import com.welmenix.solnenia.entity.response.SignInDates;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;

import java.util.ArrayList;

public class LivePresenter extends HttpPresenter {

    public LivePresenter(Context context) {
        super(context);
    }

    /**
     * The month query answers with SignInDates, while the range query returns an ArrayList of
     * LiveScheduleResponse.
     */
    public void getLiveByMonth(DateRequest request, HandleErrorObserver<ApiResponse<SignInDates>> observer) {
        execute(apiService.getLiveByMonth(request.toParams()), observer);
    }

    public void getLiveByTime(DateRangeRequest request, HandleErrorObserver<ApiResponse<ArrayList<LiveScheduleResponse>>> observer) {
        execute(apiService.getLiveByTime(request.toParams()), observer);
    }
}
