/*
 * Wraps lesson and course queries: categories, lesson lists and details, purchase and live status,
 * collections, view history, e-books, teacher pages, video chapters, trial images and search. Most
 * methods pass request.toParams() to the matching apiService method. getAllTypes, getLessonList
 * and getUserStat send ParamsBuilder.createParams() instead, and getTrialImage passes three
 * strings. Each call goes with the caller's observer to the inherited execute, and no method keeps
 * state or changes the response.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.entity.request.CourseListRequest;
import com.welmenix.solnenia.entity.request.LessonCountRequest;
import com.welmenix.solnenia.entity.request.LessonDetailRequest;
import com.welmenix.solnenia.entity.request.LessonInfoRequest;
import com.welmenix.solnenia.entity.request.LessonQueryRequest;
import com.welmenix.solnenia.entity.request.LessonQueryRequest2;
import com.welmenix.solnenia.entity.request.LessonRequest2;
import com.welmenix.solnenia.entity.request.SearchRequest;
import com.welmenix.solnenia.entity.request.SlideTypeRequest;
import com.welmenix.solnenia.entity.request.TeacherIdRequest;
import com.welmenix.solnenia.entity.request.TypeLessonRequest;
import com.welmenix.solnenia.entity.request.TypeListRequest;
import com.welmenix.solnenia.entity.request.TypedPageRequest;
import com.welmenix.solnenia.entity.request.VideoSlideRequest;
import com.welmenix.solnenia.entity.response.CourseSummary;
import com.welmenix.solnenia.entity.response.CourseDetailResponse;
import com.welmenix.solnenia.entity.response.BuyLiveInfo;
import com.welmenix.solnenia.entity.response.CourseInfo;
import com.welmenix.solnenia.entity.response.TeacherDetail;
import com.welmenix.solnenia.entity.response.LearnCounts;
import com.welmenix.solnenia.entity.response.ImageInfo;
import com.welmenix.solnenia.entity.response.StatusCheck;
import com.welmenix.solnenia.entity.response.StatusResult;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.welmenix.solnenia.entity.response.VideoChapter;
import com.welmenix.solnenia.entity.response.FileResource;
import com.welmenix.solnenia.entity.response.LessonListWrapper;
import com.welmenix.solnenia.entity.response.SumDataResponse;
import com.welmenix.solnenia.entity.response.LessonPageResponse;
import com.welmenix.solnenia.entity.response.CountResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;
import com.welmenix.solnenia.net.base.ParamsBuilder;

import app.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class LessonPresenter extends HttpPresenter {

    public LessonPresenter(Context context) {
        super(context);
    }

    /**
     * The observer is typed with a raw ApiResponse, so no payload type is declared for this call.
     */
    public void recordViewHistory(VideoSlideRequest request, HandleErrorObserver<ApiResponse> observer) {
        execute(apiService.recordViewHistory(request.toParams()), observer);
    }

    /**
     * One call returns both purchase and live information as a BuyLiveInfo.
     */
    public void checkBuyAndLive(LessonDetailRequest request, HandleErrorObserver<ApiResponse<BuyLiveInfo>> observer) {
        execute(apiService.checkBuyAndLive(request.toParams()), observer);
    }

    /**
     * This reads collection state as a StatusResult, while submitCollect changes it and answers
     * with a StatusCheck, so callers handle two different response types.
     */
    public void checkCollection(LessonQueryRequest request, HandleErrorObserver<ApiResponse<StatusResult>> observer) {
        execute(apiService.checkCollection(request.toParams()), observer);
    }

    public void submitCollect(TypeLessonRequest request, HandleErrorObserver<ApiResponse<StatusCheck>> observer) {
        // Only the request's params are sent.
        execute(apiService.submitCollect(request.toParams()), observer);
    }

    public void getAllTypes(HandleErrorObserver<ApiResponse<List<TreeNode>>> observer) {
        // Sends only the default params from ParamsBuilder.createParams; the result is a List of
        // TreeNode.
        execute(apiService.getAllTypes(ParamsBuilder.createParams()), observer);
    }

    /**
     * E-books are selected by the SlideTypeRequest params and returned as FileResource entries.
     */
    public void getEbooks(SlideTypeRequest request, HandleErrorObserver<ApiResponse<ArrayList<FileResource>>> observer) {
        execute(apiService.getEbooks(request.toParams()), observer);
    }

    public void getExamLesson(LessonCountRequest request, HandleErrorObserver<ApiResponse<CountResponse>> observer) {
        execute(apiService.getExamLesson(request.toParams()), observer);
    }

    public void getLessonList(HandleErrorObserver<ApiResponse<ArrayList<CourseSummary>>> observer) {
        // Also sends only default params, so the returned CourseSummary list depends on no caller
        // input.
        execute(apiService.getLessonList(ParamsBuilder.createParams()), observer);
    }

    public void getLessonDetail(LessonQueryRequest2 request, HandleErrorObserver<ApiResponse<CourseDetailResponse>> observer) {
        execute(apiService.getLessonDetail(request.toParams()), observer);
    }

    /**
     * The lessons arrive inside a LessonListWrapper rather than as a bare list.
     */
    public void getRecommendedLessons(TypeListRequest request, HandleErrorObserver<ApiResponse<LessonListWrapper>> observer) {
        execute(apiService.getRecommendedLessons(request.toParams()), observer);
    }

    public void getUserStat(HandleErrorObserver<ApiResponse<LearnCounts>> observer) {
        // Like getAllTypes, this sends default params only.
        execute(apiService.getUserStat(ParamsBuilder.createParams()), observer);
    }

    /**
     * Returns a List of CourseInfo, while getLessonList returns an ArrayList of CourseSummary.
     */
    public void getCourseList(CourseListRequest request, HandleErrorObserver<ApiResponse<List<CourseInfo>>> observer) {
        execute(apiService.getCourseList(request.toParams()), observer);
    }

    /**
     * Live details come back as an ArrayList of VideoInfo for the LessonRequest2 params.
     */
    public void getLiveDetailList(LessonRequest2 request, HandleErrorObserver<ApiResponse<ArrayList<VideoInfo>>> observer) {
        execute(apiService.getLiveDetailList(request.toParams()), observer);
    }

    /**
     * Paging and type travel in the TypedPageRequest params; the page arrives as a
     * LessonPageResponse.
     */
    public void getMyLessons(TypedPageRequest request, HandleErrorObserver<ApiResponse<LessonPageResponse>> observer) {
        execute(apiService.getMyLessons(request.toParams()), observer);
    }

    //教师主页
    public void getTeacherDetail(TeacherIdRequest request, HandleErrorObserver<ApiResponse<TeacherDetail>> observer) {
        execute(apiService.getTeacherDetail(request.toParams()), observer);
    }

    public void getTrialImage(String lid, String uid, String sid, HandleErrorObserver<ApiResponse<ImageInfo>> observer) {
        // All three arguments are Strings passed by position. Swapping lid, uid and sid
        // would still compile, so their order must match apiService.getTrialImage.
        execute(apiService.getTrialImage(lid, uid, sid), observer);
    }

    /**
     * Chapters come back as an ArrayList of VideoChapter for the LessonInfoRequest params.
     */
    public void getVideoChapters(LessonInfoRequest request, HandleErrorObserver<ApiResponse<ArrayList<VideoChapter>>> observer) {
        execute(apiService.getVideoChapters(request.toParams()), observer);
    }

    /**
     * Search results arrive as one SumDataResponse built from the SearchRequest params.
     */
    public void searchCourses(SearchRequest request, HandleErrorObserver<ApiResponse<SumDataResponse>> observer) {
        execute(apiService.searchCourses(request.toParams()), observer);
    }

}
