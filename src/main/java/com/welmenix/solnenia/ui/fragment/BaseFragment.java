/*
 * Base fragment that gives subclasses shared helpers: a stored Context, loading and alert dialogs,
 * toasts, login checks, click dispatch and a list of pending network requests. Either onAttach
 * overload sets the context, and every helper that shows UI uses it. In onDestroyView it dismisses
 * dialogs, runs the releaseResources hook, then disposes each registered request. Subclasses
 * therefore put their own teardown in releaseResources. Click listeners installed through
 * setClickListeners all go to onViewClick.
 */
package com.welmenix.solnenia.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.welmenix.solnenia.manager.LoadingDialogManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.DisposableHolder;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.dialog.DialogHelper;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class BaseFragment extends Fragment {
    /**
     * Null until the fragment attaches, so a helper called before onAttach passes a null context
     * on.
     */
    protected Context context;

    /**
     * Created lazily by addRequest; it stays null when nothing was added, which onDestroyView
     * checks before iterating.
     */
    protected ArrayList<DisposableHolder> requests;

    /**
     * 进度条
     */
    private ProgressDialog progressDialog;
    /**
     * Only the most recent dialog from showDialog is kept here; dismissLoading closes and clears
     * it.
     */
    private AlertDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Holders are kept in the order added, duplicates included, until onDestroyView disposes their
     * Disposables.
     */
    public void addRequest(DisposableHolder request) {
        if (this.requests == null) {
            this.requests = new ArrayList<>();
        }
        this.requests.add(request);
    }

    /**
     * 隐藏进度条
     */
    protected void dismissLoading() {
        // Closes the shared loading dialog opened by showProgress, then any alert from showDialog.
        // Nulling the field makes a repeated call touch only the loading dialog.
        LoadingDialogManager.getInstance().dismiss();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void dispatchClick(View v) {
        this.onViewClick(v);
    }

    /**
     * Returns true when a token is present. When StringUtils2 reports it empty, this shows a
     * toast, opens LoginActivity and returns false, so the caller should stop its action.
     */
    protected boolean checkLogin() {
        String token = UserInfoManager.getInstance().getToken();

        if (StringUtils2.isEmpty(token)) {
            ToastUtil.show(context, "请登录!");

            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
            return false;
        }

        return true;
    }

    /**
     * True when there is no host activity, or it is finishing or destroyed; showProgress applies
     * the same three checks.
     */
    public boolean isActivityInvalid() {
        return getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }

    /**
     * Empty by default; every view passed to setClickListeners ends up here, so a subclass
     * overrides one method for all its buttons.
     */
    public void onViewClick(View view) {

    }

    /**
     * Teardown hook, called from onDestroyView after super.onDestroyView and before pending
     * requests are disposed.
     */
    protected void releaseResources() {

    }

    /**
     * 设置点击事件
     */
    protected void setClickListeners(View... views) {
        // Each listener goes through dispatchClick to onViewClick.
        for (View v : views) {
            v.setOnClickListener(v1 -> BaseFragment.this.dispatchClick(v1));
        }
    }

    /**
     * Cancelable dialog with fixed confirm and cancel labels.
     */
    protected void showConfirmDialog(String title, String content, DialogHelper.ButtonListener listener) {
        showDialog(title, content, "确认", "取消", true, listener);
    }

    protected void showDialog(String title, String content, String okButton, String cancelButton, boolean cancelable, DialogHelper.ButtonListener listener) {
        // The reference is stored so dismissLoading, and with it onDestroyView, can close it.
        dialog = DialogHelper.createAlertDialog(context, title, content, okButton, cancelButton, cancelable, listener);
        dialog.show();
    }

    /**
     * 显示进度条
     */
    public void showLoading() {
        // Cancelable loading dialog with a default message.
        showLoadingWithMessage("加载中,请稍后...");
    }

    /** The contract-style views (BaseView) of the older screens: hides the loading dialog. */
    public void hideLoading() {
        dismissLoading();
    }

    /** The contract-style views (BaseView) of the older screens: shows the server's message. */
    public void onError(int errorCode, String msg) {
        // An empty msg shows nothing, because showToast skips it.
        showToast(msg);
    }

    protected void showLoadingWithMessage(String msg) {
        showProgress(msg, true);
    }

    /**
     * Does nothing when the host activity is missing, finishing or destroyed; cancel is passed
     * straight to LoadingDialogManager.
     */
    protected void showProgress(String msg, boolean cancel) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }

        if (getActivity().isDestroyed()) {
            return;
        }

        LoadingDialogManager.getInstance().show(context, msg, cancel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dialogs go first, then the subclass hook, then the requests. Each request that is not yet
     * disposed is disposed, so its callbacks stop reaching a fragment without a view.
     */
    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();

        releaseResources();

        if (requests != null) {
            for (DisposableHolder request : requests) {
                Disposable disposable = request.getDisposable();
                // Null or already disposed entries are skipped, so each Disposable is disposed at
                // most once here.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The Activity overload also stores context, so it is set whichever variant the framework
     * calls.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * Null or empty messages are ignored, as TextUtils.isEmpty covers both.
     */
    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(context, msg);
        }
    }

    /**
     * Unlike checkLogin, this shows nothing and starts no screen; it only reports
     * UserInfoManager's state.
     */
    protected boolean isLogin() {
        return UserInfoManager.getInstance().isLoggedIn();
    }
}
