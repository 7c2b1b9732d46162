package com.welmenix.solnenia;

import android.app.Application;
import android.content.Context;

import com.welmenix.solnenia.manager.DownloadManager;
import com.welmenix.solnenia.manager.JpushManager;
import com.welmenix.solnenia.manager.UserInfoManager;

/**
 * The application: keeps the app context for code that has none, and restores the stored user,
 * push and download client before the first screen opens.
 */
public class App extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        UserInfoManager.getInstance().init(context);
        JpushManager.getInstance().initOnApplication(context);
        DownloadManager.getInstance().init(context, ServerConfig.webBaseUrl);
    }
}
