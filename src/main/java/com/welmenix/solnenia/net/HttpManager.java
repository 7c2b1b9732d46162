/*
 * Builds the app's Retrofit and OkHttp stack. StudyApi is created once, lazily, and other service
 * interfaces are created on demand. All of them use ServerConfig.webBaseUrl, Gson conversion
 * through GsonConverterFactory2 and RxJava2 call adapters. Every request passes through
 * addCommonParams, which adds the platform, source, token, user, version and encryption headers
 * before the request goes out. The app version used for that header is cached in a static field
 * after the first lookup.
 */
package com.welmenix.solnenia.net;

import android.text.TextUtils;

import com.welmenix.solnenia.App;
import com.welmenix.solnenia.ServerConfig;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.convert.GsonConverterFactory2;
import com.solnenia.commonutil.AppUtils;
import com.solnenia.commonutil.Logger2;

import app.model.UserInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class HttpManager {
    static final int TIMEOUT_MS = 10000;


    /**
     * Private constructor, so HttpManager is used only through its static methods.
     */
    private HttpManager() {

    }

    /**
     * Application interceptors run in the order they are added. At a level above NONE, the logging
     * interceptor would therefore see each request before addCommonParams adds its headers.
     */
    private static OkHttpClient createOkHttpClient() {

        // The same 10 000 ms timeout is passed to connect, read and write. Changing TIMEOUT_MS affects all
        // three.
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .addInterceptor(new HttpLoggingInterceptor(HttpManager::logOkHttp).setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(HttpManager::addCommonParams)
                .build();
    }

    /**
     * Holder idiom: the JVM initialises apiService only when getApiService first touches this
     * class, and does so once.
     */
    private static class ServiceHolder{
        private static final StudyApi apiService = buildRetrofit().create(StudyApi.class);

        private static Retrofit buildRetrofit() {
            // Runs on every build, so each create() call logs this line as well.
            Logger2.i("SingletonHolder","Retrofit create()");
            return new Retrofit.Builder()
                    .baseUrl(ServerConfig.webBaseUrl)
                    .client(createOkHttpClient())
                    .addConverterFactory(GsonConverterFactory2.createDefault())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }

    /**
     * The first call triggers ServiceHolder initialisation; later calls return the same instance.
     */
    public static StudyApi getApiService() {
       return ServiceHolder.apiService;
    }

    /**
     * Another Retrofit interface (the older ApiService) on the same server, client setup and
     * converters as StudyApi; each call builds a new instance, so callers keep the one they get.
     */
    public static <S> S create(Class<S> service) {
        return ServiceHolder.buildRetrofit().create(service);
    }


    private static void logOkHttp(String message) {
        Logger2.d("OKHTTP", message);
    }

    /**
     * Empty until the first request fills it. It stays empty, and is looked up again on each
     * request, while AppUtils returns an empty string.
     */
    private static String appVersion = "";

    private static Response addCommonParams(Interceptor.Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("platform", "android");
        builder.addHeader("appsource", "2");

        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // getToken() must not return null here, since isEmpty() is called on it. With no token,
        // the header carries "-1" instead of being left out.
        if (!UserInfoManager.getInstance().getToken().isEmpty()) {
            builder.addHeader("token", UserInfoManager.getInstance().getToken());
        }else{
            builder.addHeader("token", "-1");
        }
        // The uid and sid headers are sent only when user info exists.
        if(userInfo != null){
            builder.addHeader("uid", userInfo.getId());
            builder.addHeader("sid", userInfo.getSchoolId());
        }
        if(TextUtils.isEmpty(appVersion)){
            appVersion = AppUtils.getAppVersion(App.getContext());
        }
        builder.addHeader("version", appVersion);
        builder.addHeader("enctype", "rsa");
        return chain.proceed(builder.build());

    }
}
