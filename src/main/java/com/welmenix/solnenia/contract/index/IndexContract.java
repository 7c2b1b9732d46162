/*
 * Groups four separate fetches, each pairing a presenter method with its own view callback; three
 * take a plain BaseRequest and one takes a dedicated request type.
 */
package com.welmenix.solnenia.contract.index;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.request.IndexMyStudingLessonRequest;
import com.welmenix.solnenia.entity.response.IndexBannerData;
import com.welmenix.solnenia.entity.response.IndexTypeData;
import com.welmenix.solnenia.entity.response.LessonInfo;

import java.util.List;

public interface IndexContract {

    interface View extends BaseView{

        void getIndexBannerSuccess(List<IndexBannerData> list);

        void getIndexTypeSuccess(List<IndexTypeData> list);

        void getMyStudingLessonSuccess(List<LessonInfo> list);

        void getIndexHotBoSuccess(List<LessonInfo> list);
    }

    interface Presenter{

        void getIndexBanner(BaseRequest request);

        void getIndexType(BaseRequest request);

        void getIndexHotBo(BaseRequest request);

        /**
         * The only call here with its own request type; like getIndexHotBo, its result arrives as
         * LessonInfo items, so both callbacks can share list item handling.
         */
        void getMyStudingLesson(IndexMyStudingLessonRequest request);
    }
}
