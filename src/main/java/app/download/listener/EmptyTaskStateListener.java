/*
 * Supplies empty bodies for nine TaskStateListener callbacks, covering pending, connected,
 * started, headers, blocks, retries, warnings, cancellation and error finish. A subclass can then
 * override only the states it reacts to.
 */
package app.download.listener;

import app.download.entity.DownloadBlock;

import com.solnenia.download.task.DownloadTask;

import io.reactivex.Observable;

import okhttp3.Response;

/**
 * Abstract only to force subclassing; it declares no abstract method of its own.
 */
public abstract class EmptyTaskStateListener implements DownloadTask.TaskStateListener {
    @Override
    public void onPending(DownloadTask task) {

    }

    @Override
    public void onConnected(DownloadTask downloadTask) {

    }

    @Override
    public void onRetry(DownloadTask downloadTask, Throwable cause) {

    }

    @Override
    public void onBlock(DownloadTask task, DownloadBlock downloadBlock) {

    }

    @Override
    public void onFinishedWithError(DownloadTask task) {

    }

    @Override
    public void onCancelled(DownloadTask task) {

    }

    @Override
    public void onHeaders(DownloadTask task, Observable<Response> headers) {

    }

    @Override
    public void onStarted(DownloadTask task) {

    }

    @Override
    public void onWarn(DownloadTask task) {

    }
}
