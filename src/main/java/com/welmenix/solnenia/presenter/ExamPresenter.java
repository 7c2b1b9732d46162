/*
 * Groups exam and question-practice calls: collecting questions, submitting answers and exams, and
 * fetching content, error lists, rankings, records and knowledge statistics. Every method converts
 * its typed request into params with toParams, calls the matching apiService method and hands that
 * call with the caller's observer to the inherited execute. No method reads or changes shared
 * state or transforms the response, so each observer receives the server payload in its declared
 * type.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.entity.request.ExamDetailRequest;
import com.welmenix.solnenia.entity.request.ExamCountRequest;
import com.welmenix.solnenia.entity.request.ExamIdRequest;
import com.welmenix.solnenia.entity.request.ExamRequest;
import com.welmenix.solnenia.entity.request.ExamScoreRequest;
import com.welmenix.solnenia.entity.request.ExamStartRequest;
import com.welmenix.solnenia.entity.request.LessonPageRequest;
import com.welmenix.solnenia.entity.request.LessonSchoolRequest;
import com.welmenix.solnenia.entity.request.LessonTypeRequest;
import com.welmenix.solnenia.entity.request.LessonTypeRequest2;
import com.welmenix.solnenia.entity.request.PagedRequest;
import com.welmenix.solnenia.entity.request.QuestionStatusRequest;
import com.welmenix.solnenia.entity.request.RecordStatusRequest;
import com.welmenix.solnenia.entity.request.SubmitAnswerRequest;
import com.welmenix.solnenia.entity.request.AnswerRequest2;
import com.welmenix.solnenia.entity.response.CategoryTimeRecord;
import com.welmenix.solnenia.entity.response.ExamDetail;
import com.welmenix.solnenia.entity.response.ApiResult;
import com.welmenix.solnenia.entity.response.ChapterListResponse;
import com.welmenix.solnenia.entity.response.ExerciseStatistics;
import com.welmenix.solnenia.entity.response.StatusResponse;
import com.welmenix.solnenia.entity.response.RecordStatus;
import com.welmenix.solnenia.entity.response.RankResponse;
import com.welmenix.solnenia.entity.response.ExamSummaryResponse;
import com.welmenix.solnenia.entity.response.ExamRecordResponse;
import com.welmenix.solnenia.entity.response.RecordListResponse;
import com.welmenix.solnenia.entity.response.QuestionItem;
import com.welmenix.solnenia.entity.response.ExamSummary;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;

import java.util.ArrayList;

public class ExamPresenter extends HttpPresenter {

    public ExamPresenter(Context context) {
        super(context);
    }

    public void doCollect(QuestionStatusRequest request, HandleErrorObserver<ApiResponse<StatusResponse>> observer) {
        // The result type is StatusResponse, which matches the status comment above.
        execute(apiService.doCollect(request.toParams()), observer);
    }

    public void submitExam(SubmitAnswerRequest request, HandleErrorObserver<ApiResponse<RecordStatus>> observer) {
        // This call shares its comment with getExamRecord. This one returns a single
        // RecordStatus, and that one returns a RecordListResponse.
        execute(apiService.submitExam(request.toParams()), observer);
    }

    /**
     * Takes a LessonTypeRequest, while getLessonExamList takes a LessonTypeRequest2, so the two
     * requests are not interchangeable.
     */
    public void getErrorCount(LessonTypeRequest request, HandleErrorObserver<ApiResponse<ExerciseStatistics>> observer) {
        execute(apiService.getErrorCount(request.toParams()), observer);
    }

    /**
     * Content for one exam is requested with an ExamIdRequest and delivered as a
     * ChapterListResponse.
     */
    public void getExamContent(ExamIdRequest request, HandleErrorObserver<ApiResponse<ChapterListResponse>> observer) {
        execute(apiService.getExamContent(request.toParams()), observer);
    }

    public void getExamDemand(ExamDetailRequest request, HandleErrorObserver<ApiResponse<ApiResult>> observer) {
        execute(apiService.getExamDemand(request.toParams()), observer);
    }

    public void getExamErrors(RecordStatusRequest request, HandleErrorObserver<ApiResponse<ExamDetail>> observer) {
        // This call shares its comment with reformQuestions. This one returns one ExamDetail, and
        // that one returns a list of QuestionItem.
        execute(apiService.getExamErrors(request.toParams()), observer);
    }

    public void getExamKnowledge(ExamCountRequest request, HandleErrorObserver<ApiResponse<CategoryTimeRecord>> observer) {
        execute(apiService.getExamKnowledge(request.toParams()), observer);
    }

    //考试历史榜
    public void getExamRank(ExamScoreRequest request, HandleErrorObserver<ApiResponse<RankResponse>> observer) {
        execute(apiService.getExamRank(request.toParams()), observer);
    }

    //获取答题记录
    public void getExamRecord(final ExamStartRequest request, HandleErrorObserver<ApiResponse<RecordListResponse>> observer) {
        execute(apiService.getExamRecord(request.toParams()), observer);
    }

    /**
     * Lists exams as an ArrayList of ExamSummaryResponse. getQuestionErrors returns ExamSummary
     * instead, a different element type, so the two lists need separate handling.
     */
    public void getLessonExamList(LessonTypeRequest2 request, HandleErrorObserver<ApiResponse<ArrayList<ExamSummaryResponse>>> observer) {
        execute(apiService.getLessonExamList(request.toParams()), observer);
    }

    /**
     * Records come back as an ArrayList of ExamRecordResponse, separate from the
     * RecordListResponse that getExamRecord returns.
     */
    public void getLessonRecords(LessonSchoolRequest request, HandleErrorObserver<ApiResponse<ArrayList<ExamRecordResponse>>> observer) {
        execute(apiService.getLessonRecords(request.toParams()), observer);
    }

    public void getCollectList(PagedRequest request, HandleErrorObserver<ApiResponse<ArrayList<QuestionItem>>> observer) {
        // Returns the same element type, QuestionItem, as reformQuestions, so both lists can feed
        // the same item handling.
        execute(apiService.getCollectList(request.toParams()), observer);
    }

    /**
     * Paging values travel inside the LessonPageRequest params rather than as separate arguments.
     */
    public void getQuestionErrors(LessonPageRequest request, HandleErrorObserver<ApiResponse<ArrayList<ExamSummary>>> observer) {
        execute(apiService.getQuestionErrors(request.toParams()), observer);
    }

    /**
     * The ExamRequest params decide which questions the server returns; the list reaches the
     * observer without reordering or filtering here.
     */
    public void reformQuestions(ExamRequest request, HandleErrorObserver<ApiResponse<ArrayList<QuestionItem>>> observer) {
        execute(apiService.reformQuestions(request.toParams()), observer);
    }

    /**
     * Submits through an AnswerRequest2 and yields a single QuestionItem, whereas submitExam takes
     * a SubmitAnswerRequest and yields a RecordStatus.
     */
    public void submitQuestion(AnswerRequest2 request, HandleErrorObserver<ApiResponse<QuestionItem>> observer) {
        execute(apiService.submitQuestion(request.toParams()), observer);
    }
}
