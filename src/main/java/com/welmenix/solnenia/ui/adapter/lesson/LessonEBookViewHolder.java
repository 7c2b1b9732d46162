/*
 * Shows one downloadable e-book row and drives its download through a DownloadTask that
 * DownloadManager returns for the resource's files URL and a local name. bindData sets the title
 * and icon state, then subscribes to the task's events, which reach onDownloadEvent until the
 * Activity hits ON_DESTROY. A tap must pass the permission, login, pdf and task checks; it then
 * opens the finished file or hands off to startDownload. The Activity must be a LifecycleOwner,
 * since bindData casts it.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ItemLessonEbookBinding;
import com.welmenix.solnenia.entity.response.FileResource;
import com.welmenix.solnenia.manager.DownloadManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.PDFViewActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.FileUtils;
import com.solnenia.commonutil.NetworkUtils;
import com.solnenia.commonutil.ToastUtil;
import com.solnenia.download.task.DownloadEvent;
import com.solnenia.download.task.DownloadTask;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import download.DownloadEntity;

import io.reactivex.disposables.Disposable;

import java.io.File;

import navigation.PermissionHelper;

public class LessonEBookViewHolder  extends BaseViewHolder {
    private FileResource fileResource;
    private Activity activity;
    /**
     * Set by bindData for pdf resources and null until the first one; the click and event handlers
     * return early while it is null.
     */
    private  DownloadTask downloadTask;
    private Disposable eventDisposable;
    ItemLessonEbookBinding binding;

    public LessonEBookViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        binding =ItemLessonEbookBinding.bind(itemView);
        itemView.setOnClickListener(this::onItemClick);
    }
    private void showBanIcon() {
        binding.proDownload.setVisibility(View.GONE);
        binding.imgDownloadStatu.setImageResource(R.drawable.icon_ebook_ban_download);
    }

    private void showDownloadIcon() {
        binding.proDownload.setVisibility(View.GONE);
        binding.imgDownloadStatu.setImageResource(R.drawable.icon_ebook_download);
    }

    private void showDownloadingStart() {
        binding.imgDownloadStatu.setImageResource(R.drawable.icon_ebook_downloading);
        binding.proDownload.setVisibility(View.VISIBLE);
        binding.proDownload.setCricleColor(activity.getResources().getColor(R.color.transparent));
        binding.proDownload.setProgress(0);
    }

    private void showDownloadingProgress() {
        binding.imgDownloadStatu.setImageResource(R.drawable.icon_ebook_downloading);
        binding.proDownload.setVisibility(View.VISIBLE);
        binding.proDownload.setCricleColor(activity.getResources().getColor(R.color.transparent));

        DownloadEntity entity = downloadTask.getEntity();

        // The percent is computed in long arithmetic before the int cast, e.g. 512 of 2048 bytes
        // gives 51200 / 2048 = 25. With no entity or a zero total, the ring shows 0 and no
        // division happens.
        int progress = 0;

        if (entity != null) {
            long total = entity.getTotalSize();

            if (total > 0) {
                progress = (int) (downloadTask.getDownloadedSize() * 100 / total);
            }
        }
        binding.proDownload.setProgress(progress);
    }

    /**
     * Shown for a missing, failed or not yet started task: a visible ring at 0 with the
     * colora2a2a2 circle color and the initialize icon.
     */
    private void showInitialize() {
        binding.proDownload.setVisibility(View.VISIBLE);
        binding.proDownload.setCricleColor(activity.getResources().getColor(R.color.colora2a2a2));
        binding.imgDownloadStatu.setImageResource(R.drawable.icon_ebook_initialize);
        binding.proDownload.setProgress(0);
    }


    private void onItemClick(View view) {
        if (fileResource == null) {
            return;
        }
        if (PermissionHelper.requestStoragePermissions(activity, "\u9700\u8bbf\u95eeSD\u5361\u8bfb\u5199\u6743\u9650,\u7528\u4e8e\u5b9e\u73b0\u8bfe\u4ef6\u4e0b\u8f7d\u529f\u80fd")) {
            return;
        }
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            ToastUtil.show(activity, "\u8bf7\u91cd\u65b0\u767b\u5f55");
            return;
        }

        // Only a getLowerCaseFiles value of exactly "pdf" can be opened or downloaded; bindData
        // shows the ban icon for the rest.
        if (!fileResource.getLowerCaseFiles ().equals("pdf")) {
            ToastUtil.show(activity, "\u8d44\u6e90\u6709\u8bef\uff0c\u8bf7\u8054\u7cfb\u6821\u533a\u8001\u5e08");
            return;
        }

        if (downloadTask == null) {
            return;
        }
        DownloadEntity entity = downloadTask.getEntity();

        if (entity == null) return;

        // A completed task opens its file. Every other listed state goes to startDownload, which
        // picks resume, pause or start, so tapping a running download pauses it.
        if (downloadTask.isCompleted()) {
            openPdf(entity.getFilePath(), entity.getFileName());
        } else if (downloadTask.isDownloading() || downloadTask.isWaiting() || downloadTask.isPaused() || downloadTask.isFailed() || downloadTask.isIdle()) {
            startDownload();
        }
    }

    private void onDownloadEvent(DownloadEvent event) throws Exception {
        if (downloadTask == null) {
            return;
        }
        DownloadEntity entity = downloadTask.getEntity();
        if (entity == null) return;
        // Events are ignored unless the task's URL equals the files value of the resource now
        // bound.
        if (!entity.getUrl().equals(fileResource.files)) return;
        // Types 1 and 4 both redraw progress from the task, 2 shows the download icon and 3 resets
        // the ring to 0. Types 7 and 9 both return to the initialize state, 7 after a toast; other
        // types change nothing.
        switch (event.getEventType()) {
            case 1:
                showDownloadingProgress();
                break;
            case 4:
                showDownloadingProgress();
                break;
            case 2:
                showDownloadIcon();
                break;
            case 3:
                showDownloadingStart();
                break;
            case 7://解析出错
                ToastUtil.show(activity, "\u89e3\u6790\u51fa\u9519");
                showInitialize();
                break;
            case 9:
                showInitialize();
            default:
                break;
        }
    }

    private void openPdf(String filePath, String fileName) {
        // The file is the entity's path joined with its name; if it no longer exists, the task is
        // reset and downloaded again rather than opened.
        File file = new File(filePath, fileName);
        if (!file.exists()) {
            downloadTask.reset();
            startDownload();
        } else {
            Intent intent = new Intent(activity, PDFViewActivity.class);
            intent.putExtra("pdf_path", file.getPath());
            intent.putExtra("title", fileResource.title);
            activity.startActivity(intent);
        }
    }

    private void startDownload() {
        // Each refusal returns before touching downloadTask: an empty files value returns
        // silently, while no network or too little space shows a toast.
        if (fileResource == null || TextUtils.isEmpty(fileResource.files)) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "\u7f51\u7edc\u5f02\u5e38");
            return;
        }
        // Free space is read for AppConfig.storageDir. 524288000 is 500 × 1024 × 1024 bytes, and
        // exactly that much is still refused because the test is <=.
        long remainSize = FileUtils.getAvailableSize(AppConfig.storageDir);
        // require more than 500 MB of free space
        if (remainSize <= 524288000L) {
            ToastUtil.show(activity, "\u50a8\u5b58\u5bb9\u91cf\u4e0d\u8db3");
            return;
        }

        // Order matters: a paused task resumes, a downloading or waiting one pauses, and only a
        // failed or idle one starts. A completed task matches none of these and nothing happens.
        if (downloadTask.isPaused()) {
            downloadTask.resume();
            return;
        }

        if (downloadTask.isDownloading() || downloadTask.isWaiting()) {
            downloadTask.pause(true);
            return;
        }
        if (downloadTask.isFailed() || downloadTask.isIdle()) {
            downloadTask.start();
        }
    }

    public void bindData(FileResource fileResource) {
        this.fileResource = fileResource;
        // The events of the resource bound before stop here, so a rebound row keeps one subscription.
        if (eventDisposable != null) {
            eventDisposable.dispose();
        }
        if (fileResource == null) return;
        if (TextUtils.isEmpty(fileResource.title)) {
            binding.txtName.setText("");
        } else {
            binding.txtName.setText(fileResource.title);
        }

        if (!this.fileResource.getLowerCaseFiles().equals("pdf")) {
            showBanIcon();
            return;
        }

        // The local name is the text after the last slash, e.g. ".../books/intro.pdf" gives
        // "intro.pdf". A URL ending in a slash gives an empty name, which is replaced by the
        // current time in milliseconds.
        String suffixName = fileResource.files.substring(fileResource.files.lastIndexOf("/") + 1);
        String fileName = TextUtils.isEmpty(suffixName) ? (System.currentTimeMillis() + "") : suffixName;
        downloadTask = DownloadManager.getInstance().getDownloadTask(fileResource.files, fileName);
        // No task or a failed one shows the initialize state, and a completed one shows the
        // download icon. A running or paused one shows its progress only once some bytes are
        // saved.
        if (downloadTask == null || downloadTask.isFailed()) {
            showInitialize();
        } else {
            if (downloadTask.isCompleted()) {
                showDownloadIcon();
            } else if (downloadTask.isRunning() || downloadTask.isPaused()) {
                if (downloadTask.getDownloadedSize() > 0) {
                    showDownloadingProgress();
                } else {
                    showInitialize();
                }
            } else {
                showInitialize();
            }
        }
        // Later state changes reach the row through onDownloadEvent, until the activity is destroyed.
        if (downloadTask != null) {
            eventDisposable = downloadTask.observeEvents()
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(this::onDownloadEvent);
        }
    }
}
