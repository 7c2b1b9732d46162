/*
 * The presenter takes an AllZhiBoRequest and the view receives a LessonInfo list, the same item
 * type used by the index and recommendation contracts.
 */
package com.welmenix.solnenia.contract.index;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.AllZhiBoRequest;
import com.welmenix.solnenia.entity.response.LessonInfo;

import java.util.List;

public interface AllZhiBoContract {

    interface View extends BaseView{

        void getZhiBoListSuccess(List<LessonInfo> lessonInfos);
    }

    interface Presenter{

        void getZhiBoList(AllZhiBoRequest allZhiBoRequest);
    }
}
