/*
 * Lazily builds one Retrofit-backed ApiService whose base URL BLiveConstants derives from the
 * static deployType. The constructor builds the OkHttp client first and then Retrofit, and
 * getApiService caches the holder's instance in retrofitManager. deployType is read only when that
 * instance is built, so it must be set before the first call, and a change takes effect only after
 * destroy followed by a new get.
 */
package com.baijiayun.blive.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit单例类
 */

public class RetrofitManager {

    private static final int TIME_OUT = 10;
    public static int deployType;
    private Retrofit retrofit;
    private static RetrofitManager retrofitManager;
    private OkHttpClient okHttpClient;
    private ApiService apiService;

    /**
     * 静态内部类，单例生成RetrofitManager
     */
    private static class SingletonHolder {

        private static RetrofitManager INSTANCE;

        /**
         * Creates the instance on the first call without synchronization, then returns that same
         * instance until destroy clears it.
         */
        private static RetrofitManager SingletonHolder() {
            if (INSTANCE == null) {
                INSTANCE = new RetrofitManager();
            }
            return INSTANCE;
        }

        private static void destroy() {
            INSTANCE = null;
        }
    }


    private void initOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor);
        okHttpClient = builder.build();
    }

    private void initRetrofit() {
        String devEnv = BLiveConstants.getHostUrl(deployType);
        retrofit = new Retrofit.Builder()
                .baseUrl(devEnv)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    private RetrofitManager() {
        // The client must exist first because initRetrofit passes it to the Retrofit builder.
        initOkHttpClient();
        initRetrofit();
    }

    // 获取RetrofitManager
    public static RetrofitManager getRetrofitManager() {
        return SingletonHolder.SingletonHolder();
    }

    // 获取ApiService
    public static ApiService getApiService() {
        if (retrofitManager == null) {
            retrofitManager = getRetrofitManager();
        }
        return retrofitManager.apiService;
    }

    public static void destroy() {
        // Does anything only if getApiService cached an instance. After a bare getRetrofitManager
        // call, retrofitManager is still null, so the holder keeps its instance.
        if (retrofitManager != null) {
            SingletonHolder.destroy();
            retrofitManager = null;
        }
    }
}
