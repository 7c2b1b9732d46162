/*
 * Base screen that the other activities extend: it installs the skin-aware delegate, sets up
 * common dialogs, toasts and loading, and releases dialogs and Rx subscriptions on destroy.
 * Subclasses register subscriptions through addDisposable, open views through bindClicks and
 * onViewClicked, and gate features with checkLogin or requireLoginWithLaunchFlag. When a
 * permission request comes back with any denial, it maps the request code to an explanation and
 * offers the app settings page. It also holds one-off setup for the live, replay and crash SDKs.
 */
package com.welmenix.solnenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.livecore.LiveSDK;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.manager.LoadingDialogManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.DisposableHolder;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.me.SelectSchoolActivity;
import com.welmenix.solnenia.ui.dialog.DialogHelper;
import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;
import com.easefun.polyv.businesssdk.PolyvCommonSDKClient;
import com.easefun.polyv.livescenes.config.PolyvLiveSDKClient;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.solnenia.commonutil.JsonUtils;
import com.solnenia.commonutil.Logger2;
import com.solnenia.commonutil.SpUtils;
import com.solnenia.commonutil.ToastUtil;

import app.model.ContactItem;
import navigation.PermissionHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

public class BaseActivity extends AppCompatActivity implements SkinCompatSupportable {

    /**
     * Created on the first addDisposable call; onDestroy disposes every holder's subscription that
     * is still active.
     */
    protected ArrayList<DisposableHolder> disposables;
    protected Context context;
    /**
     * Holds only the most recent dialog from showCustomDialog; opening another replaces the
     * reference, so dismissDialogs closes just the latest one.
     */
    private AlertDialog dialog;

    public void addDisposable(DisposableHolder holder) {
        if (disposables == null) {
            disposables = new ArrayList<>();
        }
        disposables.add(holder);
    }

    /**
     * Also closes the shared loading dialog, which LoadingDialogManager owns rather than this
     * activity.
     */
    protected void dismissDialogs() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        LoadingDialogManager.getInstance().dismiss();
    }

    protected void initSdks() {
        // Runs the live SDK, then Polyv, then the crash reporter; an exception in one skips those
        // after it and is caught here.
        try {
            initLiveSdk();
            initPolyvSdk();
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        } catch (Exception e) {
            Logger2.log("", "");
        }
    }

    /**
     * 初始化直播，回放SDK
     */
    protected void initLiveSdk() {
        LiveSDK.init(getApplication());
        new BJYPlayerSDK
                .Builder(getApplication())
                .setDevelopMode(false)
                .setCustomDomain("YOUR_CUSTOM_DOMAIN")
                .setEncrypt(true) // 全局启用加密
                .build();
        String val = "YOUR_CUSTOM_DOMAIN";
        // Set after the player builder, so the prefix lives in a static field of LiveSDK and is
        // shared by every later use.
        LiveSDK.customEnvironmentPrefix = val;
    }

    protected void initPolyvSdk() {
        PolyvCommonSDKClient client = PolyvLiveSDKClient.getInstance();
        // The context goes in first, and the network options are set before the playback client
        // below is configured.
        client.initContext(getApplication());
        client.enableHttpDns(true);
        client.enableIPV6(false);

        boolean logDebug = false;

        PLVCommonLog.setDebug(logDebug);

        PolyvSDKClient sdkClient = PolyvSDKClient.getInstance();
        // The config string and its key and IV are passed together, and initSetting is called only
        // after settingsWithConfigString.
        sdkClient.settingsWithConfigString("YOUR_POLYV_CONFIG","YOUR_POLYV_AES_KEY","YOUR_POLYV_AES_IV");
        sdkClient.initSetting(getApplication());
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returning the skin library's delegate lets views inflated by this activity take part in
        // skin changes; applySkin itself does nothing here.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content view exists, and subclasses set
        // their content only after super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Set in onCreate, so the helpers that use context must not run before it.
        this.context = this;
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed while the window is still attached; subscriptions are disposed
        // last, after the subclass hook, so late callbacks stop once resources are released.
        dismissDialogs();
        super.onDestroy();
        onReleaseResources();

        if (disposables != null) {
            for (DisposableHolder holder : disposables) {
                Disposable disposable = holder.getDisposable();
                // Holders whose subscription is null or already disposed are skipped.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    /**
     * Hook for subclasses; it runs after super.onDestroy and before the subscriptions are
     * disposed.
     */
    protected void onReleaseResources() {

    }

    protected void bindClicks(View... views) {
        // Every view sends its clicks to onViewClicked, so subclasses tell them apart by id; a
        // null entry throws.
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(this::dispatchViewClick);
        }
    }

    private void dispatchViewClick(View view) {
        onViewClicked(view);
    }

    public void onViewClicked(View view) {

    }

    /**
     * On false the caller should stop: a toast has been shown and the login screen started, but
     * this activity stays open.
     */
    protected boolean checkLogin() {
        UserInfoManager manager = UserInfoManager.getInstance();
        if (!manager.isLoggedIn()) {
            ToastUtil.show(context, "请登录!");
            startActivity(new Intent(context, LoginActivity.class));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same as checkLogin but without a toast, and it passes "launch_app" = true to the login
     * screen.
     */
    protected boolean requireLoginWithLaunchFlag() {
        UserInfoManager manager = UserInfoManager.getInstance();
        if (!manager.isLoggedIn()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("launch_app", true);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Used by showLoadingDialog so no dialog is shown on a window that is going away.
     */
    public boolean isActivityInvalid() {
        return isFinishing() || isDestroyed();
    }

    protected void showConfirmDialog(String title, String message, DialogHelper.ButtonListener listener) {
        // Fixed confirm and cancel labels, and the dialog can be cancelled.
        showCustomDialog(title, message, "确认", "取消", true, listener);
    }

    /** The same confirm dialog, for callers that answer through DialogUtil's listener. */
    protected void showAlertDialog(String title, String message, com.welmenix.solnenia.ui.dialog.DialogUtil.DialogButtonClickListener listener) {
        // Adapts the DialogUtil listener: each button's press is passed on with the same
        // DialogInterface.
        showConfirmDialog(title, message, new DialogHelper.ButtonListener() {
            @Override
            public void onPositive(DialogInterface dialog) {
                listener.onPositiveButtonClick(dialog);
            }

            @Override
            public void onNegative(DialogInterface dialog) {
                listener.onNegativeButtonClick(dialog);
            }
        });
    }

    protected void showCustomDialog(String title, String message, String positive, String negative, boolean cancelable, DialogHelper.ButtonListener listener) {
        // Stored so dismissDialogs and onDestroy can close it.
        dialog = DialogHelper.createAlertDialog(context, title, message, positive, negative, cancelable, listener);
        dialog.show();
    }

    public void showLoading() {
        showLoading("加载中,请稍后...");
    }

    /** The contract-style views (BaseView) of the older screens: hides the loading dialog. */
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /** The contract-style views (BaseView) of the older screens: shows the server's message. */
    public void onError(int errorCode, String msg) {
        // errorCode is ignored, and showToast drops a null or empty message.
        showToast(msg);
    }

    protected void showLoading(String message) {
        showLoadingDialog(message, true);
    }

    protected void showLoadingDialog(String message, boolean cancelable) {
        // Returns quietly when the activity is finishing or destroyed.
        if (isActivityInvalid()) {
            return;
        }

        LoadingDialogManager.getInstance()
                .show(context, message, cancelable);
    }

    @Override
    public void applySkin() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android sends for an interrupted request, gets no dialog.
        if (grantResults != null && grantResults.length != 0) {
            // true when every requested permission was granted
            boolean flag = true;
            for (int granted : grantResults) {
                if (granted != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    break;
                }
            }
            // Example: results {GRANTED, DENIED} leave flag false, so a message is looked up for
            // the request code.
            if (flag) return;
            // Request code 100 and any code not listed keep -1, and since resource ids are
            // positive the check below then skips the dialog.
            int msgId = -1;
            // Stays false here, so the cancel button shows a toast instead of finishing.
            Boolean finishActivity = false;
            switch (requestCode) {
                case 100:
                    break;
                case PermissionHelper.REQUEST_STORAGE:
                    msgId = R.string.permission_stroge;
                    break;
                case PermissionHelper.REQUEST_MICROPHONE:
                    msgId = R.string.permission_microphone;
                    break;
                case PermissionHelper.REQUEST_CAMERA:
                    msgId = R.string.permission_camera;
                    break;
                case PermissionHelper.REQUEST_CONTACTS:
                    msgId = R.string.permission_contacts;
                    break;
                case PermissionHelper.REQUEST_LOCATION:
                    msgId = R.string.permission_location;
                    break;
                case PermissionHelper.REQUEST_PHONE:
                    msgId = R.string.permission_phone;
                    break;
                case PermissionHelper.REQUEST_SMS:
                    msgId = R.string.permission_sms;
                    break;
                case PermissionHelper.REQUEST_STORAGE_CAMERA:
                    msgId = R.string.permission_photo;
                    break;
            }
            if (msgId > 0) {
                SolneNiaCustomDialog customDialog = new SolneNiaCustomDialog(this);
                Boolean finalFinishActivity = finishActivity;
                customDialog
                        .setDialogTitleRes(R.string.txt_ask_permission)
                        .setMessageRes(msgId)
                        .setSureTextRes(R.string.txt_permission_sure)
                        .setCancelTextRes(R.string.txt_permission_cancel)
                        .setSureListener(v -> {
                            // The confirm button leads to the app's system settings page, where
                            // the permission can be granted.
                            goToAppSettings(customDialog, v);
                        })
                        .setCancelListener(v -> {
                            onPermissionDialogConfirm(customDialog, finalFinishActivity, v);
                        })
                        .updateViews();
                customDialog.show();
            }
        }
    }

    private void goToAppSettings(SolneNiaCustomDialog dialog, View view) {
        dialog.dismiss();
        // The package: URI names the app's package, which opens that app's details screen.
        Uri uri = Uri.parse("package:com.welmenix.solnenia");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        startActivity(intent);
    }

    private void onPermissionDialogConfirm(SolneNiaCustomDialog dialog, Boolean finishActivity, View view) {
        dialog.dismiss();
        // Finishes only when asked to; otherwise the activity stays open and the user is told the
        // feature needs the permission.
        if (finishActivity) {
            finish();
        } else {
            ToastUtil.show(BaseActivity.this, "开启权限才能继续使用此功能");
        }
    }

    public void pickSchool() {
        // Loads the user's schools; on success the list is cached as JSON under "school_list",
        // SelectSchoolActivity is opened with launch_app, and this screen closes.
        AccountPresenter presenter = new AccountPresenter(context);
        presenter.getUserSchools(new HandleErrorObserver<ApiResponse<List<ContactItem>>>() {
            @Override
            public void onSuccess(ApiResponse<List<ContactItem>> result) {
                List<ContactItem> list = result.getData();
                // Null data shows an error toast and leaves the user on this screen.
                if (list == null) {
                    ToastUtil.show(BaseActivity.this, "数据出错");
                } else {
                    ToastUtil.show(BaseActivity.this, "请选择校区");
                    SpUtils.put(BaseActivity.this, "school_list", JsonUtils.toJson(list));
                    Intent intent = new Intent(context, SelectSchoolActivity.class);
                    intent.putExtra("launch_app", true);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    protected void showToast(String msg) {
        // Empty or null messages are dropped silently.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(context, msg);
        }
    }

    protected boolean isLogin() {
        return UserInfoManager.getInstance().isLoggedIn();
    }
}
