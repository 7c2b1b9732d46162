/*
 * The presenter deletes an image from a DeleteImgRequest; its view gets deleteImgSuccess, or
 * BaseView's onError.
 */
package com.welmenix.solnenia.contract;

import com.welmenix.solnenia.entity.request.DeleteImgRequest;

/**
 * Deletes an uploaded image.
 */
public interface DeleteImgContract {

    interface View extends BaseView {
        void deleteImgSuccess();
    }

    interface Presenter {
        void deleteImg(DeleteImgRequest request);
    }
}
