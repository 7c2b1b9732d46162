/*
 * Pairs a presenter that submits a SignRequest with a view whose success callback receives the
 * SignData, alongside the members inherited from BaseView.
 */
package com.welmenix.solnenia.contract.studycentre;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.SignRequest;
import com.welmenix.solnenia.entity.response.SignData;

public interface SignContract {

    interface Presenter {
        void sign(SignRequest request);
    }

    interface View extends BaseView {
        void signSuccess(SignData signData);
    }
}
