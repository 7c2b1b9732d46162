/*
 * Serves personal-centre requests: feedback, phone rebinding, school switching and joining,
 * collections, studying and online lessons, and message lists. Each method turns its request into
 * params with toParams and hands the apiService call and the caller's observer to the inherited
 * execute. No method touches shared state or changes the response.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.entity.request.ChangePhoneRequest;
import com.welmenix.solnenia.entity.request.EmptyRequest;
import com.welmenix.solnenia.entity.request.FeedbackRequest;
import com.welmenix.solnenia.entity.request.PageNumRequest;
import com.welmenix.solnenia.entity.request.PageRequest;
import com.welmenix.solnenia.entity.request.PageRequest2;
import com.welmenix.solnenia.entity.request.PhoneCodeRequest;
import com.welmenix.solnenia.entity.request.SchoolIdRequest;
import com.welmenix.solnenia.entity.request.SchoolRequest;
import com.welmenix.solnenia.entity.request.UserTypeListRequest;
import com.welmenix.solnenia.entity.response.SchoolInfo;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.entity.response.PhoneStatus;
import com.welmenix.solnenia.entity.response.SubjectStatus;
import com.welmenix.solnenia.entity.response.NoticePage;
import com.welmenix.solnenia.entity.response.PhoneVerify;
import com.welmenix.solnenia.entity.response.LessonWrapper;
import com.welmenix.solnenia.entity.response.StudentInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;

import java.util.ArrayList;
import java.util.List;

public class MePresenter extends HttpPresenter {

    public MePresenter(Context context) {
        super(context);
    }

    /**
     * The feedback call answers with a bare Integer payload rather than an entity.
     */
    public void addOpinion(FeedbackRequest request, HandleErrorObserver<ApiResponse<Integer>> observer) {
        execute(apiService.addOpinion(request.toParams()), observer);
    }

    /**
     * This returns a PhoneStatus and updateBindPhone returns a PhoneVerify. Neither is chained to
     * the other here, so the caller decides their order.
     */
    public void checkCanUpdateBindPhone(PhoneCodeRequest request, HandleErrorObserver<ApiResponse<PhoneStatus>> observer) {
        execute(apiService.checkCanUpdateBindPhone(request.toParams()), observer);
    }

    /**
     * Returns a SubjectStatus and, unlike refreshUserProfile in AccountPresenter, does not write
     * UserInfoManager, so stored school fields stay as they were.
     */
    public void changeSchool(SchoolRequest request, HandleErrorObserver<ApiResponse<SubjectStatus>> observer) {
        execute(apiService.changeSchool(request.toParams()), observer);
    }

    public void getCollectionList(UserTypeListRequest request, HandleErrorObserver<ApiResponse<List<LessonWrapper>>> observer) {
        execute(apiService.getCollectionList(request.toParams()), observer);
    }

    /**
     * Paging comes only from the PageNumRequest params.
     */
    public void getStudyingLessons(PageNumRequest request, HandleErrorObserver<ApiResponse<List<LiveDetailResponse>>> observer) {
        execute(apiService.getStudyingLessons(request.toParams()), observer);
    }

    /**
     * Even with no fields of its own, the EmptyRequest is still converted with toParams.
     */
    public void getMySchools(EmptyRequest request, HandleErrorObserver<ApiResponse<ArrayList<StudentInfo>>> observer) {
        execute(apiService.getMySchools(request.toParams()), observer);
    }

    public void getMyLineLessons(PageRequest2 request, HandleErrorObserver<ApiResponse<List<LiveDetailResponse>>> observer) {
        // Returns the same element type, LiveDetailResponse, as getStudyingLessons.
        execute(apiService.getMyLineLessons(request.toParams()), observer);
    }
    //我的消息列表
    public void getMessages(PageRequest request, HandleErrorObserver<ApiResponse<NoticePage>> observer) {
        execute(apiService.getMessages(request.toParams()), observer);
    }

    //我的通知列表
    public void getSystemMessages(PageRequest request, HandleErrorObserver<ApiResponse<NoticePage>> observer) {
        // Uses the same PageRequest and NoticePage result as getMessages, differing only in the
        // apiService endpoint.
        execute(apiService.getSystemMessages(request.toParams()), observer);
    }

    /**
     * Joining returns one SchoolInfo, while getMySchools lists StudentInfo entries.
     */
    public void joinSchools(SchoolIdRequest request, HandleErrorObserver<ApiResponse<SchoolInfo>> observer) {
        execute(apiService.joinSchools(request.toParams()), observer);
    }

    public void updateBindPhone(ChangePhoneRequest request, HandleErrorObserver<ApiResponse<PhoneVerify>> observer) {
        execute(apiService.updateBindPhone(request.toParams()), observer);
    }

}
