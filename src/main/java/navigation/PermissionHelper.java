/*
 * Checks and requests Android runtime permissions for an Activity. hasPermission reads the app's
 * target SDK to pick a check, and hasPermissions applies it to each entry. The request methods
 * call these first and ask only when something is missing: either straight through ActivityCompat,
 * or through an explanation dialog whose agree button starts the system request. They return true
 * when they started asking and false when all was already granted. The system's answer arrives
 * later in the activity's permission result callback under the given request code.
 */
package navigation;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;

/**
 * 权限筛查
 */
public class PermissionHelper {
    /**
     * Request codes passed to ActivityCompat.requestPermissions; the result callback gets the same
     * code back, so the caller can tell which request it is answering.
     */
    public static final int REQUEST_CODE_100 = 100;
    public static final int REQUEST_STORAGE = 101;
    public static final int REQUEST_MICROPHONE = 102;
    public static final int REQUEST_CAMERA = 103;
    public static final int REQUEST_CONTACTS = 104;
    public static final int REQUEST_LOCATION = 105;
    public static final int REQUEST_PHONE = 106;
    public static final int REQUEST_SMS = 107;
    public static final int REQUEST_STORAGE_CAMERA = 108;

    /**
     * 权限筛查
     * @param activity
     * @param permission
     * @return
     */
    public static boolean hasPermission(Activity activity, String permission) {
        // Stays -1 if the package lookup throws. -1 fails the >= 0 test below, so an unknown
        // target SDK takes the Activity.checkSelfPermission branch.
        int API_level = -1;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            API_level = info.applicationInfo.targetSdkVersion;
        } catch (Exception e) {
        }

        // Any exception in either check leaves this false, so a failed check counts as not
        // granted.
        boolean hasPermission = false;
        try {
            // A target below 23 (M) uses PermissionChecker, which also looks at app ops for such
            // legacy apps, where a plain check can report granted.
            if (API_level >= 0 && API_level < Build.VERSION_CODES.M) {
                hasPermission = PermissionChecker.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                hasPermission = (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        } catch (Exception e) {
        }

        return hasPermission;
    }

    public static boolean hasPermissions(Activity activity, String[] permissions) {
        // Stops at the first missing permission. An empty array skips the loop and counts as all
        // granted.
        for(String item : permissions) {
            boolean hasPermission = hasPermission(activity, item);
            if (!hasPermission) {
                return false;
            }
        }

        return true;
    }

    /**
     * True while the camera is not granted: the system is asked for it (under the camera's code,
     * 103, whose refusal BaseActivity explains), and the caller stops; the user taps again once it
     * is granted.
     */
    public static boolean isPermissionDenied(Activity activity) {
        return requestPermission(activity, Manifest.permission.CAMERA, REQUEST_CAMERA, null);
    }

    /**
     * Does nothing if the activity is finishing. Otherwise it dismisses the dialog before the
     * system dialog replaces it.
     */
    private static void requestAllFromDialog(Activity activity, SolneNiaCustomDialog customDialog, String[] permissions, int requestCode, View v) {
        if(activity.isFinishing()) return;
        customDialog.dismiss();
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    private static void cancelMultiPermissionDialog(SolneNiaCustomDialog customDialog, View v) {
        customDialog.dismiss();
    }

    private static void requestSingleFromDialog(Activity activity, SolneNiaCustomDialog customDialog, String permission, int requestCode, View v) {
        if(activity.isFinishing()) return;
        customDialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
    }

    private static void cancelSinglePermissionDialog(SolneNiaCustomDialog customDialog, View v) {
        customDialog.dismiss();
    }

    /**
     * Returns true as soon as the permission is missing, whether the system request or the
     * explanation dialog was shown, so true means "asked", not "granted". Returns false only when
     * already granted. A null or empty explanationDesc skips the dialog.
     */
    public static boolean requestPermission(Activity activity, String permission, int requestCode, String explanationDesc) {
        if((!hasPermission(activity, permission))) {
            if(TextUtils.isEmpty(explanationDesc)) {
                ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
            } else {
                SolneNiaCustomDialog customDialog = new SolneNiaCustomDialog(activity);
                customDialog.setDialogTitle( "权限申请").setMessage(explanationDesc).setGravity(Gravity.TOP | Gravity.LEFT).setSureText("同意")
                        .setCancelText("拒绝").setSureListener((v)->{
                    requestSingleFromDialog(activity, customDialog, permission, requestCode, v);
                }).setCancelListener((v)->{
                    // Refusing only closes the dialog; no request is made and the caller is not
                    // told.
                    cancelSinglePermissionDialog(customDialog, v);
                }).updateViews();
                customDialog.show();
            }
            return true;
        }
        return false;
    }

    /**
     * Same flow as requestPermission, but one missing entry causes the whole array to be
     * requested, including entries already granted.
     */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode, String explanationDesc) {

        if(!hasPermissions(activity, permissions)) {
            if(TextUtils.isEmpty(explanationDesc)) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            } else {
                SolneNiaCustomDialog customDialog = new SolneNiaCustomDialog(activity);
                customDialog.setDialogTitle("权限申请说明").setMessage(explanationDesc).setGravity(Gravity.TOP | Gravity.LEFT).setSureText("同意")
                        .setCancelText("拒绝").setSureListener((v)->{
                    requestAllFromDialog(activity, customDialog, permissions, requestCode, v);
                }).setCancelListener((v)->{
                     cancelMultiPermissionDialog(customDialog, v);
                }).updateViews();
                customDialog.show();
            }
            return true;
        }

        return false;
    }

    public static boolean requestStorageAndCameraPermissions(Activity activity, String explanationDesc) {

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };

        // Example: with storage granted but camera not, hasPermissions fails on CAMERA and all
        // three are requested under code 108.
        return requestPermissions(activity, permissions, REQUEST_STORAGE_CAMERA, explanationDesc);
    }

    public static boolean requestStoragePermissions(Activity activity, String explanationDesc) {

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Asks for read and write storage together under code 101.
        return requestPermissions(activity, permissions, REQUEST_STORAGE, explanationDesc);
    }

}
