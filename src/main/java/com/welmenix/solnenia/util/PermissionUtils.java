/*
 * Checks and requests Android runtime permissions for an Activity. checkPermission reads the app's
 * target SDK and uses it, along with the device SDK, to choose which check API to call. The
 * request methods call ActivityCompat.requestPermissions only when some permission is missing.
 * They return true when a request was started; the answer then comes back to the activity's
 * permission-result callback with the given request code. The storage and photo helpers pass fixed
 * permission arrays together with their matching group codes.
 */
package com.welmenix.solnenia.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

public class PermissionUtils {

    /**
     * Request codes that let the result callback tell which group was asked for; in this class
     * only STORAGE and PHOTO are passed.
     */
    public static final int PERMISSION_GROUP_ALL = 100;
    public static final int PERMISSION_GROUP_STORAGE = 101;
    public static final int PERMISSION_GROUP_MICROPHONE = 102;
    public static final int PERMISSION_GROUP_CAMERA = 103;
    public static final int PERMISSION_GROUP_CONTACTS = 104;
    public static final int PERMISSION_GROUP_LOCATION = 105;
    public static final int PERMISSION_GROUP_PHONE = 106;
    public static final int PERMISSION_GROUP_SMS = 107;

    /**
     * PHOTO stands for storage plus camera, as built in requestPhoto.
     */
    public static final int PERMISSION_GROUP_PHOTO = 108;

    /**
     * 判断是否已经获取权限
     * @param activity
     * @param permissions
     * @return
     */
    public static boolean checkPermissions(Activity activity, String permissions[]) {
        // Returns false at the first missing permission; an empty array returns true.
        for (String permission : permissions) {
            if (!checkPermission(activity, permission))
                return false;
        }

        return true;
    }

    /**
     * 判断是否已经获取权限
     * @param context
     * @param permission
     * @return
     */
    public static boolean checkPermission(Activity context, String permission) {
        // Any exception during the check leaves this false, so an error counts as not granted.
        boolean hasPermission = false;

        // -1 means the target SDK could not be read; on M or later that case takes the
        // Context.checkSelfPermission branch.
        int targetSdkVersion = -1;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (Exception e) {
            // Ignore
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // An app targeting below 23 has its permissions granted at install, so
                // Context.checkSelfPermission can report granted after the user revokes access in
                // settings; PermissionChecker also checks the app-op state and catches that.
                if (targetSdkVersion >= 0 && targetSdkVersion < 23) {
                    if (PermissionChecker.checkSelfPermission(context, permission)
                            == PermissionChecker.PERMISSION_GRANTED) {
                        hasPermission = true;
                    }
                } else {
                    if (context.checkSelfPermission(permission) ==
                            PackageManager.PERMISSION_GRANTED) {
                        hasPermission = true;
                    }
                }
            } else {
                // Devices before M have no runtime grants, so this only reflects what the manifest
                // declares.
                if (ContextCompat.checkSelfPermission(context, permission) ==
                        PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                }
            }
        } catch (Exception e) {
            // Ignore
        }

        return hasPermission;
    }

    /**
     * 请求权限
     * @param activity
     * @param permissions
     * @param requestCode
     * @return
     */
    public static boolean requestPermission(Activity activity, String permissions[], int requestCode) {
        if(!checkPermissions(activity, permissions)) {
            // The whole array is requested again, including permissions already granted; false
            // below means all are held and the caller can go ahead at once.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return true;
        }

        return false;
    }

    /**
     * 请求权限
     * @param activity
     * @param permission
     * @param requestCode
     * @return
     */
    public static boolean requestPermission(Activity activity, String permission, int requestCode) {
        if(!checkPermission(activity, permission)) {
            ActivityCompat.requestPermissions(activity, new String[] { permission }, requestCode);
            return true;
        }

        return false;
    }

    /**
     * 请求存储权限
     *
     * @param activity
     */
    public static boolean requestStorage(Activity activity) {
        String [] permission = new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        // For example, with both storage permissions already granted, this returns false and no
        // dialog is shown.
        return requestPermission(activity, permission, PERMISSION_GROUP_STORAGE);
    }

    /**
     * 请求存储和相机权限
     *
     * @param activity
     * @return
     */
    public static boolean requestPhoto(Activity activity) {
        String [] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
        };

        return requestPermission(activity, permissions, PERMISSION_GROUP_PHOTO);
    }

    public static String [] permissionGroupAll() {
        // A new array is built on each call; it holds the same three permissions that requestPhoto
        // asks for.
        return new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
        };
    }
}
