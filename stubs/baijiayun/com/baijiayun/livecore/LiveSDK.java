// Stand-in for Baijiayun's live-core SDK entry (not served by any registry): only the members this app calls.
package com.baijiayun.livecore;

import android.app.Application;

/** Remembers the application and the environment prefix; no live service is reached. */
public class LiveSDK {

    /** Private-domain prefix for the live environment; set by the app after init. */
    public static String customEnvironmentPrefix = "";

    /** Whether the room keeps playing audio while the app is in the background. */
    public static boolean isAudioBackOpen;

    private static Application application;

    private LiveSDK() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
