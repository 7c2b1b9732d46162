/*
 * Carries TaskStateListener callbacks over to the Android main thread. Each onX callback builds a
 * DownloadEvent and emits it on a single emitter. The Observable created in the constructor
 * observes on the main thread and hands each event to dispatchEvent, which maps its numeric type,
 * 3 to 11, onto a matching handleX hook. Subclasses override the handleX methods, which are empty
 * by default, and leave the onX callbacks alone.
 */
package app.download.listener;

import app.download.entity.DownloadBlock;

import com.solnenia.download.task.DownloadEvent;
import com.solnenia.download.task.DownloadTask;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.Response;

public abstract class EventTaskStateListener implements DownloadTask.TaskStateListener {
    private Disposable subscription;
    private Emitter<DownloadEvent> emitter;

    public EventTaskStateListener() {
        // With no subscribeOn, subscribing in the constructor runs setEmitter at once, so emitter
        // is ready before any callback can arrive. An exception thrown from a hook is passed to
        // printStackTrace and ends the stream.
        this.subscription = Observable.create(this::setEmitter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchEvent, Throwable::printStackTrace);
    }

    private void setEmitter(ObservableEmitter<DownloadEvent> em) throws Exception {
        this.emitter= em;
    }

    // 按事件类型分发到主线程回调
    private void dispatchEvent(DownloadEvent event) throws Exception {
        // Maps codes to hooks: 3 headers, 4 warn, 5 cancelled, 6 started, 7 retry, 8 finished with
        // error, 9 connected, 10 pending, 11 block. Any other code is ignored.
        switch (event.getType()) {
            case 3:
                handleHeaders(event.getTask(), event.getHeaders());
                break;
            case 4:
                handleWarn(event.getTask());
                break;
            case 5:
                handleCancelled(event.getTask());
                break;
            case 6:
                handleStarted(event.getTask());
                break;
            case 7:
                handleRetry(event.getTask(), event.getError());
                break;
            case 8:
                handleFinishedWithError(event.getTask());
                break;
            case 9:
                handleConnected(event.getTask());
                break;
            case 10:
                handlePending(event.getTask());
                break;
            case 11:
                handleBlock(event.getTask(), event.getBlock());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPending(DownloadTask downloadTask) {
        emitter.onNext(DownloadEvent.pending(downloadTask));
    }

    @Override
    public void onConnected(DownloadTask downloadTask) {
        emitter.onNext(DownloadEvent.connected(downloadTask));
    }

    @Override
    public void onRetry(DownloadTask downloadTask, Throwable cause) {
        emitter.onNext(DownloadEvent.retry(downloadTask, cause));
    }

    @Override
    public void onBlock(DownloadTask task, DownloadBlock downloadBlock) {
        emitter.onNext(DownloadEvent.block(task, downloadBlock));
    }

    @Override
    public void onFinishedWithError(DownloadTask downloadTask) {
        emitter.onNext(DownloadEvent.finishedWithError(downloadTask));
        // After an error finish the emitter completes, so later state events from this listener, a
        // retry included, reach no hook.
        emitter.onComplete();
    }

    @Override
    public void onCancelled(DownloadTask downloadTask) {
        emitter.onNext(DownloadEvent.cancelled(downloadTask));
    }

    @Override
    public void onHeaders(DownloadTask downloadTask, Observable<Response> headers) {
        // The headers Observable is passed along unsubscribed; handleHeaders decides whether to
        // subscribe to it.
        emitter.onNext(DownloadEvent.headers(downloadTask, headers));
    }

    @Override
    public void onStarted(DownloadTask downloadTask) {
        emitter.onNext(DownloadEvent.started(downloadTask));
    }

    @Override
    public void onWarn(DownloadTask task) {
        emitter.onNext(DownloadEvent.warn(task));
    }

    /**
     * Disposing this subscription stops dispatch to the handle hooks; events emitted afterwards
     * are dropped.
     */
    public Disposable getSubscription() {
        return subscription;
    }

    /**
     * The handle hooks below run on the main thread, so they may touch views directly.
     */
    public void handleConnected(DownloadTask downloadTask) {

    }

    public void handleFinishedWithError(DownloadTask downloadTask) {

    }

    public void handleRetry(DownloadTask downloadTask, Throwable cause) {

    }

    public void handleCancelled(DownloadTask downloadTask) {

    }

    public void handleHeaders(DownloadTask downloadTask, Observable<Response> headers) {

    }

    public void handleBlock(DownloadTask downloadTask, DownloadBlock downloadBlock) {

    }

    public void handlePending(DownloadTask downloadTask) {

    }

    public void handleStarted(DownloadTask downloadTask) {

    }

    public void handleWarn(DownloadTask downloadTask) {

    }
}
