/*
 * Wraps the exercise and answer-card endpoints of apiService. Each method converts its own request
 * class to a map with toParams, then passes the service call with the caller's observer to the
 * inherited execute. No method touches shared state. Of the seven methods, finishAnswer is the
 * only one typed with a raw ApiResponse; the others fetch an answer card, progress, an exercise
 * list or one ExerciseGroup.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.entity.request.LessonRequest;
import com.welmenix.solnenia.entity.request.LessonStatusRequest;
import com.welmenix.solnenia.entity.request.SubmitAnswersRequest;
import com.welmenix.solnenia.entity.request.VideoLessonRecordRequest;
import com.welmenix.solnenia.entity.request.VideoLessonRequest;
import com.welmenix.solnenia.entity.request.VideoProgressRequest;
import com.welmenix.solnenia.entity.request.VideoStatusRequest;
import com.welmenix.solnenia.entity.response.AnswerCardResponse;
import com.welmenix.solnenia.entity.response.ExerciseEntry;
import com.welmenix.solnenia.entity.response.ExerciseGroup;
import com.welmenix.solnenia.entity.response.ProgressSummary;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;

import java.util.List;
import java.util.Map;

public class TestPresenter extends HttpPresenter {
    public TestPresenter(Context context) {
        super(context);
    }

    /**
     * The answer card for the given VideoStatusRequest comes back as an AnswerCardResponse.
     */
    public void getAnswerCard(VideoStatusRequest request, HandleErrorObserver<ApiResponse<AnswerCardResponse>> observer) {
        Map<String, Object> params = request.toParams();
        execute(this.apiService.getAnswerCard(params), observer);
    }

    /**
     * The observer is typed with a raw ApiResponse, so any payload reaches it without a declared
     * data type.
     */
    public void finishAnswer(SubmitAnswersRequest request, HandleErrorObserver<ApiResponse> observer) {
        Map<String, Object> params = request.toParams();
        execute(this.apiService.finishAnswer(params), observer);
    }

    /**
     * A LessonRequest goes in, and one ProgressSummary comes out rather than a list.
     */
    public void getCenterExerciseList(LessonRequest request, HandleErrorObserver<ApiResponse<ProgressSummary>> observer) {
        Map<String, Object> params = request.toParams();
        execute(this.apiService.getCenterExerciseList(params), observer);
    }

    /**
     * getExerciseAnalysis, getExerciseContent and getExerciseErrorAnalysis all yield ExerciseGroup but
     * take different request classes.
     */
    public void getExerciseAnalysis(VideoLessonRecordRequest request, HandleErrorObserver<ApiResponse<ExerciseGroup>> observer) {
        Map<String, Object> params = request.toParams();
        execute(this.apiService.getExerciseAnalysis(params), observer);
    }

    /**
     * Gives the same ExerciseGroup result type as getExerciseAnalysis, driven by a
     * VideoProgressRequest instead.
     */
    public void getExerciseContent(VideoProgressRequest request, HandleErrorObserver<ApiResponse<ExerciseGroup>> observer) {
        Map<String, Object> params = request.toParams();
        execute(this.apiService.getExerciseContent(params), observer);
    }

    /**
     * Also yields an ExerciseGroup, here keyed by a VideoLessonRequest.
     */
    public void getExerciseErrorAnalysis(VideoLessonRequest request, HandleErrorObserver<ApiResponse<ExerciseGroup>> observer) {
        Map<String, Object> params = request.toParams();
        execute(this.apiService.getExerciseErrorAnalysis(params), observer);
    }

    /**
     * Returns a plain List of ExerciseEntry, unlike the ArrayList types used elsewhere in these
     * presenters.
     */
    public void getExerciseList(LessonStatusRequest request, HandleErrorObserver<ApiResponse<List<ExerciseEntry>>> observer) {
        Map<String, Object> params = request.toParams();
        execute(this.apiService.getExerciseList(params), observer);
    }
}
