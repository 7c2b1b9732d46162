/*
 * Pairs an image-upload presenter, which takes a list of paths plus a request, with a view told of
 * success by one string or of failure.
 */
package com.welmenix.solnenia.contract;

import com.welmenix.solnenia.entity.request.BaseRequest;

import java.util.List;

public interface ImageContract {


    interface View extends BaseView{

        void uploadFileSuccess(String strings);

        void uploadFileFailed();
    }

    interface Presenter{

        void upImages(List<String> list, BaseRequest request);

    }
}
