package com.welmenix.solnenia.data;

import com.welmenix.solnenia.net.ApiService;
import com.welmenix.solnenia.net.HttpManager;

/**
 * Entry to the server data of the older presenters: it holds their Retrofit service, built on the
 * same server, client and converters as HttpManager's StudyApi.
 */
public class DataManager {

    private final ApiService apiService;

    DataManager() {
        apiService = HttpManager.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
