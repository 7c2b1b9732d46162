package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.entity.request.AnswerListRequest;
import com.welmenix.solnenia.entity.request.AnswerRequest;
import com.welmenix.solnenia.entity.request.ExerciseRequest;
import com.welmenix.solnenia.entity.request.QuestionRequest;
import com.welmenix.solnenia.entity.response.BankChapters;
import com.welmenix.solnenia.entity.response.ExerciseBatch;
import com.welmenix.solnenia.entity.response.ExerciseItems;
import com.welmenix.solnenia.entity.response.ExamListResponse;
import com.welmenix.solnenia.entity.response.ExerciseRecordPageResponse;
import com.welmenix.solnenia.entity.response.ExerciseResponse;
import com.welmenix.solnenia.entity.response.ExerciseSubmission;
import com.welmenix.solnenia.entity.response.ExamWrapper;
import com.welmenix.solnenia.entity.response.IdResponse;
import com.welmenix.solnenia.entity.response.ItemPage;
import com.welmenix.solnenia.entity.response.ResultResponse;
import com.welmenix.solnenia.entity.response.ResultResponse2;
import com.welmenix.solnenia.entity.response.WrongQuestionList;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;

/**
 * Practice calls. Unlike most presenters, several methods here pass raw ids and strings straight
 * to apiService instead of a request's params.
 */
public class ExercisePresenter extends HttpPresenter {

    public ExercisePresenter(Context context) {
        super(context);
    }

    public void submitExerciseFavorites(QuestionRequest request, HandleErrorObserver<ApiResponse<ResultResponse2>> observer) {
        execute(apiService.submitExerciseFavorites(request.toParams()), observer);
    }

    public void getExerciseErrors(String lid, int bankId, HandleErrorObserver<ApiResponse<ExerciseItems>> observer) {
        // lid and bankId are forwarded unchecked, so any value, including zero or a negative
        // id, reaches the server as is.
        execute(apiService.getExerciseErrors(lid, bankId), observer);
    }

    public void getErrorBanks(String lid, HandleErrorObserver<ApiResponse<WrongQuestionList>> observer) {
        // This method and getFavBanks take the lesson id as a String, while getExamById,
        // getExamRecordById and startExam take an int id.
        execute(apiService.getErrorBanks(lid), observer);
    }

    public void getExerciseFavorites(String lid, int bankId, HandleErrorObserver<ApiResponse<ExerciseBatch>> observer) {
        // lid and bankId are sent as separate arguments, not wrapped in a request object.
        execute(apiService.getExerciseFavorites(lid, bankId), observer);
    }

    public void getFavBanks(String lid, HandleErrorObserver<ApiResponse<ItemPage>> observer) {
        execute(apiService.getFavBanks(lid), observer);
    }

    public void getExamById(int examId, HandleErrorObserver<ApiResponse<ExamWrapper>> observer) {
        execute(apiService.getExamById(examId), observer);
    }

    public void getExamRecordById(int recordId, HandleErrorObserver<ApiResponse<ExerciseSubmission>> observer) {
        execute(apiService.getExamRecordById(recordId), observer);
    }

    public void startExam(int examId, HandleErrorObserver<ApiResponse<ExerciseSubmission>> observer) {
        execute(apiService.startExam(examId), observer);
    }

    public void getExams(HandleErrorObserver<ApiResponse<ExamListResponse>> observer) {
        execute(apiService.getExams(), observer);
    }

    public void getRecords(int page, HandleErrorObserver<ApiResponse<ExerciseRecordPageResponse>> observer) {
        // The page size is fixed at 12 for every call. Only the page comes from the caller, so any
        // change to this size changes every list that pages through records.
        execute(apiService.getRecords(page, 12), observer);
    }

    public void finishExam(int examId, AnswerListRequest request, HandleErrorObserver<ApiResponse<IdResponse>> observer) {
        // examId is passed beside the request params rather than inside them.
        execute(apiService.finishExam(examId, request.toParams()), observer);
    }

    public void getExerciseBanks(String lid, HandleErrorObserver<ApiResponse<ItemPage>> observer) {
        execute(apiService.getExerciseBanks(lid), observer);
    }

    public void startExercise(ExerciseRequest request, HandleErrorObserver<ApiResponse<ExerciseResponse>> observer) {
        execute(apiService.startExercise(request.toParams()), observer);
    }

    public void submitExercise(AnswerRequest request, HandleErrorObserver<ApiResponse<ResultResponse>> observer) {
        execute(apiService.submitExercise(request.toParams()), observer);
    }

    public void getExerciseChapters(int bankId, HandleErrorObserver<ApiResponse<BankChapters>> observer) {
        // The bank id is an int, while getExerciseBanks takes the lesson id as a String.
        execute(apiService.getExerciseChapters(bankId), observer);
    }

}
