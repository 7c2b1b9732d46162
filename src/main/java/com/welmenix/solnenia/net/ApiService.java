/*
 * Declares the app's HTTP API as a Retrofit service interface: each method maps one server path to
 * a call that returns an RxJava Observable of a BaseResponse envelope, typed with the payload that
 * path sends back. Most calls are form-encoded POSTs whose fields come from a caller-built map. A
 * few are GETs or POSTs with no parameters, two send multipart parts, and a handful take single
 * named fields or a query value. Paths are relative, so the base URL set on the Retrofit builder
 * decides the host. The methods share no state and can be called in any order.
 */
package com.welmenix.solnenia.net;

import com.welmenix.solnenia.entity.Categroy;
import com.welmenix.solnenia.entity.Images;
import com.welmenix.solnenia.entity.Lesson;
import com.welmenix.solnenia.entity.LessonDetails;
import com.welmenix.solnenia.entity.response.HotSearchWorld;
import com.welmenix.solnenia.entity.response.IndexBannerData;
import com.welmenix.solnenia.entity.response.IndexTypeData;
import com.welmenix.solnenia.entity.response.LessonStatus;
import com.welmenix.solnenia.entity.response.LessonVideo;
import com.welmenix.solnenia.entity.response.SchoolInfo;
import app.model.UserInfo;
import com.welmenix.solnenia.entity.response.AnswerCardBean;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.data.response.FaceCheckResult;
import com.welmenix.solnenia.entity.response.FaceVerifyResult;
import com.welmenix.solnenia.entity.response.BuyAndLiveData;
import com.welmenix.solnenia.entity.response.BuyNowData;
import com.welmenix.solnenia.entity.response.CanUpdateBindPhoneData;
import com.welmenix.solnenia.entity.response.CenterTestData;
import com.welmenix.solnenia.entity.response.ChangeSchoolData;
import com.welmenix.solnenia.entity.response.CheckVersionData;
import com.welmenix.solnenia.entity.response.CircleData;
import com.welmenix.solnenia.entity.response.ClassExamListData;
import com.welmenix.solnenia.entity.response.ExamCenterData;
import com.welmenix.solnenia.entity.response.ExamListData;
import com.welmenix.solnenia.entity.response.ExamTypeData;
import com.welmenix.solnenia.entity.response.PersonalExerciseData;
import com.welmenix.solnenia.entity.response.ClassListData;
import com.welmenix.solnenia.entity.response.CollectDoData;
import com.welmenix.solnenia.entity.response.CollectSubData;
import com.welmenix.solnenia.entity.response.CollectionData;
import com.welmenix.solnenia.entity.response.DateLiveListData;
import com.welmenix.solnenia.entity.response.EBookData;
import com.welmenix.solnenia.entity.response.ErrorCountData;
import com.welmenix.solnenia.entity.response.EvaLuateLessonData;
import com.welmenix.solnenia.entity.response.ExamContentData;
import com.welmenix.solnenia.entity.response.ExamDemandData;
import com.welmenix.solnenia.entity.response.ExamErrorData;
import com.welmenix.solnenia.entity.response.ExamKnowData;
import com.welmenix.solnenia.entity.response.ExamLessonListData;
import com.welmenix.solnenia.entity.response.ExamPlanIndexData;
import com.welmenix.solnenia.entity.response.ExamPlanListData;
import com.welmenix.solnenia.entity.response.ExamPlanScoreData;
import com.welmenix.solnenia.entity.response.ExamRankData;
import com.welmenix.solnenia.entity.response.ExamRecordData;
import com.welmenix.solnenia.entity.response.ExamSubmitData;
import com.welmenix.solnenia.entity.response.GetAvailableCouponData;
import com.welmenix.solnenia.entity.response.GetClassCountData;
import com.welmenix.solnenia.entity.response.GetClassListNewData;
import com.welmenix.solnenia.entity.response.GetLessonRecommendData;
import com.welmenix.solnenia.entity.response.GetLessonpkgIndexData;
import com.welmenix.solnenia.entity.response.GetLessonpkgInfoData;
import com.welmenix.solnenia.entity.response.GetLessonpkgTypesData;
import com.welmenix.solnenia.entity.response.GetMyCouponData;
import com.welmenix.solnenia.entity.response.GetMyLessonData;
import com.welmenix.solnenia.entity.response.GetMyLessonPkgData;
import com.welmenix.solnenia.entity.response.HomeworkInfoData;
import com.welmenix.solnenia.entity.response.HomeworkListData;
import com.welmenix.solnenia.entity.response.JoinSchoolsData;
import com.welmenix.solnenia.entity.response.LessonDetailData;
import com.welmenix.solnenia.entity.response.LessonExamListData;
import com.welmenix.solnenia.entity.response.LessonExamRecordData;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.entity.response.LessonList;
import com.welmenix.solnenia.entity.response.LessonTestData;
import com.welmenix.solnenia.entity.response.LessonpkgExistData;
import com.welmenix.solnenia.entity.response.LessonpkgMakeOrderData;
import com.welmenix.solnenia.entity.response.ListQuesErrorsData;
import com.welmenix.solnenia.entity.response.MyCollectListData;
import com.welmenix.solnenia.entity.response.MyOrderListData;
import com.welmenix.solnenia.entity.response.OrderListData;
import com.welmenix.solnenia.entity.response.ShopcarData;
import com.welmenix.solnenia.entity.response.MySchoolsData;
import com.welmenix.solnenia.entity.response.OrderDetailData;
import com.welmenix.solnenia.entity.response.OrderOneLessonEvaluationData;
import com.welmenix.solnenia.entity.response.QuestionIndexData;
import com.welmenix.solnenia.entity.response.QuestionInfoData;
import com.welmenix.solnenia.entity.response.RsaSignData;
import com.welmenix.solnenia.entity.response.SchoolConfigsData;
import com.welmenix.solnenia.entity.response.SearchData;
import com.welmenix.solnenia.entity.response.ShopCartData;
import com.welmenix.solnenia.entity.response.SignData;
import com.welmenix.solnenia.entity.response.SignHistoryData;
import com.welmenix.solnenia.entity.response.SubOrderData;
import com.welmenix.solnenia.entity.response.TeacherDetailData;
import com.welmenix.solnenia.entity.response.TestContentData;
import com.welmenix.solnenia.entity.response.TestData;
import com.welmenix.solnenia.entity.response.TipsData;
import com.welmenix.solnenia.entity.response.UpdateBindPhoneData;
import com.welmenix.solnenia.entity.response.UploadImageData;
import com.welmenix.solnenia.entity.response.Video;
import com.welmenix.solnenia.entity.response.VideoChapterData;

import io.reactivex.Observable;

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
import retrofit2.http.Field;
import retrofit2.http.Query;

public interface ApiService {

    //    提交意见反馈
    @FormUrlEncoded
    @POST("v2/appaccount/addOpinion")
    Observable<BaseResponse> addOpinion(@FieldMap Map<String, Object> map);

    //    答案上传
    @POST("appExercise/answer_card")
    @FormUrlEncoded
    Observable<BaseResponse<AnswerCardBean>> answerCard(@FieldMap Map<String, Object> map);

    //    answer_finish
    @POST("appExercise/answer_finish")
    @FormUrlEncoded
    Observable<BaseResponse> answerFinish(@FieldMap Map<String, Object> map);

    //    第三方登录 绑定
    @POST("appuserBind/bindAccount")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfo>> bindAccount(@FieldMap Map<String, Object> map);

    //    帐号绑定 （手机，邮箱）
    @POST("appuserinfo/telemilebind")
    @FormUrlEncoded
    Observable<BaseResponse> bindPhoneOrEmail(@FieldMap Map<String, Object> map);

    //    立即购买
    @POST("apporder/buy_now")
    @FormUrlEncoded
    Observable<BaseResponse<BuyNowData>> buyNow(@FieldMap Map<String, Object> map);

    //    canUpdateBindPhone
    @FormUrlEncoded
    @POST("v2/appaccount/canupdatebindphone")
    Observable<BaseResponse<CanUpdateBindPhoneData>> canUpdateBindPhone(@FieldMap Map<String, Object> map);

    //    修改密码
    @FormUrlEncoded
    @POST("appuserinfo/pwdchange")
    Observable<BaseResponse> changePwd(@FieldMap Map<String, Object> map);

    //    changeSchool
    @FormUrlEncoded
    @POST("v2/appaccount/changeschool")
    Observable<BaseResponse<ChangeSchoolData>> changeSchool(@FieldMap Map<String, Object> map);

    //    isButAndIsLive
    @FormUrlEncoded
    @POST("v2/appaccount/isbuyandislive")
    Observable<BaseResponse<BuyAndLiveData>> checkBuyAndLive(@FieldMap Map<String, Object> map);

    //    checkCollect
    @FormUrlEncoded
    @POST("v2/applesson/iscollection")
    Observable<BaseResponse<CollectionData>> checkCollection(@FieldMap Map<String, Object> map);

    //    检查版本
    @GET("appforum/versioninfo")
    Observable<BaseResponse<CheckVersionData>> checkVersioninfo();

    //    答题和收藏做操作
    @FormUrlEncoded
    @POST("appExam/collect_do")
    Observable<BaseResponse<CollectDoData>> collectDo(@FieldMap Map<String, Object> map);

    //    收藏提交，通过二级分类形式 collSub
    @POST("v2/appaccount/collectsub")
    @FormUrlEncoded
    Observable<BaseResponse<CollectSubData>> collectSub(@FieldMap Map<String, Object> map);

    //    删除购物车
    @FormUrlEncoded
    @POST("apporder/del_cart")
    Observable<BaseResponse> delCart(@FieldMap Map<String, Object> map);

    //    删除图片 deleteImg
    @POST("v2/appaccount/deleteImg")
    @FormUrlEncoded
    Observable<BaseResponse> deleteImag(@FieldMap Map<String, Object> map);

    //    评课功能
    @FormUrlEncoded
    @POST("appmeborder/evaluate_lesson")
    Observable<BaseResponse<EvaLuateLessonData>> evaluateLesson(@FieldMap Map<String, Object> map);

    //    点击进入考试需先调用的接口
    @FormUrlEncoded
    @POST("v2/kw/score")
    Observable<BaseResponse<ExamPlanScoreData>> examPlanScore(@FieldMap Map<String, Object> map);

    //    非菜单h5页面内时，调用此接口统计页面背景浏览时长（分钟）exam_minutely
    @POST("v2/qa/examine_minutely")
    @FormUrlEncoded
    Observable<BaseResponse> examineMinutely(@FieldMap Map<String, Object> map);

    //    第三方登录 完善信息
    @POST("appuserBind/finishAccount")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfo>> finishAccount(@FieldMap Map<String, Object> map);

    //    v2_list_gettypeall  所有的几大分类
    @FormUrlEncoded
    @POST("v2/appshowinfo/list_gettypeall")
    Observable<BaseResponse<List<Categroy>>> getAllCategory(@FieldMap Map<String, Object> map);

    //    the same list of categories, asked for without form fields
    @POST("v2/appshowinfo/list_gettypeall")
    Observable<BaseResponse<List<Categroy>>> getAllCategory();

    //    获取用户可用优惠券列表
    @FormUrlEncoded
    @POST("v2/coupon/available")
    Observable<BaseResponse<GetAvailableCouponData>> getAvailableCoupon(@FieldMap Map<String, Object> map);

    //    个人作业接口
    @POST("v2/appExercise/center_exerciseList")
    @FormUrlEncoded
    Observable<BaseResponse<CenterTestData>> getCenterExerciseList(@FieldMap Map<String, Object> map);

    //    学圈接口
    @POST("v2/applesson/circle_data")
    @FormUrlEncoded
    Observable<BaseResponse<List<CircleData>>> getCircleData(@FieldMap Map<String, Object> map);

    //    获取考试班级
    @FormUrlEncoded
    @POST("v2/appaccount/class_count")
    Observable<BaseResponse<GetClassCountData>> getClassCount(@FieldMap Map<String, Object> map);

    //    获取班级考试列表
    @FormUrlEncoded
    @POST("appExam/class_exam_list")
    Observable<BaseResponse<ArrayList<ClassExamListData>>> getClassExamList(@FieldMap Map<String, Object> map);

    //    获取考试班级
    @FormUrlEncoded
    @POST("appExam/class_list")
    Observable<BaseResponse<ArrayList<ClassListData>>> getClassList(@FieldMap Map<String, Object> map);

    //    获取班级
    @FormUrlEncoded
    @POST("v2/appaccount/class_list")
    Observable<BaseResponse<GetClassListNewData>> getClassListNew(@FieldMap Map<String, Object> map);

    //    更新用户身份发送验证码
    @POST("v2/appuserchange/get_code_2_update_user_tel")
    @FormUrlEncoded
    Observable<BaseResponse> getCode2UpdateUserTel(@FieldMap Map<String, Object> map);

    //    获取当前用户收藏题目列表
    @FormUrlEncoded
    @POST("v2/appwstucollect/get_list")
    Observable<BaseResponse<List<MyCollectListData>>> getCollectList(@FieldMap Map<String, Object> map);

    //    getCouponByCode
    @POST("v2/coupon/get_coupon_by_code")
    @FormUrlEncoded
    Observable<BaseResponse> getCouponByCode(@FieldMap Map<String, Object> map);

    //    课程电子书接口
    @POST("v2/applesson/ebooks")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<EBookData>>> getEbooks(@FieldMap Map<String, Object> map);

    //    错题个数
    @POST("appExam/error_count")
    @FormUrlEncoded
    Observable<BaseResponse<ErrorCountData>> getErrorCount(@FieldMap Map<String, Object> map);

    //    获取考试内容 exam_content_new
    @FormUrlEncoded
    @POST("appExam/exam_content_new")
    Observable<BaseResponse<ExamContentData>> getExamContentNew(@FieldMap Map<String, Object> map);

    //    获取是否可以点击开始考试
    @FormUrlEncoded
    @POST("appExam/exam_demand")
    Observable<BaseResponse<ExamDemandData>> getExamDemand(@FieldMap Map<String, Object> map);

    //    获取错题 exam_error_new
    @FormUrlEncoded
    @POST("appExam/exam_error_new")
    Observable<BaseResponse<ExamErrorData>> getExamErrorNew(@FieldMap Map<String, Object> map);

    //    获取知识树接口
    @FormUrlEncoded
    @POST("appExam/exam_know")
    Observable<BaseResponse<ExamKnowData>> getExamKnow(@FieldMap Map<String, Object> map);

    //    根据科目日期找试卷 lesson_list
    @FormUrlEncoded
    @POST("appExam/lesson_list")
    Observable<BaseResponse<ArrayList<ExamLessonListData>>> getExamLessonList(@FieldMap Map<String, Object> map);

    //    考试数据集合
    @FormUrlEncoded
    @POST("v2/kw/index")
    Observable<BaseResponse<ExamPlanIndexData>> getExamPlanIndex(@FieldMap Map<String, Object> map);

    //    根据科目找试卷、通过考试获取试卷
    @FormUrlEncoded
    @POST("v2/kw/lessons")
    Observable<BaseResponse<ExamPlanListData>> getExamPlanList(@FieldMap Map<String, Object> map);

    //    获取考试排行榜 exam_rank
    @FormUrlEncoded
    @POST("appExam/exam_rank")
    Observable<BaseResponse<ExamRankData>> getExamRank(@FieldMap Map<String, Object> map);

    //    考试答题记录 exam_record
    @FormUrlEncoded
    @POST("appExam/exam_record")
    Observable<BaseResponse<ExamRecordData>> getExamRecord(@FieldMap Map<String, Object> map);

    //    考试提交答案 exam_submit_new
    @FormUrlEncoded
    @POST("appExam/exam_submit_new")
    Observable<BaseResponse<ExamSubmitData>> getExamSubmitNew(@FieldMap Map<String, Object> map);

    //    获取作业练习分析，正确错误的总解析
    @POST("v2/appExercise/exerciseAnalysis")
    @FormUrlEncoded
    Observable<BaseResponse<TestContentData>> getExerciseAnalysis(@FieldMap Map<String, Object> map);

    //    获取作业题目，或者考试（作业练习)
    @POST("appExercise/exerciseContent")
    @FormUrlEncoded
    Observable<BaseResponse<TestContentData>> getExerciseContent(@FieldMap Map<String, Object> map);

    //    获取作业做错的题的解析
    @POST("v2/appExercise/exerciseErrorAnalysis")
    @FormUrlEncoded
    Observable<BaseResponse<TestContentData>> getExerciseErrorAnalysis(@FieldMap Map<String, Object> map);

    //    获取作业练习列表接口
    @POST("appExercise/exerciseList")
    @FormUrlEncoded
    Observable<BaseResponse<List<LessonTestData>>> getExerciseList(@FieldMap Map<String, Object> map);

    //    exam_homework_info
    @FormUrlEncoded
    @POST("appExam/homework_info")
    Observable<BaseResponse<HomeworkInfoData>> getHomeworkInfo(@FieldMap Map<String, Object> map);

    //    获取作业试卷
    @POST("appExam/homework_list")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<HomeworkListData>>> getHomeworkList(@FieldMap Map<String, Object> map);

    //    课程试听结构
    @POST("v2/applesson/lessondetail")
    @FormUrlEncoded
    Observable<BaseResponse<LessonDetailData>> getLessonDetail(@FieldMap Map<String, Object> map);

    //    课程对应考试 lesson_exam_list_new
    @FormUrlEncoded
    @POST("appExam/lesson_exam_list_new")
    Observable<BaseResponse<ArrayList<LessonExamListData>>> getLessonExamListNew(@FieldMap Map<String, Object> map);

    //    考试记录
    @POST("appExam/lesson_record")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<LessonExamRecordData>>> getLessonExamRecord(@FieldMap Map<String, Object> map);

    //    课程推荐列表
    @POST("v2/lesson/recommends")
    @FormUrlEncoded
    Observable<BaseResponse<GetLessonRecommendData>> getLessonRecommend(@FieldMap Map<String, Object> map);

    //    学习计划首页接口
    @POST("v2/lessonpkg/index")
    @FormUrlEncoded
    Observable<BaseResponse<GetLessonpkgIndexData>> getLessonpkgIndex(@FieldMap Map<String, Object> map);

    //    获取课程详情
    @FormUrlEncoded
    @POST("v2/lessonpkg/info")
    Observable<BaseResponse<GetLessonpkgInfoData>> getLessonpkgInfo(@FieldMap Map<String, Object> map);

    //    获取分类下学习计划接口
    @FormUrlEncoded
    @POST("v2/lessonpkg/types")
    Observable<BaseResponse<GetLessonpkgTypesData>> getLessonpkgTypes(@FieldMap Map<String, Object> map);

    //    根据id集合获取试卷
    @FormUrlEncoded
    @POST("appExam/list_collect")
    Observable<BaseResponse<ArrayList<TestData>>> getListCollect(@FieldMap Map<String, Object> map);

    //    获取我的课程
    @FormUrlEncoded
    @POST("v2/appshowinfo/list_course")
    Observable<BaseResponse<List<LessonList>>> getListCourse(@FieldMap Map<String, Object> map);

    //    错题列表
    @POST("appExam/list_ques_errors")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<ListQuesErrorsData>>> getListQuesErrors(@FieldMap Map<String, Object> map);

    //    获取直播时间段数据
    @POST("v2/applesson/livebytime")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<DateLiveListData>>> getLiveByTime(@FieldMap Map<String, Object> map);

    //    直播课程接口
    @POST("v2/applesson/liveDetailList")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<Video>>> getLiveDetailList(@FieldMap Map<String, Object> map);

    //    直播课程
    @GET("appshowinfo/liveList_day")
    Observable<BaseResponse<ArrayList<LessonInfo>>> getLiveListDay();

    //    直播课程
    @GET("appshowinfo/liveList_week")
    Observable<BaseResponse<ArrayList<DateLiveListData>>> getLiveListWeek();

    //    获取已经拥有的优惠券
    @POST("v2/coupon/my")
    @FormUrlEncoded
    Observable<BaseResponse<GetMyCouponData>> getMyCoupon(@FieldMap Map<String, Object> map);

    //    获取已经报名的学习计划
    @FormUrlEncoded
    @POST("v2/lessonpkg/my")
    Observable<BaseResponse<GetMyLessonPkgData>> getMyLessonpkg(@FieldMap Map<String, Object> map);

    //    直播课是否在回放期
    @POST("v2/user/my_lessons")
    @FormUrlEncoded
    Observable<BaseResponse<GetMyLessonData>> getMyLessons(@FieldMap Map<String, Object> map);

    //    获取我的精品课程
    @POST("v2/applesson/my_line_new")
    @FormUrlEncoded
    Observable<BaseResponse<List<LessonInfo>>> getMyLineNewLessons(@FieldMap Map<String, Object> map);

    //    获取学校列表
    @POST("v2/appaccount/myschools")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<MySchoolsData>>> getMySchools(@FieldMap Map<String, Object> map);

    //    获取我正在学习的课程
    @POST("v2/applesson/my_lesson_studying_new")
    @FormUrlEncoded
    Observable<BaseResponse<List<LessonInfo>>> getMyStudingLessonNewList(@FieldMap Map<String, Object> map);

    //    获取试卷-通过考试
    @POST("appExam/ques_reform")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<TestData>>> getQuesReform(@FieldMap Map<String, Object> map);

    //    getQuestionIndex，问题首页
    @FormUrlEncoded
    @POST("v2/qa/index")
    Observable<BaseResponse<QuestionIndexData>> getQuestionIndex(@FieldMap Map<String, Object> map);

    //    getQuestionInfo，问题详情
    @POST("v2/qa/info")
    @FormUrlEncoded
    Observable<BaseResponse<QuestionInfoData>> getQuestionInfo(@FieldMap Map<String, Object> map);

    //    getSchoolConfigs
    @POST("v2/appschools/configs")
    @FormUrlEncoded
    Observable<BaseResponse<SchoolConfigsData>> getSchoolConfigs(@FieldMap Map<String, Object> map);

    //    签到的历史纪录
    @FormUrlEncoded
    @POST("v2/appaccount/signhistory")
    Observable<BaseResponse<SignHistoryData>> getSignHistory(@FieldMap Map<String, Object> map);

    //    获取验证码
    @POST("appuserlogin_v2/createcode")
    @FormUrlEncoded
    Observable<BaseResponse> getSmsCode(@FieldMap Map<String, Object> map);

    //    fotcreatecode
    @POST("appuserlogin_v2/fotcreatecode")
    @FormUrlEncoded
    Observable<BaseResponse> getSmsCodeForgetPassword(@FieldMap Map<String, Object> map);

    //    getTeacherDetail
    @POST("v2/appschools/teacherdetail")
    @FormUrlEncoded
    Observable<BaseResponse<TeacherDetailData>> getTeacherDetail(@FieldMap Map<String, Object> map);

    //    获取小贴士
    @FormUrlEncoded
    @POST("v2/appaccount/tips")
    Observable<BaseResponse<TipsData>> getTips(@FieldMap Map<String, Object> map);

    //    获取用户学校
    @POST("appuserinfo/userSchool")
    Observable<BaseResponse<List<SchoolInfo>>> getUserSchool();

    //    我的个人资料
    @POST("appuserinfo/userinformation")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfo>> getUserinfor(@FieldMap Map<String, Object> map);

    //    video_chapter，视频列表
    @POST("v2/applesson/vchapter")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<VideoChapterData>>> getVideoChapter(@FieldMap Map<String, Object> map);

    //    添加到购物车
    @FormUrlEncoded
    @POST("apporder/in_cart")
    Observable<BaseResponse> inCart(@FieldMap Map<String, Object> map);

    //    completeJoinSchool
    @POST("v2/appaccount/joinschools")
    @FormUrlEncoded
    Observable<BaseResponse<JoinSchoolsData>> joinSchools(@FieldMap Map<String, Object> map);

    //    判断是否可以购买
    @POST("v2/lessonpkg/exist")
    @FormUrlEncoded
    Observable<BaseResponse<LessonpkgExistData>> lessonpkgExist(@FieldMap Map<String, Object> map);

    //    下单
    @POST("v2/lessonpkg/make_order")
    @FormUrlEncoded
    Observable<BaseResponse<LessonpkgMakeOrderData>> lessonpkgMakeOrder(@FieldMap Map<String, Object> map);

    //    获取搜索数据
    @FormUrlEncoded
    @POST("v2/appshowinfo/list_course_search")
    Observable<BaseResponse<SearchData>> listCourseSearch(@FieldMap Map<String, Object> map);

    //    获取我的订单列表
    @POST("appmeborder/list_getorder")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<MyOrderListData>>> listGetorder(@FieldMap Map<String, Object> map);

    //    登录
    @FormUrlEncoded
    @POST("appuserlogin/postlogin")
    Observable<BaseResponse<UserInfo>> login(@FieldMap Map<String, Object> map);

    //    忘记密码
    @FormUrlEncoded
    @POST("appuserlogin/postfogot")
    Observable<BaseResponse> modifyPassword(@FieldMap Map<String, Object> map);

    //    订单取消
    @POST("appmeborder/order_cancel")
    @FormUrlEncoded
    Observable<BaseResponse> orderCancel(@FieldMap Map<String, Object> map);

    //    订单删除
    @POST("appmeborder/order_del")
    @FormUrlEncoded
    Observable<BaseResponse> orderDel(@FieldMap Map<String, Object> map);

    //    orderDetail,订单详情
    @POST("appmeborder/order_detail")
    @FormUrlEncoded
    Observable<BaseResponse<OrderDetailData>> orderDetail(@FieldMap Map<String, Object> map);

    //    orderOneLessonEvaluation
    @POST("appmeborder/order_one_lesson_evaluation")
    @FormUrlEncoded
    Observable<BaseResponse<OrderOneLessonEvaluationData>> orderOneLessonEvaluation(@FieldMap Map<String, Object> map);

    //    putQuestion
    @POST("v2/qa/put_question")
    @FormUrlEncoded
    Observable<BaseResponse> putQuestion(@FieldMap Map<String, Object> map);

    //    购物车
    @FormUrlEncoded
    @POST("apporder/query_cart")
    Observable<BaseResponse<ArrayList<ShopCartData>>> queryCart(@FieldMap Map<String, Object> map);

    //    获取题目
    @POST("appExam/ques_submit")
    @FormUrlEncoded
    Observable<BaseResponse<TestData>> quesSubmit(@FieldMap Map<String, Object> map);

    //    removeAccount
    @FormUrlEncoded
    @POST("v2/appaccount/remove")
    Observable<BaseResponse> removeAccount(@FieldMap Map<String, Object> map);

    //    获取支付宝订单数据
    @POST("apporder/rsaSign")
    @FormUrlEncoded
    Observable<BaseResponse<RsaSignData>> rsaSign(@FieldMap Map<String, Object> map);

    //    saveUserinfo
    @POST("v2/appuserinfo/userinformationsub")
    @FormUrlEncoded
    Observable<BaseResponse> saveUserinfo(@FieldMap Map<String, Object> map);

    //    sign
    @POST("v2/appaccount/sign")
    @FormUrlEncoded
    Observable<BaseResponse<SignData>> sign(@FieldMap Map<String, Object> map);

    //    下单总接口
    @POST("apporder/sub_order")
    @FormUrlEncoded
    Observable<BaseResponse<SubOrderData>> subOrder(@FieldMap Map<String, Object> map);

    //    第三方登录 成功绑定信息
    @POST("appuserinfo/third_bind")
    @FormUrlEncoded
    Observable<BaseResponse> thirdBindInfo(@FieldMap Map<String, Object> map);

    //    第三方登录
    @FormUrlEncoded
    @POST("appuserBind/login")
    Observable<BaseResponse<UserInfo>> thirdPartyLogin(@FieldMap Map<String, Object> map);

    //    第三方登录 解绑
    @POST("appuserinfo/unbind")
    @FormUrlEncoded
    Observable<BaseResponse> thirdUnbindInfo(@FieldMap Map<String, Object> map);

    //    上传图片
    @Multipart
    @POST("appupload/photo")
    Observable<BaseResponse<UploadImageData>> upHeadImage(@PartMap Map<String, RequestBody> stringRequestBodyMap);

    // 上传多张图片到服务器的接口
    @Multipart
    @POST("appmobimg/addimg")
    Observable<BaseResponse<Images>> upImages(@PartMap Map<String, RequestBody> stringRequestBodyMap);

    //    updateBindPhone
    @POST("v2/appaccount/updatebindphone")
    @FormUrlEncoded
    Observable<BaseResponse<UpdateBindPhoneData>> updateBindPhone(@FieldMap Map<String, Object> map);

    //    视频学习 续秒 video_start_history
    @FormUrlEncoded
    @POST("v2/applesson/view_history")
    Observable<BaseResponse> videHistory(@FieldMap Map<String, Object> map);

    //    考试类型 (the older exam screens; paths named after their appExam/appExercise neighbours)
    @POST("appExam/exam_type")
    Observable<BaseResponse<List<ExamTypeData>>> getExamType();
    // Calls of the registration and my-lessons presenters that the interface lacked;
    // the paths follow their neighbours' (appuserlogin/postlogin, v2/applesson/my_lesson_studying_new).
    //    注册
    @FormUrlEncoded
    @POST("appuserlogin/postregister")
    Observable<BaseResponse> register(@FieldMap Map<String, Object> map);

    //    考试列表 type, page, search_text
    @FormUrlEncoded
    @POST("appExam/exam_list")
    Observable<BaseResponse<ExamListData>> getExamList(@FieldMap Map<String, Object> map);

    //    我的考试记录
    @FormUrlEncoded
    @POST("appExam/exam_center")
    Observable<BaseResponse<List<ExamCenterData>>> getExamCenter(@FieldMap Map<String, Object> map);

    //    我的测试: my lessons with their video tests
    @FormUrlEncoded
    @POST("v2/appExercise/personal_exerciseList")
    Observable<BaseResponse<List<PersonalExerciseData>>> getPersonalExerciseList(@FieldMap Map<String, Object> map);

    //    face verification: the comparison before a lesson's video, and the profile's face (信息完善) and its completion
    @FormUrlEncoded
    @POST("v2/applesson/checkface")
    Observable<BaseResponse<FaceCheckResult>> checkFace(@FieldMap Map<String, Object> map);

    /**
     * Part of the face group begun by checkFace above, but under appuserinfo rather than
     * v2/applesson, and its body is parsed into FaceVerifyResult instead of FaceCheckResult. Like
     * the other form-encoded calls, it sends only what the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("appuserinfo/faceverify")
    Observable<BaseResponse<FaceVerifyResult>> verifyFace(@FieldMap Map<String, Object> map);

    /**
     * Declares BaseResponse with no type argument, so callers get only the envelope and no typed
     * payload to read. Whether the call succeeded has to come from the envelope's own fields or
     * from the Observable's error path.
     */
    @FormUrlEncoded
    @POST("appuserinfo/perfectinfo")
    Observable<BaseResponse> completeInfo(@FieldMap Map<String, Object> map);
    // The older order screens' calls (presenter/PayPresenter*, me/MyOrderListPresenter, me/ShopcarPresenter).
    //    订单支付：签名后的支付数据（支付宝字符串 / 微信参数；免费订单直接完成）
    @FormUrlEncoded
    @POST("apporder/pay")
    Observable<BaseResponse> pay(@FieldMap Map<String, Object> map);

    //    班长代付
    @FormUrlEncoded
    @POST("apporder/to_banzhang")
    Observable<BaseResponse> toBanZhang(@FieldMap Map<String, Object> map);

    //    我的订单列表（旧版字段）
    @FormUrlEncoded
    @POST("appmeborder/list_getorder")
    Observable<BaseResponse<List<OrderListData>>> getOrderList(@FieldMap Map<String, Object> map);

    //    购物车列表（旧版字段）
    @FormUrlEncoded
    @POST("apporder/query_cart")
    Observable<BaseResponse<List<ShopcarData>>> getShopcarList(@FieldMap Map<String, Object> map);
    //    获取我已学完的课程
    @FormUrlEncoded
    @POST("v2/applesson/my_lesson_studied_new")
    Observable<BaseResponse<List<LessonInfo>>> getMyStudedLessonList(@FieldMap Map<String, Object> map);
    // The older index, lesson and live screens' calls (their paths follow the neighbouring ones)
    //    首页轮播图
    @GET("appshowinfo/index_banner")
    Observable<BaseResponse<List<IndexBannerData>>> getIndexBanner();

    //    首页分类
    @GET("appshowinfo/index_type")
    Observable<BaseResponse<List<IndexTypeData>>> getIndexType();

    //    首页热门直播
    @GET("appshowinfo/index_hotbo")
    Observable<BaseResponse<List<LessonInfo>>> getIndexHotBo();

    //    首页推荐课程
    @GET("appshowinfo/index_tuijian")
    Observable<BaseResponse<List<LessonInfo>>> getIndexTuiJian(@Query("type") String type);

    //    首页正在学习的课程
    @POST("v2/applesson/my_lesson_studying")
    @FormUrlEncoded
    Observable<BaseResponse<List<LessonInfo>>> getMyStudingLesson(@FieldMap Map<String, Object> map);

    //    全部直播
    @POST("appshowinfo/liveList")
    @FormUrlEncoded
    Observable<BaseResponse<List<LessonInfo>>> getZhiBoList(@FieldMap Map<String, Object> map);

    //    热门搜索
    @GET("appshowinfo/hot_search")
    Observable<BaseResponse<List<HotSearchWorld>>> getHotSearchWorld();

    //    专业课程
    @GET("appshowinfo/profession_list")
    Observable<BaseResponse<List<Lesson>>> getProfessonList();

    //    课程简介
    @POST("v2/applesson/lessoninfo")
    @FormUrlEncoded
    Observable<BaseResponse<LessonDetails>> getLessonDetails(@Field("id") String id);

    //    课程详情
    @POST("v2/applesson/lessonvideo")
    @FormUrlEncoded
    Observable<BaseResponse<LessonVideo>> lessonDetails(@FieldMap Map<String, Object> map);

    //    课程购买状态
    @POST("apporder/query_lesson")
    @FormUrlEncoded
    Observable<BaseResponse<LessonStatus>> quaryLesson(@FieldMap Map<String, Object> map);

    //    开始学习
    @POST("apporder/begin_study")
    @FormUrlEncoded
    Observable<BaseResponse> begainStudy(@FieldMap Map<String, Object> map);

    //    观看记录
    @POST("v2/applesson/record_see")
    @FormUrlEncoded
    Observable<BaseResponse> recordSee(@Field("id") String id, @Field("userid") String userId);

    //    分享结果
    @POST("v2/applesson/share_result")
    @FormUrlEncoded
    Observable<BaseResponse> shareResult(@Field("userid") String userId);

    //    课程视频列表
    @POST("v2/applesson/video_list")
    @FormUrlEncoded
    Observable<BaseResponse<List<Video>>> getVideoList(@FieldMap Map<String, Object> map);

    //    直播回放列表
    @POST("v2/applesson/review_video_list")
    @FormUrlEncoded
    Observable<BaseResponse<List<Video>>> getReviewVideoList(@FieldMap Map<String, Object> map);
    //    社区: 发帖可选的版块
    @POST("v2/appcommunity/types")
    Observable<BaseResponse<List<com.welmenix.solnenia.entity.Type>>> getTypeList();

    //    社区: 发帖
    @POST("v2/appcommunity/publish")
    @FormUrlEncoded
    Observable<BaseResponse> publishDynamic(@FieldMap Map<String, Object> map);

    //    社区: 评论帖子
    @POST("v2/appcommunity/evaluate")
    @FormUrlEncoded
    Observable<BaseResponse> evaluateDynamic(@FieldMap Map<String, Object> map);

    //    社区: 今天是否已签到 (returnCode 200: 未签到)
    @POST("v2/appaccount/signstatus")
    @FormUrlEncoded
    Observable<BaseResponse> getSignStatus(@FieldMap Map<String, Object> map);

    //    评价课程: 订单里的课程信息
    @POST("appmeborder/product_info")
    @FormUrlEncoded
    Observable<BaseResponse<com.welmenix.solnenia.entity.response.EvaluateInfoData>> getProductInfo(@FieldMap Map<String, Object> map);

    //    评价课程 (文字, 评分, 图片)
    @POST("appmeborder/evaluate")
    @FormUrlEncoded
    Observable<BaseResponse> evaluate(@FieldMap Map<String, Object> map);
}
