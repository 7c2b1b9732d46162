/*
 * Static getters and setters for two boolean settings kept in shared preferences, notifications
 * and downloading over 4G. Each reads false when it has never been set.
 */
package com.welmenix.solnenia.manager;

import android.content.Context;

import com.solnenia.commonutil.SpUtils;

/**
 * 设置
 */

public class ApplyPreferences {

    static final String APPLY_NOTICE_KEY = "isApplyNotice";
    static final String APPLY_4G_DOWNLOAD_KEY = "isApply4gDownload";


    /**
     * The cast expects a Boolean to be stored under this key, as setApplyNotice writes.
     */
    public static boolean isApplyNotice(Context context) {
        return (Boolean) SpUtils.get(context, APPLY_NOTICE_KEY, false);
    }

    public static void setApplyNotice(Context context, boolean flag) {
        SpUtils.put(context, APPLY_NOTICE_KEY, flag);
    }


    public static boolean isApply4gDownload(Context context) {
        return (Boolean) SpUtils.get(context, APPLY_4G_DOWNLOAD_KEY, false);
    }

    public static void setApply4gDownload(Context context, boolean flag) {
        SpUtils.put(context, APPLY_4G_DOWNLOAD_KEY, flag);
    }

}
