/*
 * Moves TaskListener callbacks from the calling thread onto the Android main thread. Each final
 * callback wraps its arguments in a DownloadEvent and pushes it through one emitter. The
 * Observable built in the constructor delivers those events on the main thread to dispatchEvent,
 * which calls the overridable onProgressUpdate, onSpeedUpdate or onPaused hooks. Subclasses
 * override those hooks, not the callbacks.
 */
package app.download.listener;

import com.solnenia.download.task.DownloadEvent;
import com.solnenia.download.task.DownloadTask;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public abstract class EventTaskListener implements DownloadTask.TaskListener {
    private Disposable subscription;
    private Emitter<DownloadEvent> emitter;

    public EventTaskListener() {
        // With no subscribeOn, subscribing here runs setEmitter at once, so emitter is set before
        // the constructor returns. Disposing the returned subscription stops delivery.
        this.subscription = Observable.create(this::setEmitter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchEvent, Throwable::printStackTrace);
    }

    private void setEmitter(ObservableEmitter<DownloadEvent> em) throws Exception {
        this.emitter= em;
    }

    // 按事件类型分发到主线程回调
    private void dispatchEvent(DownloadEvent event) throws Exception {
        // Only type codes 0, 1 and 2 reach a hook; any other type is dropped.
        switch (event.getType()) {
            case 0:
                onProgressUpdate(event.getTask(), event.getProgress());
                break;
            case 1:
                onSpeedUpdate(event.getTask(), event.getSpeed());
                break;
            case 2:
                onPaused(event.getTask());
                break;
        }
    }

    public void onSpeedUpdate(DownloadTask downloadTask, long speedBytesPerSecond) {

    }
    public void onPaused(DownloadTask downloadTask) {

    }
    public void onProgressUpdate(DownloadTask downloadTask, long progress) {

    }

    @Override
    public final void onSpeed(DownloadTask downloadTask, long speedBytesPerSecond) {
        emitter.onNext(DownloadEvent.speed(downloadTask, speedBytesPerSecond));
    }

    @Override
    public final void onComplete(DownloadTask downloadTask) {
        emitter.onNext(DownloadEvent.complete(downloadTask));
        // Completing the emitter ends the stream, so events sent after completion are not
        // delivered.
        emitter.onComplete();
    }

    @Override
    public final void onProgressChanged(DownloadTask downloadTask, long downloadedSize) {
        emitter.onNext(DownloadEvent.progress(downloadTask, downloadedSize));
    }

    public Disposable getSubscription() {
        return subscription;
    }
}
