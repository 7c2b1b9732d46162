/*
 * Reads and writes two boolean switches in preferences through SpUtils. When nothing has been
 * saved, 4G download defaults to off and notifications default to on.
 */
package com.welmenix.solnenia.manager;

import android.content.Context;

import com.solnenia.commonutil.SpUtils;

/**
 * 本地设置管理类
 */

public class SettingManager {
  static final  String IS_APPLY_NOTICE = "isApplyNotice";
  static final  String IS_APPLY4G_DOWNLOAD = "isApply4gDownload";

    public static boolean isApply4gDownload(Context context){
       return  (Boolean) SpUtils.get(context, IS_APPLY4G_DOWNLOAD, false);
    }
    public static void   setApply4gDownload(Context context,boolean apply){
        SpUtils.put(context, IS_APPLY4G_DOWNLOAD, apply);
    }

    /**
     * JpushManager.updatePushService reads this value to decide whether to stop or resume push.
     */
    public static boolean isApplyNotice(Context context){
        return  (Boolean) SpUtils.get(context, IS_APPLY_NOTICE, true);
    }
    public static void   setApplyNotice(Context context,boolean apply){
        SpUtils.put(context, IS_APPLY_NOTICE, apply);
    }
}
