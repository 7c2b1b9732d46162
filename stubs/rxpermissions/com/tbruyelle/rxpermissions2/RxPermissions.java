// Stand-in for RxPermissions 0.9.x (not served by any registry): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions and reports the answer as an Observable: {@link #request(String...)}
 * emits true once every permission is granted, false if any is refused. Permissions already
 * granted emit at once; the others are requested through a headless fragment in the activity.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The request is made when the result is subscribed to. */
    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
        }
        return Observable.defer(() -> {
            boolean all = true;
            for (String p : permissions) all &= isGranted(p);
            if (all) return Observable.just(true);
            PublishSubject<Boolean> subject = PublishSubject.create();
            getFragment().request(permissions, subject);
            return subject.take(1);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that receives the permission result for the activity. */
    public static class RxPermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final java.util.ArrayDeque<PublishSubject<Boolean>> mPending = new java.util.ArrayDeque<>();

        public RxPermissionsFragment() {
            setRetainInstance(true);
        }

        void request(String[] permissions, PublishSubject<Boolean> subject) {
            mPending.add(subject);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            PublishSubject<Boolean> subject = mPending.poll();
            if (subject == null) return;
            // An interrupted request comes back with no results: that counts as refused.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
