/*
 * After a fixed delay on the main looper, route picks the next screen. The guide flag from SpUtils
 * is checked first, then the login state and user id from UserInfoManager. onReleaseResources
 * drops any pending route, so no screen opens after release.
 */
package com.welmenix.solnenia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.account.TempMainActivity;
import com.solnenia.commonutil.SpUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 启动页: shows the splash image, then opens the guide on the first start; later starts go where
 * the guide's close button goes for the current login state.
 */
public class WelComeActivity extends BaseActivity {

    private static final long SPLASH_MILLIS = 2000;

    @BindView(R.id.iv)
    ImageView iv;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the splash layout is laid out with
        // no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wel_come);
        ButterKnife.bind(this);
        // route runs 2000 ms later on the main thread, because the handler is bound to the main
        // looper.
        handler.postDelayed(this::route, SPLASH_MILLIS);
    }

    private void route() {
        // This check stops a delayed route from starting screens once the activity is no longer
        // usable.
        if (isActivityInvalid()) {
            return;
        }
        // SpUtils returns the stored value as an Object, and the default false means a missing
        // "guide" key opens the guide.
        if (!(Boolean) SpUtils.get(this, "guide", false)) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            return;
        }
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        // Logged out goes to TempMainActivity. Logged in without a valid user id goes to
        // pickSchool. Anything else goes to MainActivity.
        if (!userInfoManager.isLoggedIn()) {
            startActivity(new Intent(this, TempMainActivity.class));
            finish();
        } else if (!userInfoManager.hasValidUserId()) {
            // This branch calls no finish here, unlike the other three.
            pickSchool();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onReleaseResources() {
        // The null token removes every callback and message on this handler, including the pending
        // route.
        handler.removeCallbacksAndMessages(null);
    }
}
