/*
 * The presenter sends a RemoveAccountRequest; its view gets onRemoveAccountSuccess, which carries
 * no data, or BaseView's onError with the returned code and message.
 */
package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.RemoveAccountRequest;

/**
 * Deletes the account of the logged-in user.
 */
public interface RemoveAccountContract {

    interface View extends BaseView {
        void onRemoveAccountSuccess();
    }

    interface Presenter {
        void removeAccount(RemoveAccountRequest request);
    }
}
