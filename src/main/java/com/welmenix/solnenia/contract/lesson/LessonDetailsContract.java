/*
 * Splits a lesson page between a presenter that runs actions such as querying, details,
 * collecting, cart, buying, studying and sharing, and a view that both hands out request objects
 * and receives each outcome. Six of the eight presenter methods take no arguments. The view
 * exposes getBuyNowRequest, getShopCartRequest, getCollectRequest and lessonDetailRequest, so it
 * must be able to build those requests whenever an action runs.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.AddShopCartRequest;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.request.BuyNowRequest;
import com.welmenix.solnenia.entity.request.CollectRequest;
import com.welmenix.solnenia.entity.request.LessonDetailsRequest;
import com.welmenix.solnenia.entity.response.BuyNowData;
import com.welmenix.solnenia.entity.response.LessonStatus;
import com.welmenix.solnenia.entity.response.LessonVideo;

public interface LessonDetailsContract {
    interface Presenter {
        void quaryLesson();

        void lessonDetails();

        void collect();

        /**
         * Unlike most actions here, the comment, score and request are passed in as arguments.
         */
        void recordSee(String comment, String score, BaseRequest recordSeeRequest);

        void addShopCart();

        void buyNow();

        void begainStudy();

        /**
         * The uid and request arrive as arguments rather than from a view getter.
         */
        void shareResult(String uid, BaseRequest doVideoRequest);
    }

    interface View extends BaseView {
        void onLessonDetailsSuccess(LessonVideo details);

        void lessonStatus(LessonStatus status);

        BuyNowRequest getBuyNowRequest();

        AddShopCartRequest getShopCartRequest();

        void showToasts(String msg);

        CollectRequest getCollectRequest();

        void collectStatus();

        void buyNowSuccess(BuyNowData buyNowData);

        LessonDetailsRequest lessonDetailRequest();

        void studyResult();
    }
}
