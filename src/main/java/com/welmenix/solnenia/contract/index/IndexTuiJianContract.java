/*
 * Besides the LessonInfo list, the success callback passes a title string, the only callback in
 * these contracts that delivers two values.
 */
package com.welmenix.solnenia.contract.index;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.IndexTuiJianRequest;
import com.welmenix.solnenia.entity.response.LessonInfo;

import java.util.List;

public interface IndexTuiJianContract {

    interface View extends BaseView{

        void getIndexTuiJianSuccess(List<LessonInfo> list,String title);
    }

    interface Presenter{

        void getIndexTuiJian(IndexTuiJianRequest request);
    }
}
