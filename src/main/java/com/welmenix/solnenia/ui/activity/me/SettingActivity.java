/*
 * Settings screen with three actions, all routed through bindClicks to onViewClicked: log out,
 * clear the cache, and delete the account. Clearing the cache and deleting the account each open a
 * yes/no SolneNiaCustomDialog, whose sure listener runs the action and dismisses the dialog.
 * Account deletion calls AccountPresenter.removeAccount and, only when that succeeds, runs the
 * same logout path as the logout button. The cache size label is computed in onCreate and again
 * after each clear.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivitySettingBinding;
import com.welmenix.solnenia.manager.AdManager;
import com.welmenix.solnenia.manager.DownloadManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;
import com.solnenia.commonutil.FileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import com.welmenix.solnenia.entity.event.LogoutEvent;

import navigation.PermissionHelper;

public class SettingActivity extends BaseToolBarActivity {

    private AccountPresenter accountPresenter;
    /**
     * Cancels downloads before the root cache directory is deleted. The size label is then
     * recomputed, so it reflects the directories after the delete, and only then is the dialog
     * dismissed.
     */
    private void clearCache(final SolneNiaCustomDialog dialog,final View v) {
        DownloadManager.getInstance().cancelDownloads();
        FileUtils.deleteFile(new File(AppConfig.ROOT_CACHE_DIR),false);
        updateCacheSize();
        dialog.dismiss();
    }

    private void cancelClearCache(SolneNiaCustomDialog dialog,View v) {
        dialog.dismiss();
    }

    /**
     * 确认注销账号
     */
    private void confirmRemoveAccount(final SolneNiaCustomDialog dialog,final View v) {
        // Dismisses the dialog at once. The request completes later, and logout runs only if it
        // succeeds.
        removeAccount();
        dialog.dismiss();
    }

    private void cancelRemoveAccount(SolneNiaCustomDialog dialog,View v) {
        dialog.dismiss();
    }


    /***
     * 退出登录
     */
    private void logout() {
        // The stored user is cleared before LogoutEvent is posted, so subscribers that react to
        // the event find no logged-in user.
        UserInfoManager.getInstance().clear();
        AdManager.getInstance().dismissAd();
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }

    /**
     * 注销账号
     */
    private void removeAccount() {
        // Raw ApiResponse, because only success matters and the payload is ignored. On an error
        // the user stays logged in and this screen stays open.
        accountPresenter.removeAccount(new HandleErrorObserver<ApiResponse>(){
            @Override
            public void onSuccess(ApiResponse response) {
                logout();
            }
        });
    }

    private void updateCacheSize() {
        // Adds the data and cache directory sizes into one total. formatSize turns that total into
        // the label text.
        long size = FileUtils.getDirSize(new File(AppConfig.DATA_DIR)) + FileUtils.getDirSize(new File(AppConfig.CACHE_DIR));
        binding.txtTotalSize.setText(FileUtils.formatSize(size));
    }

    ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleRes(R.string.title_setting);
        updateCacheSize();
        accountPresenter = new AccountPresenter(context);
        // Only these three views are bound, so onViewClicked needs to handle just their ids.
        bindClicks(binding.logout,binding.btnClearCache,binding.btnRemoveAccount);
    }

    @Override
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.btn_remove_account) {
            final SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(this);
            dialog.setMessage("账号一旦注销将不可恢复,您确定要注销吗?")
                    .setSureText("是").setCancelText("否").setSureListener(v1 -> confirmRemoveAccount(dialog, v1))
                    .setCancelListener(v1 -> cancelRemoveAccount(dialog, v1))
                    .updateViews();
            dialog.show();
        } else if (id == R.id.btn_clear_cache) {
            // When the helper returns true, this click ends without showing the confirmation
            // dialog.
            if(PermissionHelper.requestStoragePermissions(this,"需访问SD卡读写权限,用于实现清空缓存功能功能")){
                return;
            }
            final SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(this);
            dialog.setMessage("确定要清除缓存吗?")
                    .setSureText("是").setCancelText("否").setSureListener(v1 -> clearCache(dialog, v1))
                    .setCancelListener(v1 -> cancelClearCache(dialog, v1))
                    .updateViews();
            dialog.show();
        } else if (id == R.id.logout) {
            // Logs out directly, with no confirmation dialog and no server call.
            logout();
        }
    }
}
