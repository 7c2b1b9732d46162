// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The route table: every API path the app calls (StudyApi), its HTTP method and the handler
 * method that answers it, grouped by area. A new area adds its handler class and its rows here.
 */
final class Routes {

    private final List<Route> rows = new ArrayList<>();

    static Routes table() {
        Routes r = new Routes();

        AccountHandler account = new AccountHandler();
        RegisterHandler register = new RegisterHandler(account);
        r.post("appuserlogin/postlogin", account::login);
        r.post("appuserinfo/userinformation", account::userInformation);
        r.post("v2/appuserinfo/userinformationsub", account::submitUserInformation);
        r.post("appuserinfo/pwdchange", account::changePassword);
        r.post("appuserlogin_v2/fotcreatecode", account::forgotCode);
        r.post("appuserlogin/postfogot", account::forgotPassword);
        r.post("appuserlogin_v2/createcode", register::code);
        r.post("appuserinfo/telemilebind", register::bind);
        r.post("v2/appuserchange/get_code_2_update_user_tel", account::oldPhoneCode);
        r.post("v2/appaccount/canupdatebindphone", account::canUpdateBindPhone);
        r.post("v2/appaccount/updatebindphone", account::updateBindPhone);
        r.post("v2/appaccount/remove", account::removeAccount);
        r.post("appupload/photo", account::uploadPhoto);

        SchoolHandler school = new SchoolHandler();
        r.post("appuserinfo/userSchool", school::userSchools);
        r.post("v2/appaccount/joinschools", school::join);
        r.post("v2/appaccount/myschools", school::mine);
        r.post("v2/appaccount/changeschool", school::change);

        HomeHandler home = new HomeHandler();
        r.post("v3/Home/index", home::index);
        r.post("v3/Home/ad", home::ad);
        r.post("v3/Home/lesson_type", home::lessonTypes);
        r.post("v3/Home/lesson", home::lessons);
        r.post("v2/appaccount/tips", home::tips);
        r.post("v2/applesson/livebytime", home::liveByTime);
        r.post("v2/applesson/livebymonth", home::liveByMonth);

        LessonHandler lesson = new LessonHandler();
        r.post("v2/appshowinfo/list_gettypeall", lesson::allTypes);
        r.post("v2/appshowinfo/list_course", lesson::courseList);
        r.post("v2/appshowinfo/list_course_search", lesson::search);
        r.post("v2/lesson/recommends", lesson::recommends);
        r.post("v2/appaccount/isbuyandislive", lesson::buyAndLive);
        r.post("v2/applesson/lessondetail", lesson::detail);
        r.post("v2/applesson/vchapter", lesson::chapters);
        r.post("v2/applesson/liveDetailList", lesson::liveSessions);
        r.post("v2/applesson/view_history", lesson::viewHistory);
        r.post("v2/applesson/iscollection", lesson::isCollected);
        r.post("v2/appaccount/collectsub", lesson::toggleCollect);
        r.post("v2/bjy/token", lesson::bjyToken);
        r.post("v2/bjy/liveToken", lesson::liveToken);
        r.post("v2/applesson/ebooks", lesson::ebooks);
        r.post("v2/appschools/teacherdetail", lesson::teacher);
        r.get("v2/trail/img", lesson::trialImage);

        MeHandler me = new MeHandler();
        r.post("v2/appuserinfo/messages", me::messages);
        r.post("v2/appuserinfo/xitong", me::systemMessages);
        r.post("v2/appwstucollect/get_list", me::collections);
        r.post("v2/user/stat", me::stat);
        r.post("v2/user/my_lessons", me::myLessons);
        r.post("v2/user/package", me::myPackage);
        r.post("v2/user/questions", me::packageQuestionLessons);
        r.post("v2/applesson/my_lesson_studying_new", me::studying);
        r.post("v2/applesson/my_line_new", me::myLives);
        r.post("appmobimg/addimg", me::uploadImages);
        r.post("v2/appaccount/deleteImg", me::deleteImages);
        r.post("v2/appaccount/addOpinion", me::feedback);

        SchoolPagesHandler schoolPages = new SchoolPagesHandler();
        r.post("v2/appschools/banners", schoolPages::banners);
        r.post("v2/appschools/lessons", schoolPages::lessons);
        r.post("v2/appschools/lives", schoolPages::lives);

        ClassHandler classes = new ClassHandler();
        r.post("appExam/class_list", classes::running);
        r.post("v2/appaccount/class_count", classes::count);
        r.post("v2/appaccount/class_list", classes::list);
        r.post("v3/Grade/learn", classes::lessons);
        r.post("appExam/homework_list", classes::homework);
        r.post("appExam/homework_info", classes::homeworkInfo);

        ExamHandler exam = new ExamHandler();
        r.post("appExam/lesson_list", exam::lessonList);
        r.post("v2/exam/lesson", exam::lessonCount);
        r.post("appExam/error_count", exam::errorCount);
        r.post("appExam/lesson_exam_list_new", exam::lessonPapers);
        r.post("appExam/class_exam_list", exam::classPapers);
        r.post("appExam/exam_demand", exam::demand);
        r.post("appExam/exam_know", exam::rules);
        r.post("appExam/exam_content_new", exam::content);
        r.post("appExam/exam_submit_new", exam::submit);
        r.post("appExam/exam_error_new", exam::result);
        r.post("appExam/exam_rank", exam::ranking);
        r.post("appExam/exam_record", exam::records);
        r.post("appExam/lesson_record", exam::lessonRecords);
        r.post("appExam/list_ques_errors", exam::errorPapers);
        r.post("appExam/ques_reform", exam::reform);
        r.post("appExam/ques_submit", exam::redo);
        r.post("appExam/collect_do", exam::collect);
        r.post("appExam/list_collect", exam::collected);

        VideoTestHandler videoTest = new VideoTestHandler();
        r.post("v2/appExercise/center_exerciseList", videoTest::centre);
        r.post("appExercise/exerciseList", videoTest::list);
        r.post("appExercise/exerciseContent", videoTest::content);
        r.post("v2/appExercise/exerciseAnalysis", videoTest::analysis);
        r.post("v2/appExercise/exerciseErrorAnalysis", videoTest::errorAnalysis);
        r.post("appExercise/answer_finish", videoTest::finish);
        r.post("appExercise/answer_card", videoTest::answerCard);

        QbankHandler qbank = new QbankHandler();
        r.get("api/qbanks/student/exercise/banks", qbank::banks);
        r.get("api/qbanks/student/exercise/chapters", qbank::chapters);
        r.post("api/qbanks/student/exercise/start", qbank::startDrill);
        r.post("api/qbanks/student/exercise/submit", qbank::submitDrill);
        r.get("api/qbanks/student/exercise/errors/banks", qbank::errorBanks);
        r.get("api/qbanks/student/exercise/errors", qbank::errorDrill);
        r.get("api/qbanks/student/exercise/favs/banks", qbank::favBanks);
        r.get("api/qbanks/student/exercise/favs", qbank::favs);
        r.post("api/qbanks/student/exercise/favs/submit", qbank::toggleFav);
        r.get("api/qbanks/student/exams", qbank::exams);
        r.get("api/qbanks/student/exam/{id}", qbank::exam);
        r.post("api/qbanks/student/exam/{id}/start", qbank::startExam);
        r.post("api/qbanks/student/exam/{id}/finish", qbank::finishExam);
        r.get("api/qbanks/student/records", qbank::records);
        r.get("api/qbanks/student/exam/record/{id}", qbank::record);

        LegacyExamHandler legacyExam = new LegacyExamHandler();
        r.post("appExam/exam_type", legacyExam::types);
        r.post("appExam/exam_list", legacyExam::list);
        r.post("appExam/exam_center", legacyExam::centre);
        r.post("v2/appExercise/personal_exerciseList", legacyExam::personalExercises);
        r.post("v2/kw/index", legacyExam::plans);
        r.post("v2/kw/lessons", legacyExam::planLessons);
        r.post("v2/kw/score", legacyExam::scores);

        ShopHandler shop = new ShopHandler();
        r.post("apporder/in_cart", shop::inCart);
        r.post("apporder/query_cart", shop::queryCart);
        r.post("apporder/del_cart", shop::delCart);
        r.post("apporder/buy_now", shop::buyNow);
        r.post("apporder/sub_order", shop::subOrder);
        r.post("apporder/rsaSign", shop::rsaSign);
        r.post("apporder/pay", shop::pay);
        r.post("appmeborder/list_getorder", shop::listOrders);
        r.post("appmeborder/order_detail", shop::orderDetail);
        r.post("appmeborder/order_cancel", shop::cancelOrder);
        r.post("appmeborder/order_del", shop::deleteOrder);
        r.post("appmeborder/evaluate_lesson", shop::evaluateLesson);
        r.post("appmeborder/order_one_lesson_evaluation", shop::lessonEvaluation);
        r.post("v2/coupon/my", shop::myCoupons);
        r.post("v2/coupon/available", shop::availableCoupons);
        r.post("v2/coupon/get_coupon_by_code", shop::redeem);
        r.post("v2/lessonpkg/types", shop::pkgTypes);
        r.post("v2/lessonpkg/index", shop::pkgIndex);
        r.post("v2/lessonpkg/exist", shop::pkgExist);
        r.post("v2/lessonpkg/info", shop::pkgInfo);
        r.post("v2/lessonpkg/make_order", shop::pkgMakeOrder);
        r.post("v2/lessonpkg/my", shop::myPkgs);

        LegacyHandler legacy = new LegacyHandler();
        r.get("appshowinfo/index_banner", legacy::banners);
        r.get("appshowinfo/index_type", legacy::types);
        r.get("appshowinfo/index_hotbo", legacy::hotLives);
        r.get("appshowinfo/index_tuijian", legacy::recommended);
        r.post("v2/applesson/my_lesson_studying", legacy::studying);
        r.post("appshowinfo/liveList", legacy::allLives);
        r.get("appshowinfo/hot_search", legacy::hotSearch);
        r.get("appshowinfo/profession_list", legacy::professions);
        r.post("v2/applesson/lessoninfo", legacy::lessonInfo);
        r.post("apporder/query_lesson", legacy::purchaseState);
        r.post("v2/applesson/circle_data", legacy::studyTrail);

        // me-extra: registration and e-mail (they share createcode/telemilebind with the phone binding),
        // daily sign-in, lesson questions, my lessons' ended tab
        r.post("appuserlogin/postregister", register::register);
        SignInHandler signIn = new SignInHandler();
        r.post("v2/appaccount/sign", signIn::sign);
        r.post("v2/appaccount/signhistory", signIn::history);
        QaHandler qa = new QaHandler();
        r.post("v2/qa/index", qa::index);
        r.post("v2/qa/info", qa::info);
        r.post("v2/qa/put_question", qa::put);
        r.post("v2/qa/examine_minutely", qa::followUp);
        MyLessonHandler myLesson = new MyLessonHandler();
        r.post("v2/applesson/my_lesson_studied_new", myLesson::ended);

        // wave2b: binding after a third-party sign-in (the sign-in itself is a service not had here)
        ThirdBindHandler thirdBind = new ThirdBindHandler();
        r.post("appuserBind/bindAccount", thirdBind::bindAccount);
        r.post("appuserBind/finishAccount", thirdBind::finishAccount);

        // community: sections, posts and comments, the tab's sign-in status; the lesson evaluation with pictures
        CommunityHandler community = new CommunityHandler(shop);
        r.post("v2/appcommunity/types", community::types);
        r.post("v2/appcommunity/publish", community::publish);
        r.post("v2/appcommunity/evaluate", community::comment);
        r.post("v2/appaccount/signstatus", community::signStatus);
        r.post("appmeborder/product_info", community::productInfo);
        r.post("appmeborder/evaluate", community::evaluate);

        DevHandler dev = new DevHandler();
        r.get("standin/sms", dev::sms);
        r.get("standin/expire", dev::expire);
        return r;
    }

    private void post(String template, Endpoint e) {
        rows.add(new Route("POST", template, e));
    }

    private void get(String template, Endpoint e) {
        rows.add(new Route("GET", template, e));
    }

    /** The row for a path (exact rows win over templates), or null. */
    Route find(String path) {
        Route templated = null;
        for (Route r : rows) {
            List<String[]> vars = r.match(path);
            if (vars == null) continue;
            if (vars.isEmpty()) return r;
            if (templated == null) templated = r;
        }
        return templated;
    }
}
