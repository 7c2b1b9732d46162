/*
 * Declares the Retrofit HTTP endpoints the app uses to reach its study backend: lesson and live
 * listings, school and account operations, exercises, exams, question banks, messages, login,
 * phone binding and image uploads. Each method only describes a request. Retrofit builds the
 * implementation, and the RxJava call adapter returns an Observable that sends the HTTP call when
 * subscribed, with a fresh call for each subscription. Most methods post a map that the caller
 * builds as form fields. The api/qbanks endpoints mostly use GET with typed query or path values,
 * and two uploads use multipart parts. Every reply is parsed into the ApiResponse envelope, whose
 * type argument picks the class the payload is converted to.
 */
package com.welmenix.solnenia.net;

import com.welmenix.solnenia.entity.response.AdResponse;
import com.welmenix.solnenia.entity.response.AnswerCardResponse;
import com.welmenix.solnenia.entity.response.BankChapters;
import com.welmenix.solnenia.entity.response.BuyLiveInfo;
import com.welmenix.solnenia.entity.response.CategoryResponse;
import com.welmenix.solnenia.entity.response.CategoryTimeRecord;
import com.welmenix.solnenia.entity.response.ChapterListResponse;
import com.welmenix.solnenia.entity.response.OvertimeCount;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.entity.response.CountResponse;
import com.welmenix.solnenia.entity.response.CourseDetailResponse;
import com.welmenix.solnenia.entity.response.CourseInfo;
import com.welmenix.solnenia.entity.response.CourseSummary;
import com.welmenix.solnenia.entity.response.CoursePackage;
import com.welmenix.solnenia.entity.response.CoverResponse;
import com.welmenix.solnenia.entity.response.ExamAnswerDetail;
import com.welmenix.solnenia.entity.response.ExamDetail;
import com.welmenix.solnenia.entity.response.ExamListResponse;
import com.welmenix.solnenia.entity.response.ExamRecordResponse;
import com.welmenix.solnenia.entity.response.ExamResult;
import com.welmenix.solnenia.entity.response.RecordStatus;
import com.welmenix.solnenia.entity.response.ExamSummary;
import com.welmenix.solnenia.entity.response.ExamSummaryResponse;
import com.welmenix.solnenia.entity.response.ExamWrapper;
import com.welmenix.solnenia.entity.response.ExerciseBatch;
import com.welmenix.solnenia.entity.response.ExerciseEntry;
import com.welmenix.solnenia.entity.response.ExerciseGroup;
import com.welmenix.solnenia.entity.response.ExerciseItems;
import com.welmenix.solnenia.entity.response.ExerciseResponse;
import com.welmenix.solnenia.entity.response.ExerciseStatistics;
import com.welmenix.solnenia.entity.response.ExerciseSubmission;
import com.welmenix.solnenia.entity.response.FileResource;
import com.welmenix.solnenia.entity.response.HomeContentResponse;
import com.welmenix.solnenia.entity.response.HomeData;
import com.welmenix.solnenia.entity.response.HomeStatus;
import com.welmenix.solnenia.entity.response.HomeworkResponse;
import com.welmenix.solnenia.entity.response.ImageInfo;
import com.welmenix.solnenia.entity.response.IdResponse;
import com.welmenix.solnenia.entity.response.ItemPage;
import com.welmenix.solnenia.entity.response.LearnCounts;
import com.welmenix.solnenia.entity.response.LessonList;
import com.welmenix.solnenia.entity.response.LessonListResponse2;
import com.welmenix.solnenia.entity.response.LessonListWrapper;
import com.welmenix.solnenia.entity.response.LessonPageResponse;
import com.welmenix.solnenia.entity.response.LessonWrapper;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.entity.response.LiveScheduleResponse;
import com.welmenix.solnenia.entity.response.NoticePage;
import com.welmenix.solnenia.entity.response.PagedDataResponse;
import com.welmenix.solnenia.entity.response.PagedLessonResponse;
import com.welmenix.solnenia.entity.response.PagedResultResponse;
import com.welmenix.solnenia.entity.response.PhoneStatus;
import com.welmenix.solnenia.entity.response.PhoneVerify;
import com.welmenix.solnenia.entity.response.ProgressSummary;
import com.welmenix.solnenia.entity.response.QuestionItem;
import com.welmenix.solnenia.entity.response.RankResponse;
import com.welmenix.solnenia.entity.response.RecordListResponse;
import com.welmenix.solnenia.entity.response.ExerciseRecordPageResponse;
import com.welmenix.solnenia.entity.response.ResponseText;
import com.welmenix.solnenia.entity.response.ResultResponse;
import com.welmenix.solnenia.entity.response.ResultResponse2;
import com.welmenix.solnenia.entity.response.RoomInfoResponse;
import com.welmenix.solnenia.entity.response.SchoolInfo;
import com.welmenix.solnenia.entity.response.SignInDates;
import com.welmenix.solnenia.entity.response.StatusCheck;
import com.welmenix.solnenia.entity.response.StatusResponse;
import com.welmenix.solnenia.entity.response.StatusResult;
import com.welmenix.solnenia.entity.response.StudentInfo;
import com.welmenix.solnenia.entity.response.SubjectStatus;
import com.welmenix.solnenia.entity.response.SumDataResponse;
import com.welmenix.solnenia.entity.response.TeacherDetail;
import com.welmenix.solnenia.entity.response.VideoChapter;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.welmenix.solnenia.entity.response.WrongQuestionList;
import com.welmenix.solnenia.entity.response.ApiResult;
import com.welmenix.solnenia.net.base.ApiResponse;

import io.reactivex.Observable;

import app.model.ContactItem;
import app.model.PhotoInfo;
import app.model.TreeNode;
import app.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths without a leading slash are resolved against the base URL given to the Retrofit builder,
 * so this interface fixes only the relative routes. Changing a path string or an annotation
 * changes the request on the wire, while renaming a method does not.
 */
public interface StudyApi {

    /**
     * In the form-encoded methods, each map entry becomes one field of the form body, and its
     * value is written as its toString text. Retrofit rejects a null map, and any null key or
     * value, with an IllegalArgumentException when the request is built. Callers must therefore
     * leave absent fields out rather than store null. An empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("v2/appshowinfo/list_gettypeall")
    Observable<ApiResponse<List<TreeNode>>> getAllTypes(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExercise/exerciseContent")
    Observable<ApiResponse<ExerciseGroup>> getExerciseContent(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appuserinfo/messages")
    Observable<ApiResponse<NoticePage>> getMessages(@FieldMap Map<String, Object> params);

    /**
     * Unlike the other api/qbanks calls, which take typed parameters, this one takes its fields
     * from a map, so the value types are unchecked. Each value is sent as its toString text; a
     * List value, for example, goes out as one field reading like [1, 2].
     */
    @FormUrlEncoded
    @POST("api/qbanks/student/exercise/submit")
    Observable<ApiResponse<ResultResponse>> submitExercise(@FieldMap Map<String, Object> params);

    /**
     * Returns a single QuestionItem, while reformQuestions and getCollectList return an ArrayList
     * of the same class, so all three parse through one model.
     */
    @FormUrlEncoded
    @POST("appExam/ques_submit")
    Observable<ApiResponse<QuestionItem>> submitQuestion(@FieldMap Map<String, Object> params);

    /**
     * The exam id is substituted into the {id} segment, so examId 42 requests
     * api/qbanks/student/exam/42/start. There is no body parameter, so Retrofit sends an empty
     * body with this POST.
     */
    @POST("api/qbanks/student/exam/{id}/start")
    Observable<ApiResponse<ExerciseSubmission>> startExam(@Path("id") int examId);

    @FormUrlEncoded
    @POST("v2/applesson/my_lesson_studying_new")
    Observable<ApiResponse<List<LiveDetailResponse>>> getStudyingLessons(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/user/stat")
    Observable<ApiResponse<LearnCounts>> getUserStat(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/user/my_lessons")
    Observable<ApiResponse<LessonPageResponse>> getMyLessons(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/user/package")
    Observable<ApiResponse<CoursePackage>> getUserPackage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/lesson/recommends")
    Observable<ApiResponse<LessonListWrapper>> getRecommendedLessons(@FieldMap Map<String, Object> params);

    /**
     * Being a GET, bank_id travels in the query string: bankId 7 gives
     * exercise/chapters?bank_id=7. As a primitive int it is always sent and cannot be left out.
     */
    @GET("api/qbanks/student/exercise/chapters")
    Observable<ApiResponse<BankChapters>> getExerciseChapters(@Query("bank_id") int bankId);

    @FormUrlEncoded
    @POST("api/qbanks/student/exercise/start")
    Observable<ApiResponse<ExerciseResponse>> startExercise(@FieldMap Map<String, Object> params);

    /**
     * The payload type is ArrayList, so the converter builds that concrete list class and callers
     * receive it typed as ArrayList rather than List.
     */
    @FormUrlEncoded
    @POST("v2/appschools/banners")
    Observable<ApiResponse<ArrayList<CoverResponse>>> getSchoolBanners(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appschools/lessons")
    Observable<ApiResponse<PagedResultResponse>> getSchoolLessons(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appschools/lives")
    Observable<ApiResponse<HomeContentResponse>> getSchoolLives(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appschools/teacherdetail")
    Observable<ApiResponse<TeacherDetail>> getTeacherDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appExercise/center_exerciseList")
    Observable<ApiResponse<ProgressSummary>> getCenterExerciseList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/applesson/my_line_new")
    Observable<ApiResponse<List<LiveDetailResponse>>> getMyLineLessons(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/applesson/lessondetail")
    Observable<ApiResponse<CourseDetailResponse>> getLessonDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appaccount/class_list")
    Observable<ApiResponse<LessonList>> getClassList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appaccount/class_count")
    Observable<ApiResponse<OvertimeCount>> getClassCount(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/applesson/liveDetailList")
    Observable<ApiResponse<ArrayList<VideoInfo>>> getLiveDetailList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/class_exam_list")
    Observable<ApiResponse<ArrayList<ExamResult>>> getClassExamList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExercise/answer_card")
    Observable<ApiResponse<AnswerCardResponse>> getAnswerCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/applesson/livebytime")
    Observable<ApiResponse<ArrayList<LiveScheduleResponse>>> getLiveByTime(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/applesson/livebymonth")
    Observable<ApiResponse<SignInDates>> getLiveByMonth(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appwstucollect/get_list")
    Observable<ApiResponse<List<LessonWrapper>>> getCollectionList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appaccount/collectsub")
    Observable<ApiResponse<StatusCheck>> submitCollect(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/applesson/vchapter")
    Observable<ApiResponse<ArrayList<VideoChapter>>> getVideoChapters(@FieldMap Map<String, Object> params);

    /**
     * The payload is a plain String, so the data part of the envelope is read as text rather than
     * mapped to a model class.
     */
    @FormUrlEncoded
    @POST("v2/bjy/token")
    Observable<ApiResponse<String>> getBjyToken(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/ques_reform")
    Observable<ApiResponse<ArrayList<QuestionItem>>> reformQuestions(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/homework_list")
    Observable<ApiResponse<ArrayList<HomeworkResponse>>> getHomeworkList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/exam_record")
    Observable<ApiResponse<RecordListResponse>> getExamRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/class_list")
    Observable<ApiResponse<ArrayList<ClassInfo>>> getExamClassList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/lesson_exam_list_new")
    Observable<ApiResponse<ArrayList<ExamSummaryResponse>>> getLessonExamList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/lesson_list")
    Observable<ApiResponse<ArrayList<CourseSummary>>> getLessonList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/list_collect")
    Observable<ApiResponse<ArrayList<QuestionItem>>> getCollectList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/lesson_record")
    Observable<ApiResponse<ArrayList<ExamRecordResponse>>> getLessonRecords(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/exam_know")
    Observable<ApiResponse<CategoryTimeRecord>> getExamKnowledge(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/exam_content_new")
    Observable<ApiResponse<ChapterListResponse>> getExamContent(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/exam_submit_new")
    Observable<ApiResponse<RecordStatus>> submitExam(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/exam_demand")
    Observable<ApiResponse<ApiResult>> getExamDemand(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/exam_rank")
    Observable<ApiResponse<RankResponse>> getExamRank(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/exam/lesson")
    Observable<ApiResponse<CountResponse>> getExamLesson(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/list_ques_errors")
    Observable<ApiResponse<ArrayList<ExamSummary>>> getQuestionErrors(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/homework_info")
    Observable<ApiResponse<ExamAnswerDetail>> getHomeworkInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/exam_error_new")
    Observable<ApiResponse<ExamDetail>> getExamErrors(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/collect_do")
    Observable<ApiResponse<StatusResponse>> doCollect(@FieldMap Map<String, Object> params);

    /**
     * In this multipart request, each map entry is sent as a separate part named by its key. The
     * RequestBody supplies that part's content type and bytes, so the caller must build every
     * part, including any file content, before calling. Retrofit rejects a null map.
     */
    @Multipart
    @POST("appmobimg/addimg")
    Observable<ApiResponse<PhotoInfo>> uploadImage(@PartMap Map<String, RequestBody> params);

    /**
     * Uses the same multipart form as uploadImage; only the path and the payload class
     * ResponseText differ.
     */
    @Multipart
    @POST("appupload/photo")
    Observable<ApiResponse<ResponseText>> uploadPhoto(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("v2/appshowinfo/list_course")
    Observable<ApiResponse<List<CourseInfo>>> getCourseList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appshowinfo/list_course_search")
    Observable<ApiResponse<SumDataResponse>> searchCourses(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v3/Grade/learn")
    Observable<ApiResponse<PagedLessonResponse>> getGradeLearn(@FieldMap Map<String, Object> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments the base URL carries, while the paths without a slash are appended to the base
     * URL's path. If the base URL is only a host, both forms reach the same place.
     */
    @FormUrlEncoded
    @POST("/v3/Home/ad")
    Observable<ApiResponse<AdResponse>> getAds(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v3/Home/lesson")
    Observable<ApiResponse<PagedDataResponse>> getHomeLesson(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v3/Home/index")
    Observable<ApiResponse<HomeData>> getHomeIndex(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v3/Home/lesson_type")
    Observable<ApiResponse<CategoryResponse>> getLessonTypes(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExercise/exerciseList")
    Observable<ApiResponse<List<ExerciseEntry>>> getExerciseList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appExercise/exerciseErrorAnalysis")
    Observable<ApiResponse<ExerciseGroup>> getExerciseErrorAnalysis(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appExercise/exerciseAnalysis")
    Observable<ApiResponse<ExerciseGroup>> getExerciseAnalysis(@FieldMap Map<String, Object> params);

    /**
     * Declared with the raw ApiResponse type, so no payload class is named for conversion and
     * callers get the envelope without a typed payload. The same holds for every other method here
     * that returns a raw ApiResponse, such as removeAccount, forgotPassword and bindTelephone.
     */
    @FormUrlEncoded
    @POST("appExercise/answer_finish")
    Observable<ApiResponse> finishAnswer(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appExam/error_count")
    Observable<ApiResponse<ExerciseStatistics>> getErrorCount(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appaccount/isbuyandislive")
    Observable<ApiResponse<BuyLiveInfo>> checkBuyAndLive(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appaccount/joinschools")
    Observable<ApiResponse<SchoolInfo>> joinSchools(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appaccount/myschools")
    Observable<ApiResponse<ArrayList<StudentInfo>>> getMySchools(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appaccount/remove")
    Observable<ApiResponse> removeAccount(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appaccount/changeschool")
    Observable<ApiResponse<SubjectStatus>> changeSchool(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/applesson/iscollection")
    Observable<ApiResponse<StatusResult>> checkCollection(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appaccount/tips")
    Observable<ApiResponse<HomeStatus>> getTips(@FieldMap Map<String, Object> params);

    /**
     * Parses into app.model.UserInfo, the same class that getUserInformation returns, so a
     * logged-in user and a fetched profile share one model.
     */
    @FormUrlEncoded
    @POST("appuserlogin/postlogin")
    Observable<ApiResponse<UserInfo>> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appuserlogin_v2/fotcreatecode")
    Observable<ApiResponse> createForgotCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appuserlogin/postfogot")
    Observable<ApiResponse> forgotPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appuserinfo/userinformation")
    Observable<ApiResponse<UserInfo>> getUserInformation(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appuserinfo/userinformationsub")
    Observable<ApiResponse> submitUserInformation(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appuserinfo/pwdchange")
    Observable<ApiResponse> changePassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appaccount/deleteImg")
    Observable<ApiResponse> deleteImage(@FieldMap Map<String, Object> params);

    @POST("appuserinfo/userSchool")
    Observable<ApiResponse<List<ContactItem>>> getUserSchools();

    @FormUrlEncoded
    @POST("v2/appaccount/addOpinion")
    Observable<ApiResponse> addOpinion(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/user/questions")
    Observable<ApiResponse<LessonListResponse2>> getUserQuestions(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/applesson/ebooks")
    Observable<ApiResponse<ArrayList<FileResource>>> getEbooks(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/applesson/view_history")
    Observable<ApiResponse> recordViewHistory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/appuserinfo/xitong")
    Observable<ApiResponse<NoticePage>> getSystemMessages(@FieldMap Map<String, Object> params);

    /**
     * This parameterless GET reads the exam list. getExamById then takes one numeric id in the
     * path, so id 5 requests api/qbanks/student/exam/5.
     */
    @GET("api/qbanks/student/exams")
    Observable<ApiResponse<ExamListResponse>> getExams();

    @GET("api/qbanks/student/exam/{id}")
    Observable<ApiResponse<ExamWrapper>> getExamById(@Path("id") int id);

    @FormUrlEncoded
    @POST("api/qbanks/student/exam/{id}/finish")
    Observable<ApiResponse<IdResponse>> finishExam(@Path("id") int id, @FieldMap Map<String, Object> body);

    /**
     * Paging travels in the query string: page 2 with limit 20 requests
     * student/records?page=2&limit=20. Both values are ints, so both are always sent.
     */
    @GET("api/qbanks/student/records")
    Observable<ApiResponse<ExerciseRecordPageResponse>> getRecords(@Query("page") int page, @Query("limit") int limit);

    @GET("api/qbanks/student/exam/record/{id}")
    Observable<ApiResponse<ExerciseSubmission>> getExamRecordById(@Path("id") int recordId);

    /**
     * lid is a String query. If the caller passes null, Retrofit leaves the lid parameter out of
     * the URL instead of sending an empty value.
     */
    @GET("api/qbanks/student/exercise/banks")
    Observable<ApiResponse<ItemPage>> getExerciseBanks(@Query("lid") String lid);

    @GET("api/qbanks/student/exercise/favs/banks")
    Observable<ApiResponse<ItemPage>> getFavBanks(@Query("lid") String lid);

    /**
     * Mixes a String query with an int query. A null lid is dropped while bankId is always sent,
     * so a null lid with bankId 3 requests exercise/favs?bank_id=3.
     */
    @GET("api/qbanks/student/exercise/favs")
    Observable<ApiResponse<ExerciseBatch>> getExerciseFavorites(@Query("lid") String lid, @Query("bank_id") int bankId);

    /**
     * Unlike the GET reads around it, this submission is a form-encoded POST whose fields come
     * from a map, so its values are sent as text and are not checked by type here.
     */
    @FormUrlEncoded
    @POST("api/qbanks/student/exercise/favs/submit")
    Observable<ApiResponse<ResultResponse2>> submitExerciseFavorites(@FieldMap Map<String, Object> body);

    @GET("api/qbanks/student/exercise/errors/banks")
    Observable<ApiResponse<WrongQuestionList>> getErrorBanks(@Query("lid") String lid);

    @GET("api/qbanks/student/exercise/errors")
    Observable<ApiResponse<ExerciseItems>> getExerciseErrors(@Query("lid") String lid, @Query("bank_id") int bankId);

    /**
     * Each of the three String queries is omitted when null. Retrofit URL-encodes the values, so
     * callers pass the raw text and must not encode it first.
     */
    @GET("v2/trail/img")
    Observable<ApiResponse<ImageInfo>> getTrialImage(@Query("lid") String lid, @Query("uid") String uid, @Query("sid") String sid);

    /**
     * This form POST is separate from getBjyToken; it returns a RoomInfoResponse object rather
     * than a bare string.
     */
    @FormUrlEncoded
    @POST("v2/bjy/liveToken")
    Observable<ApiResponse<RoomInfoResponse>> getLiveToken(@FieldMap Map<String, Object> body);

    @FormUrlEncoded
    @POST("appuserlogin_v2/createcode")
    Observable<ApiResponse> createCode(@FieldMap Map<String, Object> body);

    @FormUrlEncoded
    @POST("v2/appuserchange/get_code_2_update_user_tel")
    Observable<ApiResponse> getCodeToUpdateTel(@FieldMap Map<String, Object> body);

    /**
     * Returns PhoneStatus, while updateBindPhone returns PhoneVerify. This interface does not link
     * the two requests, so any sequence between them is up to the caller.
     */
    @FormUrlEncoded
    @POST("v2/appaccount/canupdatebindphone")
    Observable<ApiResponse<PhoneStatus>> checkCanUpdateBindPhone(@FieldMap Map<String, Object> body);

    @FormUrlEncoded
    @POST("v2/appaccount/updatebindphone")
    Observable<ApiResponse<PhoneVerify>> updateBindPhone(@FieldMap Map<String, Object> body);

    /**
     * Like the appuserlogin and appuserinfo paths, this one has no v2 or v3 prefix, so it sits
     * directly under the base URL's path.
     */
    @FormUrlEncoded
    @POST("appuserinfo/telemilebind")
    Observable<ApiResponse> bindTelephone(@FieldMap Map<String, Object> body);
}
