// Stand-in for JPush (Jiguang push SDK, not served by any registry): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Set;

/**
 * No push server is reached and no message is ever received. The stopped/resumed state is kept
 * on the device so that isPushStopped answers what stopPush/resumePush last set. Tag, alias and
 * mobile-number requests go nowhere: no result comes back to a JPushMessageReceiver.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_STOPPED = "push_stopped";

    private static volatile boolean debugMode;
    private static volatile boolean initialized;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        initialized = context != null;
        if (debugMode) {
            Log.d(TAG, "init: push service not available in this build");
        }
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    /** Empty: no registration with a push server takes place. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
        notSent("setAlias", sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        notSent("deleteAlias", sequence);
    }

    public static void getAlias(Context context, int sequence) {
        notSent("getAlias", sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        notSent("setTags", sequence);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        notSent("addTags", sequence);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        notSent("deleteTags", sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        notSent("cleanTags", sequence);
    }

    public static void getAllTags(Context context, int sequence) {
        notSent("getAllTags", sequence);
    }

    public static void checkTagBindState(Context context, int sequence, String tag) {
        notSent("checkTagBindState", sequence);
    }

    public static void setMobileNumber(Context context, int sequence, String mobileNumber) {
        notSent("setMobileNumber", sequence);
    }

    private static void notSent(String what, int sequence) {
        Log.w(TAG, what + " (sequence " + sequence + ") not sent: push service not available");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
