/*
 * Fetches ads: getAds passes the apiService call and the caller's observer to the inherited
 * execute, and that observer receives the AdResponse envelope or the error.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.entity.response.AdResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;
import com.welmenix.solnenia.net.base.ParamsBuilder;

import java.util.Map;

/**
 * Presenter for the endpoint behind apiService.getAds.
 */
public class OtherPresenter extends HttpPresenter {
    public OtherPresenter(Context context) {
        super(context);
    }


    public void getAds(HandleErrorObserver<ApiResponse<AdResponse>> responseObserver) {

        // No request object is taken, so only the base map from ParamsBuilder is sent.
        Map<String, Object> params = ParamsBuilder.createParams();

        execute(this.apiService.getAds(params), responseObserver);
    }
}
