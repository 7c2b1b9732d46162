package com.welmenix.solnenia.net;

import com.welmenix.solnenia.data.DataManagerProvider;
import com.welmenix.solnenia.entity.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The community tab's sign-in calls, made through the app's ApiService for the given user id.
 */
public class NetClient {

    private static NetClient sInstance;

    public static synchronized NetClient getInstance() {
        if (sInstance == null) sInstance = new NetClient();
        return sInstance;
    }

    private static Map<String, Object> user(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        return map;
    }

    /** Today's sign-in. */
    public Observable<BaseResponse> sign(String userId) {
        return DataManagerProvider.getInstance().getApiService().sign(user(userId)).cast(BaseResponse.class);
    }

    /** returnCode 200 while the user has not signed in today. */
    public Observable<BaseResponse> getSignStatus(String userId) {
        return DataManagerProvider.getInstance().getApiService().getSignStatus(user(userId));
    }
}
