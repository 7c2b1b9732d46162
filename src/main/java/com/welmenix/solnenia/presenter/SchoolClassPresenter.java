/*
 * Wraps the class, exam and homework endpoints of apiService. Each method turns its request object
 * into a parameter map with toParams, or uses the bare ParamsBuilder map when it has no request.
 * It then hands the service call and the caller's observer to the inherited execute, which
 * delivers the typed ApiResponse or an error. The class declares no fields of its own, so the
 * methods can be called in any order and repeatedly.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.entity.request.ClassPageRequest;
import com.welmenix.solnenia.entity.request.ClassRequest;
import com.welmenix.solnenia.entity.request.ClassUserRequest;
import com.welmenix.solnenia.entity.request.HomeworkRequest;
import com.welmenix.solnenia.entity.request.OvertimePageRequest;
import com.welmenix.solnenia.entity.request.OvertimeRequest;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.entity.response.ExamResult;
import com.welmenix.solnenia.entity.response.ExamAnswerDetail;
import com.welmenix.solnenia.entity.response.HomeworkResponse;
import com.welmenix.solnenia.entity.response.LessonList;
import com.welmenix.solnenia.entity.response.OvertimeCount;
import com.welmenix.solnenia.entity.response.PagedLessonResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;
import com.welmenix.solnenia.net.base.ParamsBuilder;

import java.util.ArrayList;
import java.util.Map;

public class SchoolClassPresenter extends HttpPresenter {

    public SchoolClassPresenter(Context context) {
        super(context);
    }


    /**
     * Yields an OvertimeCount, while getClassList below sends the paged OvertimePageRequest and
     * yields a LessonList.
     */
    public void getClassCount(OvertimeRequest request, HandleErrorObserver<ApiResponse<OvertimeCount>> observer) {
        Map<String, Object> params = request.toParams();
        execute(apiService.getClassCount(params), observer);
    }

    /**
     * Exams for one class arrive as an ArrayList of ExamResult inside the envelope.
     */
    public void getClassExamList(ClassRequest request, HandleErrorObserver<ApiResponse<ArrayList<ExamResult>>> observer) {
        Map<String, Object> params = request.toParams();
        execute(apiService.getClassExamList(params), observer);
    }

    public void getExamClassList(HandleErrorObserver<ApiResponse<ArrayList<ClassInfo>>> observer) {

        // Without a request object, only the base map from ParamsBuilder goes out.
        Map<String, Object> params = ParamsBuilder.createParams();

        execute(apiService.getExamClassList(params), observer);
    }
    public void getClassList(OvertimePageRequest request, HandleErrorObserver<ApiResponse<LessonList>> observer) {
        Map<String, Object> params = request.toParams();
        execute(apiService.getClassList(params), observer);
    }
    /**
     * Paged through ClassPageRequest; the page arrives as a PagedLessonResponse.
     */
    public void getGradeLearn(ClassPageRequest request, HandleErrorObserver<ApiResponse<PagedLessonResponse>> observer) {
        Map<String, Object> params = request.toParams();
        execute(apiService.getGradeLearn(params), observer);
    }
    /**
     * A single homework's answers come back as an ExamAnswerDetail, while getHomeworkList returns
     * the list as HomeworkResponse items.
     */
    public void getHomeworkInfo(HomeworkRequest request, HandleErrorObserver<ApiResponse<ExamAnswerDetail>> observer) {
        Map<String, Object> params = request.toParams();
        execute(apiService.getHomeworkInfo(params), observer);
    }
    public void getHomeworkList(ClassUserRequest request, HandleErrorObserver<ApiResponse<ArrayList<HomeworkResponse>>> observer) {
        Map<String, Object> params = request.toParams();
        execute(apiService.getHomeworkList(params), observer);
    }
}
