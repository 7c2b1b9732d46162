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

    //获取单次答题总结信息
    public void loadExerciseDetail(QuestionRequest request, HandleErrorObserver<ApiResponse<ResultResponse2>> observer) {
        execute(apiService.submitExerciseFavorites(request.toParams()), observer);
    }

    //练习分类
    public void loadExerciseByType(String major, int chapter_id, HandleErrorObserver<ApiResponse<ExerciseItems>> observer) {
        // major and chapter_id are forwarded unchecked, so any value, including zero or a negative
        // id, reaches the server as is.
        execute(apiService.getExerciseErrors(major, chapter_id), observer);
    }

    //更多模拟练习
    public void loadExerciseSummary(String examId, HandleErrorObserver<ApiResponse<WrongQuestionList>> observer) {
        // This method and loadExerciseTags take examId as a String, while loadExerciseOptions,
        // Hints and Comments take an int.
        execute(apiService.getErrorBanks(examId), observer);
    }

    //更多练习答案
    public void loadExerciseAnswer(String tag, int type, HandleErrorObserver<ApiResponse<ExerciseBatch>> observer) {
        // tag and type are sent as separate arguments, not wrapped in a request object.
        execute(apiService.getExerciseFavorites(tag, type), observer);
    }

    //更多模拟练习
    public void loadExerciseTags(String examId, HandleErrorObserver<ApiResponse<ItemPage>> observer) {
        execute(apiService.getFavBanks(examId), observer);
    }

    //获取试题选项
    public void loadExerciseOptions(int examId, HandleErrorObserver<ApiResponse<ExamWrapper>> observer) {
        execute(apiService.getExamById(examId), observer);
    }

    //习题详情提示
    public void loadExerciseHints(int examId, HandleErrorObserver<ApiResponse<ExerciseSubmission>> observer) {
        execute(apiService.getExamRecordById(examId), observer);
    }

    //习题详情评论
    public void loadExerciseComments(int examId, HandleErrorObserver<ApiResponse<ExerciseSubmission>> observer) {
        execute(apiService.startExam(examId), observer);
    }

    //训练信息
    public void loadExerciseOverview(HandleErrorObserver<ApiResponse<ExamListResponse>> observer) {
        execute(apiService.getExams(), observer);
    }

    //训练记录
    public void loadExerciseRecords(int offset, HandleErrorObserver<ApiResponse<ExerciseRecordPageResponse>> observer) {
        // The page size is fixed at 12 for every call. Only offset comes from the caller, so any
        // change to this size changes every list that pages through records.
        execute(apiService.getRecords(offset, 12), observer);
    }

    //提交答案
    public void submitExerciseAnswer(int type, AnswerListRequest request, HandleErrorObserver<ApiResponse<IdResponse>> observer) {
        // type is passed beside the request params rather than inside them.
        execute(apiService.finishExam(type, request.toParams()), observer);
    }

    //更多练习关联的关键字
    public void loadExerciseByKeyword(String kwId, HandleErrorObserver<ApiResponse<ItemPage>> observer) {
        execute(apiService.getExerciseBanks(kwId), observer);
    }

    //习题练习的统计信息
    public void loadExerciseStats(ExerciseRequest request, HandleErrorObserver<ApiResponse<ExerciseResponse>> observer) {
        execute(apiService.startExercise(request.toParams()), observer);
    }

    //习题进度信息
    public void loadExerciseProgress(AnswerRequest request, HandleErrorObserver<ApiResponse<ResultResponse>> observer) {
        execute(apiService.submitExercise(request.toParams()), observer);
    }

    //考试banner
    public void loadExerciseBanner(int kwId, HandleErrorObserver<ApiResponse<BankChapters>> observer) {
        // kwId is an int here but a String in loadExerciseByKeyword.
        execute(apiService.getExerciseChapters(kwId), observer);
    }

}
