/*
 * Wraps the study-centre endpoints of apiService: home data, lesson lists and categories, banners,
 * live content and tips. Methods that take a request object send its toParams map, and the three
 * without one send the bare ParamsBuilder map. Each passes the service call and the observer to
 * the inherited execute. The class declares no fields, so calls are independent of each other.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.entity.request.CtypeRequest;
import com.welmenix.solnenia.entity.request.PageSizeRequest;
import com.welmenix.solnenia.entity.request.RecommendRequest;
import com.welmenix.solnenia.entity.request.TypeSortRequest;
import com.welmenix.solnenia.entity.response.CategoryResponse;
import com.welmenix.solnenia.entity.response.CoverResponse;
import com.welmenix.solnenia.entity.response.HomeContentResponse;
import com.welmenix.solnenia.entity.response.HomeData;
import com.welmenix.solnenia.entity.response.HomeStatus;
import com.welmenix.solnenia.entity.response.PagedDataResponse;
import com.welmenix.solnenia.entity.response.PagedResultResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;
import com.welmenix.solnenia.net.base.ParamsBuilder;

import java.util.ArrayList;
import java.util.Map;

public class StudyCentrePresenter extends HttpPresenter {
    public StudyCentrePresenter(Context context) {
        super(context);
    }

    /**
     * A PageSizeRequest drives the home index, which is answered with HomeData.
     */
    public void getHomeIndex(PageSizeRequest request, HandleErrorObserver<ApiResponse<HomeData>> observer) {
        Map<String, Object> params = request.toParams();
        execute(this.apiService.getHomeIndex(params), observer);
    }

    /**
     * Lessons selected by the CtypeRequest arrive paged as a PagedDataResponse.
     */
    public void getHomeLesson(CtypeRequest request, HandleErrorObserver<ApiResponse<PagedDataResponse>> observer) {
        Map<String, Object> params = request.toParams();
        execute(this.apiService.getHomeLesson(params), observer);
    }

    /**
     * Categories come back as one CategoryResponse, not as a list.
     */
    public void getLessonTypes(RecommendRequest request, HandleErrorObserver<ApiResponse<CategoryResponse>> observer) {
        Map<String, Object> params = request.toParams();
        execute(this.apiService.getLessonTypes(params), observer);
    }

    public void getSchoolBanners(HandleErrorObserver<ApiResponse<ArrayList<CoverResponse>>> observer) {

        // Banners need no input, so only the base parameters are sent, and an ArrayList of
        // CoverResponse is returned.
        Map<String, Object> params = ParamsBuilder.createParams();

        execute(this.apiService.getSchoolBanners(params), observer);
    }

    /**
     * Results for the TypeSortRequest arrive paged as a PagedResultResponse.
     */
    public void getSchoolLessons(TypeSortRequest request, HandleErrorObserver<ApiResponse<PagedResultResponse>> observer) {
        Map<String, Object> params = request.toParams();
        execute(this.apiService.getSchoolLessons(params), observer);
    }

    public void getSchoolLives(HandleErrorObserver<ApiResponse<HomeContentResponse>> observer) {

        // Base parameters only; the observer receives a HomeContentResponse.
        Map<String, Object> params = ParamsBuilder.createParams();
        execute(this.apiService.getSchoolLives(params), observer);
    }

    public void getTips(HandleErrorObserver<ApiResponse<HomeStatus>> observer) {

        // Base parameters only; the observer receives a HomeStatus.
        Map<String, Object> params = ParamsBuilder.createParams();
        execute(this.apiService.getTips(params), observer);
    }
}
