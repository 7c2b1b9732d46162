package com.baijiahulian.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

/**
 * Stand-in for the Baijiayun common library's permission helper (outside code, not served): answers whether the
 * permissions are already granted; it asks the user for none.
 */
public class AppPermissions {
    private final Activity activity;

    private AppPermissions(Activity activity) {
        this.activity = activity;
    }

    public static AppPermissions newPermissions(Activity activity) {
        return new AppPermissions(activity);
    }

    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (activity == null || activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
