package com.solnenia.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.network.DefaultOkHttpProvider;

import com.solnenia.download.database.SQLiteManager;
import com.solnenia.download.task.DownloadTask;

import download.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Downloads files over OkHttp into one directory, a few at a time, and keeps a record of each
 * download in its database so the tasks can be restored after a restart.
 * <p>
 * There is one live {@link DownloadTask} per address: building a task for an address that already
 * has one returns that task, so every screen showing the file sees the same progress.
 */
public class CustomOkhttpDownloadClient {
    /**
     * Base URL for a Retrofit built around the download client. Download addresses are always
     * whole URLs, so this is only the placeholder Retrofit requires (it must end in "/").
     */
    public static final String BASE_URL = "http://localhost/";

    /**
     * Base that relative download addresses ("/files/a.pdf") are resolved against. Static: set it
     * before building clients; it applies to every client.
     */
    public static String baseUrl;

    private static final String TAG = "DownloadClient";
    private static final int DEFAULT_MAX_RUNNING = 3;

    private final String downloadDir;
    private final SQLiteManager databaseManager;
    private final OkHttpClient okHttpClient;
    private final int maxRunning;
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private ExecutorService executor;

    private CustomOkhttpDownloadClient(Builder builder) {
        this.downloadDir = builder.downloadDir;
        this.databaseManager = builder.databaseManager;
        this.okHttpClient = builder.okHttpClient;
        this.maxRunning = builder.maxRunning;
    }

    public static class Builder {
        private final Context context;
        private String downloadDir;
        private SQLiteManager databaseManager;
        private OkHttpClient okHttpClient;
        private int maxRunning = DEFAULT_MAX_RUNNING;

        public Builder(Context context) {
            this.context = context;
        }

        /** Directory the files are saved in; default: "download" in the app's files directory. */
        public Builder setDownloadDir(String downloadDir) {
            this.downloadDir = downloadDir;
            return this;
        }

        /** Where the download records are kept; default: a new SQLiteManager. */
        public Builder setDatabaseManager(SQLiteManager databaseManager) {
            this.databaseManager = databaseManager;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        /** How many downloads run at the same time (default 3); the rest wait in line. */
        public Builder setMaxRunning(int maxRunning) {
            this.maxRunning = Math.max(1, maxRunning);
            return this;
        }

        public CustomOkhttpDownloadClient build() {
            if (TextUtils.isEmpty(downloadDir)) {
                downloadDir = new File(context.getFilesDir(), "download").getAbsolutePath();
            }
            if (databaseManager == null) {
                databaseManager = new SQLiteManager(context);
            }
            if (okHttpClient == null) {
                okHttpClient = DefaultOkHttpProvider.getInstance().newOkHttpBuilder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            return new CustomOkhttpDownloadClient(this);
        }
    }

    /** Builds the task of an address: {@link #createTask} for a new one, {@link #restoreTask} for a saved one. */
    public class TaskBuilder {
        private final String url;
        private final DownloadEntity restored;
        private String fileName;

        TaskBuilder(String url, DownloadEntity restored) {
            this.url = url;
            this.restored = restored;
        }

        /**
         * Name of the saved file; used only when a new record is made. A name another address
         * already uses gets a number: "a.pdf" becomes "a(1).pdf".
         */
        public TaskBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadTask build() {
            return obtainTask(url, restored, fileName);
        }
    }

    /** A task for this address; it begins paused. */
    public TaskBuilder createTask(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("no download address");
        }
        return new TaskBuilder(url, null);
    }

    /**
     * The task of a saved record: complete if it was, failed if it was, otherwise paused with what
     * the partial file holds.
     */
    public TaskBuilder restoreTask(DownloadEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getUrl())) {
            throw new IllegalArgumentException("no download record");
        }
        return new TaskBuilder(entity.getUrl(), entity);
    }

    /** Every saved download record (a new list each call, never null). */
    public List<DownloadEntity> getDownloadEntities() {
        try {
            return databaseManager.queryAll();
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot read the download records", e);
            return new ArrayList<>();
        }
    }

    /**
     * Cancels every task.
     *
     * @param removeRecords true also forgets them: the saved records and partial files are
     *                      deleted, and later builds make new tasks from nothing
     */
    public void cancelAll(boolean removeRecords) {
        List<DownloadTask> all;
        synchronized (this) {
            all = new ArrayList<>(tasks.values());
            if (removeRecords) {
                tasks.clear();
            }
        }
        for (DownloadTask task : all) {
            task.cancel();
        }
        if (!removeRecords) {
            return;
        }
        for (DownloadTask task : all) {
            deleteFile(task.getPartFile());
        }
        for (DownloadEntity entity : getDownloadEntities()) {
            if (entity.getFilePath() != null && entity.getFileName() != null) {
                deleteFile(new File(entity.getFilePath(), entity.getFileName() + DownloadTask.PART_SUFFIX));
            }
        }
        try {
            databaseManager.deleteAll();
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot delete the download records", e);
        }
    }

    /**
     * Stops every task, ends the download threads and closes the database. The client stays
     * usable: threads and database open again when next needed.
     */
    public void release() {
        List<DownloadTask> all;
        ExecutorService old;
        synchronized (this) {
            all = new ArrayList<>(tasks.values());
            tasks.clear();
            old = executor;
            executor = null;
        }
        for (DownloadTask task : all) {
            task.cancel();
        }
        if (old != null) {
            old.shutdownNow();
        }
        databaseManager.close();
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    // ---- used by DownloadTask ----

    /** Runs a task's download on one of the download threads. */
    public synchronized void submit(Runnable job) {
        if (executor == null || executor.isShutdown()) {
            AtomicInteger count = new AtomicInteger();
            ThreadPoolExecutor pool = new ThreadPoolExecutor(maxRunning, maxRunning, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), r -> {
                Thread thread = new Thread(r, "download-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            });
            pool.allowCoreThreadTimeOut(true);
            executor = pool;
        }
        executor.execute(job);
    }

    public Call newCall(Request request) {
        return okHttpClient.newCall(request);
    }

    /** The address as a URL; a relative one is resolved against {@link #baseUrl}. */
    public HttpUrl resolveUrl(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        HttpUrl resolved = base == null ? null : base.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("bad download address: " + url);
        }
        return resolved;
    }

    /** Saves the record; a database failure is logged and the download goes on. */
    public void saveEntity(DownloadEntity entity) {
        try {
            databaseManager.save(entity);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot save the download record of " + entity.getUrl(), e);
        }
    }

    private synchronized DownloadTask obtainTask(String url, DownloadEntity restored, String fileName) {
        DownloadTask live = tasks.get(url);
        if (live != null) {
            return live;
        }
        DownloadEntity entity = restored;
        if (entity == null) {
            try {
                entity = databaseManager.query(url);
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot read the download record of " + url, e);
            }
        }
        int state;
        if (entity != null) {
            if (TextUtils.isEmpty(entity.getFilePath())) {
                entity.setFilePath(downloadDir);
            }
            if (TextUtils.isEmpty(entity.getFileName())) {
                entity.setFileName(uniqueFileName(nameOf(url), url, entity.getFilePath()));
            }
            int saved = entity.getStatus();
            state = saved == DownloadTask.STATE_COMPLETED || saved == DownloadTask.STATE_FAILED
                    ? saved : DownloadTask.STATE_PAUSED;
        } else {
            String name = TextUtils.isEmpty(fileName) ? nameOf(url) : fileName;
            entity = new DownloadEntity(url, uniqueFileName(name, url, downloadDir), downloadDir);
            state = DownloadTask.STATE_PAUSED;
        }
        entity.setStatus(state);
        DownloadTask task = new DownloadTask(this, entity, state);
        tasks.put(url, task);
        return task;
    }

    /** The last path segment of the address without its query, or the current time. */
    private static String nameOf(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name;
    }

    /** The name, numbered if another address already saves to it in the same directory. */
    private String uniqueFileName(String name, String url, String dir) {
        Set<String> taken = new HashSet<>();
        for (DownloadTask task : tasks.values()) {
            DownloadEntity other = task.getEntity();
            if (!url.equals(other.getUrl()) && TextUtils.equals(dir, other.getFilePath())) {
                taken.add(other.getFileName());
            }
        }
        for (DownloadEntity other : getDownloadEntities()) {
            if (!url.equals(other.getUrl()) && TextUtils.equals(dir, other.getFilePath())) {
                taken.add(other.getFileName());
            }
        }
        if (!taken.contains(name)) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        String stem = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; ; i++) {
            String candidate = stem + "(" + i + ")" + ext;
            if (!taken.contains(candidate)) {
                return candidate;
            }
        }
    }

    private static void deleteFile(File file) {
        if (file.exists() && !file.delete()) {
            Log.w(TAG, "cannot delete " + file);
        }
    }
}
