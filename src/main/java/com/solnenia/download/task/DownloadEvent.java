package com.solnenia.download.task;

import app.download.entity.DownloadBlock;

import io.reactivex.Observable;

import okhttp3.Response;

/**
 * One thing that happened to a {@link DownloadTask}: progress, speed, a state change, an error.
 * Every event carries its task and a type code; the value fields are set only for the types
 * that carry them (progress, speed, headers, error, block).
 */
public class DownloadEvent {
    /** Bytes downloaded so far: {@link #getProgress()}. */
    public static final int TYPE_PROGRESS = 0;
    /** Bytes per second over the last second: {@link #getSpeed()}. */
    public static final int TYPE_SPEED = 1;
    /** The file is complete. */
    public static final int TYPE_COMPLETE = 2;
    /** The server answered: {@link #getHeaders()}. */
    public static final int TYPE_HEADERS = 3;
    /** The server ignored the resume range; the download starts over from byte 0. */
    public static final int TYPE_WARN = 4;
    /** The task was cancelled. */
    public static final int TYPE_CANCELLED = 5;
    /** The task left the queue and runs. */
    public static final int TYPE_STARTED = 6;
    /** An attempt failed and is tried again: {@link #getError()}. */
    public static final int TYPE_RETRY = 7;
    /** The task gave up after its retries. */
    public static final int TYPE_FINISHED_WITH_ERROR = 8;
    /** A connection to the server is open. */
    public static final int TYPE_CONNECTED = 9;
    /** The task is queued. */
    public static final int TYPE_PENDING = 10;
    /** The byte range this connection fetches: {@link #getBlock()}. */
    public static final int TYPE_BLOCK = 11;

    private final DownloadTask task;
    private final int type;
    private long progress;
    private long speed;
    private Observable<Response> headers;
    private Throwable error;
    private DownloadBlock block;

    private DownloadEvent(DownloadTask task, int type) {
        this.task = task;
        this.type = type;
    }

    public static DownloadEvent progress(DownloadTask task, long downloadedSize) {
        DownloadEvent event = new DownloadEvent(task, TYPE_PROGRESS);
        event.progress = downloadedSize;
        return event;
    }

    public static DownloadEvent speed(DownloadTask task, long speedBytesPerSecond) {
        DownloadEvent event = new DownloadEvent(task, TYPE_SPEED);
        event.speed = speedBytesPerSecond;
        return event;
    }

    public static DownloadEvent complete(DownloadTask task) {
        return new DownloadEvent(task, TYPE_COMPLETE);
    }

    public static DownloadEvent headers(DownloadTask task, Observable<Response> headers) {
        DownloadEvent event = new DownloadEvent(task, TYPE_HEADERS);
        event.headers = headers;
        return event;
    }

    public static DownloadEvent warn(DownloadTask task) {
        return new DownloadEvent(task, TYPE_WARN);
    }

    public static DownloadEvent cancelled(DownloadTask task) {
        return new DownloadEvent(task, TYPE_CANCELLED);
    }

    public static DownloadEvent started(DownloadTask task) {
        return new DownloadEvent(task, TYPE_STARTED);
    }

    public static DownloadEvent retry(DownloadTask task, Throwable cause) {
        DownloadEvent event = new DownloadEvent(task, TYPE_RETRY);
        event.error = cause;
        return event;
    }

    public static DownloadEvent finishedWithError(DownloadTask task) {
        return new DownloadEvent(task, TYPE_FINISHED_WITH_ERROR);
    }

    public static DownloadEvent connected(DownloadTask task) {
        return new DownloadEvent(task, TYPE_CONNECTED);
    }

    public static DownloadEvent pending(DownloadTask task) {
        return new DownloadEvent(task, TYPE_PENDING);
    }

    public static DownloadEvent block(DownloadTask task, DownloadBlock block) {
        DownloadEvent event = new DownloadEvent(task, TYPE_BLOCK);
        event.block = block;
        return event;
    }

    public DownloadTask getTask() {
        return task;
    }

    /** One of the TYPE_* codes. */
    public int getType() {
        return type;
    }

    /** The same TYPE_* code as {@link #getType()}. */
    public int getEventType() {
        return type;
    }

    public long getProgress() {
        return progress;
    }

    public long getSpeed() {
        return speed;
    }

    public Observable<Response> getHeaders() {
        return headers;
    }

    public Throwable getError() {
        return error;
    }

    public DownloadBlock getBlock() {
        return block;
    }

    @Override
    public String toString() {
        return "DownloadEvent{type=" + type + ", progress=" + progress + ", speed=" + speed
                + (error != null ? ", error=" + error : "") + "}";
    }
}
