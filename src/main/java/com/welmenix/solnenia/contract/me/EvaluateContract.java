/*
 * Covers posting an evaluation and loading product info for it. The presenter has two evalute
 * overloads, one for EvaluteRequest and one for DynamicEvaluateRequest, each with a list of file
 * paths. getProductInfo's result reaches the view as EvaluateInfoData.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.DynamicEvaluateRequest;
import com.welmenix.solnenia.entity.request.EvaluteRequest;
import com.welmenix.solnenia.entity.request.ProductInfoRequest;
import com.welmenix.solnenia.entity.response.EvaluateInfoData;

import java.util.List;

public interface EvaluateContract {
    interface Presenter {
        void evalute(EvaluteRequest evaluteRequest, List<String> filePath);

        void evalute(DynamicEvaluateRequest request, List<String> filePath);

        void getProductInfo(ProductInfoRequest request);

    }

    interface View extends BaseView {
        void evaluteSuccess();

        void getProductInfoSuccess(EvaluateInfoData evaluateInfoData);

    }
}
