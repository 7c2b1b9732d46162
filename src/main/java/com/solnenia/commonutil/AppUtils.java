package com.solnenia.commonutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about this app and other installed apps, read from the PackageManager.
 */
public class AppUtils {

    /** versionName of this app; throws IllegalStateException if the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** versionName of this app, or "" when it cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            String name = getVersionName(context);
            return name == null ? "" : name;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The package name, which tells this app's stored data apart from another build's. */
    public static String getAppIdentifier(Context context) {
        return context.getPackageName();
    }

    /** Whether an app with this package name is installed. */
    public static boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
