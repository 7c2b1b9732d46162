package com.solnenia.download.task;

import android.util.Log;

import app.download.entity.DownloadBlock;

import com.solnenia.download.CustomOkhttpDownloadClient;

import download.DownloadEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One file download, made by {@link CustomOkhttpDownloadClient}'s task builders.
 * <p>
 * The bytes go to "fileName.part" in the entity's directory; when the last byte is in, that file
 * is renamed to the entity's file name. When a partial file is there, the next start asks only for
 * the rest (a Range request), so a paused, failed or restored task goes on where it stopped.
 * <p>
 * States: a built task is paused (nothing runs until {@link #resume()} or {@link #start()});
 * start queues it (waiting) and a worker thread downloads it (downloading); it ends completed or,
 * after its retries, failed. {@link #cancel()} and {@link #reset()} make it idle; reset also drops
 * the data on disk. Listener calls come on the worker thread; {@link #observeEvents()} delivers
 * the same events on the main thread.
 */
public class DownloadTask {

    /** Progress of the transfer; called on the download thread. */
    public interface TaskListener {
        /** Bytes per second over about the last second. */
        void onSpeed(DownloadTask task, long speedBytesPerSecond);

        void onComplete(DownloadTask task);

        /** Bytes in the file so far, at most every 100 ms. */
        void onProgressChanged(DownloadTask task, long downloadedSize);
    }

    /** State changes of the task; called on the thread that caused them. */
    public interface TaskStateListener {
        void onPending(DownloadTask task);

        void onConnected(DownloadTask task);

        void onRetry(DownloadTask task, Throwable cause);

        void onBlock(DownloadTask task, DownloadBlock downloadBlock);

        void onFinishedWithError(DownloadTask task);

        void onCancelled(DownloadTask task);

        void onHeaders(DownloadTask task, Observable<Response> headers);

        void onStarted(DownloadTask task);

        /** The server ignored the resume range, so the download starts over from byte 0. */
        void onWarn(DownloadTask task);
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_FAILED = 5;

    /** Suffix of the file that holds the bytes until the download is complete. */
    public static final String PART_SUFFIX = ".part";

    private static final String TAG = "DownloadTask";
    private static final int BUFFER_SIZE = 8 * 1024;
    private static final int MAX_RETRY = 2;
    private static final long RETRY_DELAY_MS = 1000;
    private static final long PROGRESS_INTERVAL_MS = 100;
    private static final long SPEED_INTERVAL_MS = 1000;

    private interface Notice<L> {
        void send(L listener);
    }

    private final CustomOkhttpDownloadClient client;
    private final DownloadEntity entity;
    private final List<TaskListener> listeners = new CopyOnWriteArrayList<>();
    private final List<TaskStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final Subject<DownloadEvent> events = PublishSubject.<DownloadEvent>create().toSerialized();
    /** Held by a worker while it writes the files, so a new start waits for the old worker to stop. */
    private final Object fileLock = new Object();

    private volatile int state;
    private volatile long downloadedSize;
    /** Raised by every start, pause, cancel and reset; a worker of an older run stops quietly. */
    private volatile int run;
    private Call call;

    /**
     * @param state the state to begin in; the downloaded size is read from the files on disk.
     */
    public DownloadTask(CustomOkhttpDownloadClient client, DownloadEntity entity, int state) {
        this.client = client;
        this.entity = entity;
        this.state = state;
        this.downloadedSize = state == STATE_COMPLETED ? getFile().length() : getPartFile().length();
    }

    public DownloadEntity getEntity() {
        return entity;
    }

    /** Bytes on disk so far (of the partial file, or of the finished file). */
    public long getDownloadedSize() {
        return downloadedSize;
    }

    /** One of the STATE_* codes. */
    public int getState() {
        return state;
    }

    /** The finished file: new File(entity.getFilePath(), entity.getFileName()). */
    public File getFile() {
        return new File(entity.getFilePath(), entity.getFileName());
    }

    /** The file the bytes go to until the download is complete. */
    public File getPartFile() {
        return new File(entity.getFilePath(), entity.getFileName() + PART_SUFFIX);
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isWaiting() {
        return state == STATE_WAITING;
    }

    public boolean isDownloading() {
        return state == STATE_DOWNLOADING;
    }

    /** Waiting or downloading. */
    public boolean isRunning() {
        int s = state;
        return s == STATE_WAITING || s == STATE_DOWNLOADING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public boolean isCompleted() {
        return state == STATE_COMPLETED;
    }

    public boolean isFailed() {
        return state == STATE_FAILED;
    }

    public void addTaskListener(TaskListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeTaskListener(TaskListener listener) {
        listeners.remove(listener);
    }

    public void addTaskStateListener(TaskStateListener listener) {
        if (listener != null) {
            stateListeners.add(listener);
        }
    }

    public void removeTaskStateListener(TaskStateListener listener) {
        stateListeners.remove(listener);
    }

    /** Every event of this task from now on, delivered on the main thread. */
    public Observable<DownloadEvent> observeEvents() {
        return events.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Queues the download. It goes on from the partial file if there is one. Nothing happens when
     * the task is already queued, running or complete.
     */
    public void start() {
        final int myRun;
        synchronized (this) {
            if (state == STATE_WAITING || state == STATE_DOWNLOADING || state == STATE_COMPLETED) {
                return;
            }
            state = STATE_WAITING;
            entity.setStatus(state);
            myRun = ++run;
        }
        client.saveEntity(entity);
        notifyState(l -> l.onPending(this), DownloadEvent.pending(this));
        client.submit(() -> execute(myRun));
    }

    /** Starts a paused task again; other states are left as they are. */
    public void resume() {
        if (state == STATE_PAUSED) {
            start();
        }
    }

    /**
     * Stops a queued or running task and keeps what it has downloaded.
     *
     * @param abortConnection true closes the connection at once; false lets the worker stop after
     *                        the block it is reading
     */
    public void pause(boolean abortConnection) {
        Call toCancel;
        synchronized (this) {
            if (state != STATE_WAITING && state != STATE_DOWNLOADING) {
                return;
            }
            state = STATE_PAUSED;
            entity.setStatus(state);
            run++;
            toCancel = abortConnection ? call : null;
        }
        if (toCancel != null) {
            toCancel.cancel();
        }
        client.saveEntity(entity);
    }

    /** Stops the task and makes it idle; the partial file stays for a later start. */
    public void cancel() {
        Call toCancel;
        synchronized (this) {
            if (state == STATE_IDLE || state == STATE_COMPLETED) {
                return;
            }
            state = STATE_IDLE;
            entity.setStatus(state);
            run++;
            toCancel = call;
        }
        if (toCancel != null) {
            toCancel.cancel();
        }
        client.saveEntity(entity);
        notifyState(l -> l.onCancelled(this), DownloadEvent.cancelled(this));
    }

    /** Stops the task, deletes its partial and finished files and makes it idle, ready to start again. */
    public void reset() {
        Call toCancel;
        synchronized (this) {
            state = STATE_IDLE;
            entity.setStatus(state);
            run++;
            toCancel = call;
        }
        if (toCancel != null) {
            toCancel.cancel();
        }
        synchronized (fileLock) {
            deleteIfExists(getPartFile());
            deleteIfExists(getFile());
            downloadedSize = 0;
            entity.setTotalSize(0);
        }
        client.saveEntity(entity);
    }

    private boolean isCurrent(int myRun) {
        return run == myRun;
    }

    private void execute(int myRun) {
        synchronized (fileLock) {
            synchronized (this) {
                if (run != myRun) {
                    return;
                }
                state = STATE_DOWNLOADING;
                entity.setStatus(state);
            }
            notifyState(l -> l.onStarted(this), DownloadEvent.started(this));
            int attempt = 0;
            while (true) {
                try {
                    if (transfer(myRun)) {
                        complete(myRun);
                    }
                    return;
                } catch (IOException e) {
                    if (!isCurrent(myRun)) {
                        return; // paused, cancelled or reset meanwhile
                    }
                    if (attempt >= MAX_RETRY) {
                        fail(myRun, e);
                        return;
                    }
                    attempt++;
                    notifyState(l -> l.onRetry(this, e), DownloadEvent.retry(this, e));
                    try {
                        Thread.sleep(RETRY_DELAY_MS * attempt);
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                        fail(myRun, e);
                        return;
                    }
                } catch (RuntimeException e) {
                    // A bad address or the like: trying again cannot help.
                    fail(myRun, e);
                    return;
                } finally {
                    synchronized (this) {
                        call = null;
                    }
                }
            }
        }
    }

    /**
     * One attempt. Returns true when the partial file holds the whole file, false when the run
     * was stopped; throws when the attempt failed.
     */
    private boolean transfer(int myRun) throws IOException {
        File dir = new File(entity.getFilePath());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = getPartFile();
        long offset = part.isFile() ? part.length() : 0;
        Request.Builder request = new Request.Builder().url(client.resolveUrl(entity.getUrl()));
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        Call newCall = client.newCall(request.build());
        synchronized (this) {
            if (run != myRun) {
                return false;
            }
            call = newCall;
        }
        try (Response response = newCall.execute()) {
            notifyState(l -> l.onConnected(this), DownloadEvent.connected(this));
            final Observable<Response> headers = Observable.just(response);
            notifyState(l -> l.onHeaders(this, headers), DownloadEvent.headers(this, headers));

            int code = response.code();
            if (code == 416 && offset > 0) {
                long total = totalOfContentRange(response.header("Content-Range"));
                if (total == offset) {
                    // The partial file already holds the whole file.
                    entity.setTotalSize(total);
                    downloadedSize = offset;
                    return true;
                }
                // The partial file no longer fits the file on the server: drop it, the retry
                // starts from byte 0.
                deleteIfExists(part);
                downloadedSize = 0;
                throw new IOException("range from " + offset + " refused; partial file dropped");
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + code + " for " + entity.getUrl());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("no body for " + entity.getUrl());
            }
            boolean append = offset > 0 && code == 206;
            if (offset > 0 && !append) {
                offset = 0;
                notifyState(l -> l.onWarn(this), DownloadEvent.warn(this));
            }
            long length = body.contentLength();
            long total = append ? totalOfContentRange(response.header("Content-Range")) : length;
            if (total < 0 && append && length >= 0) {
                total = offset + length;
            }
            entity.setTotalSize(total < 0 ? -1 : total);
            client.saveEntity(entity);
            final DownloadBlock block = new DownloadBlock(offset, total > 0 ? total - 1 : -1);
            notifyState(l -> l.onBlock(this, block), DownloadEvent.block(this, block));

            downloadedSize = offset;
            long lastProgressAt = 0;
            long speedAt = now();
            long speedBytes = offset;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (!isCurrent(myRun)) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                    downloadedSize += n;
                    long now = now();
                    if (now - lastProgressAt >= PROGRESS_INTERVAL_MS) {
                        lastProgressAt = now;
                        notifyProgress();
                    }
                    if (now - speedAt >= SPEED_INTERVAL_MS) {
                        final long speed = (downloadedSize - speedBytes) * 1000 / (now - speedAt);
                        speedAt = now;
                        speedBytes = downloadedSize;
                        notifyTask(l -> l.onSpeed(this, speed), DownloadEvent.speed(this, speed));
                    }
                }
            }
            if (!isCurrent(myRun)) {
                return false;
            }
            notifyProgress();
            if (total > 0 && downloadedSize < total) {
                throw new IOException("connection closed at " + downloadedSize + " of " + total + " bytes");
            }
            return true;
        }
    }

    private void complete(int myRun) {
        IOException error = null;
        synchronized (this) {
            if (run != myRun) {
                return;
            }
            File target = getFile();
            if (target.exists() && !target.delete()) {
                error = new IOException("cannot replace " + target);
            } else if (!getPartFile().renameTo(target)) {
                error = new IOException("cannot move the download to " + target);
            } else {
                downloadedSize = target.length();
                if (entity.getTotalSize() <= 0) {
                    entity.setTotalSize(downloadedSize);
                }
                state = STATE_COMPLETED;
                entity.setStatus(state);
            }
        }
        if (error != null) {
            fail(myRun, error);
            return;
        }
        client.saveEntity(entity);
        notifyProgress();
        notifyTask(l -> l.onComplete(this), DownloadEvent.complete(this));
    }

    private void fail(int myRun, Throwable cause) {
        synchronized (this) {
            if (run != myRun) {
                return;
            }
            state = STATE_FAILED;
            entity.setStatus(state);
        }
        Log.w(TAG, "download failed: " + entity.getUrl(), cause);
        client.saveEntity(entity);
        notifyState(l -> l.onFinishedWithError(this), DownloadEvent.finishedWithError(this));
    }

    private void notifyProgress() {
        final long size = downloadedSize;
        notifyTask(l -> l.onProgressChanged(this, size), DownloadEvent.progress(this, size));
    }

    private void notifyTask(Notice<TaskListener> notice, DownloadEvent event) {
        for (TaskListener listener : listeners) {
            try {
                notice.send(listener);
            } catch (RuntimeException e) {
                Log.w(TAG, "task listener failed", e);
            }
        }
        events.onNext(event);
    }

    private void notifyState(Notice<TaskStateListener> notice, DownloadEvent event) {
        for (TaskStateListener listener : stateListeners) {
            try {
                notice.send(listener);
            } catch (RuntimeException e) {
                Log.w(TAG, "state listener failed", e);
            }
        }
        events.onNext(event);
    }

    /** The total of a "bytes 100-199/1000" or "bytes * /1000" header, or -1. */
    private static long totalOfContentRange(String contentRange) {
        if (contentRange == null) {
            return -1;
        }
        int slash = contentRange.lastIndexOf('/');
        if (slash < 0) {
            return -1;
        }
        try {
            return Long.parseLong(contentRange.substring(slash + 1).trim());
        } catch (NumberFormatException e) {
            return -1; // "*": unknown
        }
    }

    private static void deleteIfExists(File file) {
        if (file.exists() && !file.delete()) {
            Log.w(TAG, "cannot delete " + file);
        }
    }

    private static long now() {
        return System.nanoTime() / 1_000_000L;
    }

    @Override
    public String toString() {
        return "DownloadTask{" + entity.getUrl() + ", state=" + state + ", " + downloadedSize + "/"
                + entity.getTotalSize() + "}";
    }
}
