/*
 * Singleton wrapper around CustomOkhttpDownloadClient. init must run before getDownloadTask, which
 * uses the client without a null check. cancelDownloads does nothing before init. getDownloadTask
 * resumes a stored download for the same url or starts a new one.
 */
package com.welmenix.solnenia.manager;

import android.content.Context;

import com.welmenix.solnenia.AppConfig;
import com.solnenia.download.CustomOkhttpDownloadClient;
import com.solnenia.download.database.SQLiteManager;
import com.solnenia.download.task.DownloadTask;

import download.DownloadEntity;

import java.util.List;

public class DownloadManager {
    private static DownloadManager instance;
    private CustomOkhttpDownloadClient downloadClient;
    private static boolean creating = true;
    public DownloadManager() {
        // getInstance lowers this flag only around its own constructor call, so direct
        // construction throws.
        if (creating) {
            throw new Error("只能用getInstance()来获取实例");
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            creating = false;
            instance = new DownloadManager();
            creating = true;
        }
        return instance;
    }

    /**
     * 取消下载任务
     */
    public void cancelDownloads() {
        if (downloadClient == null) return;

        downloadClient.cancelAll(true);
        downloadClient.release();
    }

    /**
     * 获取一个下载任务
     * @param videoUrl 下载地址
     * @param fileName 下载后的文件名
     * @return task
     */
    public DownloadTask getDownloadTask(String videoUrl,String fileName){
        // The client's stored entities decide whether an earlier download is restored.
        List<DownloadEntity> downloadEntities = downloadClient.getDownloadEntities();
        DownloadTask task = null;
        if (downloadEntities == null || downloadEntities.size() == 0){
            task = downloadClient.createTask(videoUrl).setFileName(fileName).build();
        } else {
            boolean hasDownload = false;
            for (DownloadEntity downloadEntity : downloadEntities) {
                // Urls must match exactly. Example: stored entities for urls A and B with a
                // request for B restore B's entity, and the fileName argument is ignored. A
                // request for C builds a new task named fileName.
                if (downloadEntity.getUrl().equals(videoUrl)){
                    task = downloadClient.restoreTask(downloadEntity).build();
                    hasDownload = true;
                    break;
                }
            }
            if (!hasDownload){
                task =  downloadClient.createTask(videoUrl).setFileName(fileName).build();
            }
        }
        return task;
    }

    public void init(Context applicationContext, String baseUrl) {
        // The static base url is set before the client is built.
        CustomOkhttpDownloadClient.baseUrl = baseUrl;

        downloadClient = new CustomOkhttpDownloadClient.Builder(applicationContext)
                .setDownloadDir(AppConfig.downloadDir)
                .setDatabaseManager(new SQLiteManager(applicationContext))
                .build();
    }
}
