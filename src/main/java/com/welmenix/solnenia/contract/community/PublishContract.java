/*
 * Pairs a publishing view and presenter; the presenter posts a dynamic with files, uploads images
 * and fetches a type list, which the view receives through its own getTypeList callback.
 */
package com.welmenix.solnenia.contract.community;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.Images;
import com.welmenix.solnenia.entity.Type;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.request.PublishRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface PublishContract {

    interface View extends BaseView{

        void onPublishSuccess();

        void getTypeList(List<Type> types);
    }

    interface Presenter{

        void publishDynamic(PublishRequest request, List<File> fileList);

        /**
         * Unlike the other presenter methods, this returns an Observable of the upload response
         * instead of reporting through the view, so a caller can chain or subscribe to it.
         */
        Observable<BaseResponse<Images>> upImages(String url, List<File> list);

        void getTypeList(BaseRequest request);

    }

}
