// Stand-in for Umeng's share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Per-app share helper; only the installed-client check is used. */
public class UMShareAPI {

    private static volatile UMShareAPI instance;

    private final Context appContext;

    private UMShareAPI(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            synchronized (UMShareAPI.class) {
                if (instance == null) {
                    instance = new UMShareAPI(context);
                }
            }
        }
        return instance;
    }

    /** True when the target platform's own client app is installed on this device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (platform == null || platform.getAppPackage() == null) {
            return false;
        }
        Context ctx = activity != null ? activity : appContext;
        try {
            ctx.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
