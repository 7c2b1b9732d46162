/*
 * The presenter fetches the schools with a generic BaseRequest rather than its own request type;
 * its view gets a SchoolInfo list, or BaseView's onError.
 */
package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.SchoolInfo;
import java.util.List;

/**
 * Lists the schools of the logged-in user.
 */
public interface GetUserSchoolContract {

    interface View extends BaseView {
        void getSchoolSuccess(List<SchoolInfo> schoolInfos);
    }

    interface Presenter {
        void getUserSchool(BaseRequest request);
    }
}
