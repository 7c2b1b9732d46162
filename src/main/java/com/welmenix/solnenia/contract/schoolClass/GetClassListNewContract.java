/*
 * Pairs a presenter taking a GetClassListRequest, which is distinct from the ClassListRequest of
 * GetClassListContract, with a view receiving a single GetClassListNewData object.
 */
package com.welmenix.solnenia.contract.schoolClass;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetClassListRequest;
import com.welmenix.solnenia.entity.response.GetClassListNewData;

public interface GetClassListNewContract {

    interface Presenter {
        void getClassListNew(GetClassListRequest request);
    }

    interface View extends BaseView {
        void getClassListNewSuccess(GetClassListNewData classListNewData);
    }
}
