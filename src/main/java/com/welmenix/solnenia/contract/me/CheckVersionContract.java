/*
 * Declares the view-presenter pair for the version check: the presenter takes a plain BaseRequest,
 * and the view receives only the nested CheckVersionData.AndroidBean.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.CheckVersionData;

public interface CheckVersionContract {

    interface View extends BaseView {

        void checkVersioninfoSuccess(CheckVersionData.AndroidBean updateApk);
    }

    interface Presenter {
        void checkVersioninfo(BaseRequest baseRequest);
    }
}
