/*
 * Defines a presenter that requests school configs with a GetSchoolConfigsRequest.
 */
package com.welmenix.solnenia.contract.school;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetSchoolConfigsRequest;

public interface GetSchoolConfigsDataContract {
    interface Presenter {
        void getSchoolConfigsData(GetSchoolConfigsRequest request);
    }
    /**
     * View declares no callback of its own, so no success method hands the configs back.
     */
    interface View extends BaseView {

    }
}
