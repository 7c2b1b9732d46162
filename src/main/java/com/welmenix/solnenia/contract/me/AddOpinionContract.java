/*
 * Declares the view-presenter pair for adding an opinion; the presenter takes an AddOpinionRequest
 * and the success callback carries no payload.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.AddOpinionRequest;

public interface AddOpinionContract {

    interface View extends BaseView {

        void addOpinionSuccess();
    }

    interface Presenter {
        void addOpinion(AddOpinionRequest addOpinionRequest);
    }
}
