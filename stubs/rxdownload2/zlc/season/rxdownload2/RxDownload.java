// Stand-in for RxDownload2 2.x (not served by any registry): only the members this app calls.
package zlc.season.rxdownload2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Background file downloads over OkHttp with stored records. A download queued through
 * {@link #transformService} runs on a small thread pool ({@value #MAX_RUNNING} at a time), resumes a
 * partial file with a Range request, and reports its progress through
 * {@link #receiveDownloadStatus(String)}. Records (one per url) are kept in SharedPreferences and
 * survive restarts; a download that was running when the app died comes back as PAUSED.
 * Results and events are delivered on the main thread.
 */
public class RxDownload {
    private static final int MAX_RUNNING = 3;
    private static final long PROGRESS_INTERVAL_MS = 200;
    private static final String PREFS = "rxdownload2_records";

    private static volatile RxDownload sInstance;

    private final Context context;
    private final OkHttpClient client;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private final ExecutorService executor = Executors.newFixedThreadPool(MAX_RUNNING);
    private final Map<String, DownloadRecord> records = new LinkedHashMap<>();
    private final Map<String, BehaviorSubject<DownloadEvent>> subjects = new HashMap<>();
    private final Map<String, Mission> missions = new HashMap<>();

    /** One queued or running download. */
    private static final class Mission {
        final String url;
        volatile boolean stopped;
        volatile int stopFlag;
        volatile Call call;
        Future<?> future;

        Mission(String url) {
            this.url = url;
        }

        void stop(int flag) {
            stopFlag = flag;
            stopped = true;
            Call c = call;
            if (c != null) c.cancel();
            if (future != null) future.cancel(false);
        }
    }

    private RxDownload(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        loadRecords();
    }

    /** One instance per application (a test host may start a new application in the same process). */
    public static RxDownload getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        RxDownload instance = sInstance;
        if (instance == null || instance.context != app) {
            synchronized (RxDownload.class) {
                if (sInstance == null || sInstance.context != app) sInstance = new RxDownload(app);
                instance = sInstance;
            }
        }
        return instance;
    }

    // ---- records ----

    private void loadRecords() {
        List<DownloadRecord> list = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            if (!(value instanceof String)) continue;
            try {
                DownloadRecord r = gson.fromJson((String) value, DownloadRecord.class);
                if (r != null && r.getUrl() != null) list.add(r);
            } catch (RuntimeException ignored) {
                // an unreadable entry is skipped
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(a.getDate(), b.getDate()));
        for (DownloadRecord r : list) {
            if (r.getFlag() == DownloadFlag.STARTED || r.getFlag() == DownloadFlag.WAITING) {
                r.setFlag(DownloadFlag.PAUSED);
            }
            records.put(r.getUrl(), r);
        }
    }

    /**
     * Records are stored as JSON strings in SharedPreferences, keyed by url, unlike RxDownload2,
     * which keeps its download records in an SQLite database.
     */
    private void save(DownloadRecord record) {
        prefs.edit().putString(record.getUrl(), gson.toJson(record)).apply();
    }

    private DownloadRecord copy(DownloadRecord record) {
        return gson.fromJson(gson.toJson(record), DownloadRecord.class);
    }

    /** All records, oldest first. */
    public Observable<List<DownloadRecord>> getTotalDownloadRecords() {
        return Observable.fromCallable(() -> {
            List<DownloadRecord> list = new ArrayList<>();
            synchronized (RxDownload.this) {
                for (DownloadRecord r : records.values()) list.add(copy(r));
            }
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The record of url, or a new one with flag NORMAL when the url was never downloaded. */
    public Observable<DownloadRecord> getDownloadRecord(final String url) {
        return Observable.fromCallable(() -> {
            synchronized (RxDownload.this) {
                DownloadRecord r = records.get(url);
                if (r != null) return copy(r);
            }
            return new DownloadRecord(new DownloadBean.Builder(url).build());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // ---- events ----

    private synchronized BehaviorSubject<DownloadEvent> subject(String url) {
        BehaviorSubject<DownloadEvent> s = subjects.get(url);
        if (s == null) {
            DownloadRecord r = records.get(url);
            DownloadEvent first = r != null
                    ? new DownloadEvent(r.getFlag(), copyStatus(r.getStatus()), null)
                    : new DownloadEvent(DownloadFlag.NORMAL, new DownloadStatus(), null);
            s = BehaviorSubject.createDefault(first);
            subjects.put(url, s);
        }
        return s;
    }

    private static DownloadStatus copyStatus(DownloadStatus s) {
        if (s == null) return new DownloadStatus();
        return new DownloadStatus(s.isChunked, s.getDownloadSize(), s.getTotalSize());
    }

    /** The current state of url, then every change. */
    public Observable<DownloadEvent> receiveDownloadStatus(String url) {
        return subject(url).observeOn(AndroidSchedulers.mainThread());
    }

    private void update(DownloadRecord record, int flag, Throwable error) {
        DownloadEvent event;
        synchronized (this) {
            record.setFlag(flag);
            if (records.get(record.getUrl()) == record) save(record);
            event = new DownloadEvent(flag, copyStatus(record.getStatus()), error);
        }
        subject(record.getUrl()).onNext(event);
    }

    // ---- starting, pausing, deleting ----

    /** Queues the download of url for each upstream item; emits once it is queued. */
    public <Upstream> ObservableTransformer<Upstream, Object> transformService(final String url) {
        return transformService(new DownloadBean.Builder(url).build());
    }

    public <Upstream> ObservableTransformer<Upstream, Object> transformService(final DownloadBean bean) {
        return upstream -> upstream.flatMap(o -> serviceDownload(bean));
    }

    /** Queues the download (a running or queued one for the same url is left alone). */
    public Observable<Object> serviceDownload(final DownloadBean bean) {
        return Observable.fromCallable(() -> {
            enqueue(bean);
            return (Object) bean;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The download runs on this object's own thread pool in the app process, unlike RxDownload2,
     * whose serviceDownload hands the mission to its background Android Service.
     */
    private void enqueue(DownloadBean bean) {
        final DownloadRecord record;
        final Mission mission;
        synchronized (this) {
            Mission running = missions.get(bean.getUrl());
            if (running != null && !running.stopped) return;
            DownloadRecord r = records.get(bean.getUrl());
            if (r == null) {
                r = new DownloadRecord(bean);
                records.put(bean.getUrl(), r);
            } else if (r.getFlag() == DownloadFlag.COMPLETED && targetFile(r).isFile()) {
                return;
            }
            if (r.getSavePath() == null) r.setSavePath(defaultSavePath());
            if (r.getSaveName() == null) r.setSaveName(nameFromUrl(bean.getUrl()));
            record = r;
            mission = new Mission(bean.getUrl());
            missions.put(bean.getUrl(), mission);
        }
        update(record, DownloadFlag.WAITING, null);
        synchronized (this) {
            mission.future = executor.submit(() -> run(mission, record));
        }
    }

    /** Pauses every queued or running download. */
    public Observable<Object> pauseAll() {
        return Observable.fromCallable(() -> {
            List<Mission> list;
            synchronized (RxDownload.this) {
                list = new ArrayList<>(missions.values());
            }
            for (Mission m : list) {
                if (m.stopped) continue;
                m.stop(DownloadFlag.PAUSED);
                DownloadRecord r;
                synchronized (RxDownload.this) {
                    r = records.get(m.url);
                }
                if (r != null && r.getFlag() == DownloadFlag.WAITING) update(r, DownloadFlag.PAUSED, null);
            }
            return (Object) Boolean.TRUE;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Stops the download of url, forgets its record and, when deleteFile, deletes its file. */
    public Observable<Object> deleteServiceDownload(final String url, final boolean deleteFile) {
        return Observable.fromCallable(() -> {
            DownloadRecord r;
            synchronized (RxDownload.this) {
                Mission m = missions.remove(url);
                if (m != null) m.stop(DownloadFlag.DELETED);
                r = records.remove(url);
                prefs.edit().remove(url).apply();
            }
            if (r != null) {
                if (deleteFile) {
                    targetFile(r).delete();
                    partFile(r).delete();
                }
                update(r, DownloadFlag.DELETED, null);
            }
            return (Object) url;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // ---- the download itself ----

    private String defaultSavePath() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), "download");
        return dir.getAbsolutePath();
    }

    private static String nameFromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.trim().isEmpty()) name = "download_" + Integer.toHexString(url.hashCode());
        return name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    private static File targetFile(DownloadRecord r) {
        return new File(r.getSavePath(), r.getSaveName());
    }

    private static File partFile(DownloadRecord r) {
        return new File(r.getSavePath(), r.getSaveName() + ".part");
    }

    private void run(Mission mission, DownloadRecord record) {
        if (mission.stopped) return;
        update(record, DownloadFlag.STARTED, null);
        File part = partFile(record);
        try {
            File dir = part.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            long done = part.isFile() ? part.length() : 0;
            Request.Builder request = new Request.Builder().url(record.getUrl());
            if (done > 0) request.header("Range", "bytes=" + done + "-");
            Call call = client.newCall(request.build());
            mission.call = call;
            if (mission.stopped) call.cancel();
            try (Response response = call.execute()) {
                if (response.code() == 416 && done > 0) {
                    finish(record, part, done, false);
                    return;
                }
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + record.getUrl());
                ResponseBody body = response.body();
                if (body == null) throw new IOException("Empty response for " + record.getUrl());
                boolean append = response.code() == 206;
                if (!append) done = 0;
                long length = body.contentLength();
                boolean chunked = length < 0;
                DownloadStatus status = new DownloadStatus(chunked, done, chunked ? 0 : done + length);
                record.setStatus(status);
                long lastReport = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (mission.stopped) break;
                        out.write(buf, 0, n);
                        done += n;
                        status.setDownloadSize(done);
                        if (chunked) status.setTotalSize(done);
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            subject(record.getUrl()).onNext(new DownloadEvent(DownloadFlag.STARTED, copyStatus(status), null));
                        }
                    }
                }
                if (mission.stopped) {
                    stopped(mission, record);
                    return;
                }
                finish(record, part, done, chunked);
            }
        } catch (IOException | RuntimeException e) {
            if (mission.stopped) {
                stopped(mission, record);
            } else {
                update(record, DownloadFlag.FAILED, e);
            }
        } finally {
            synchronized (this) {
                if (missions.get(mission.url) == mission) missions.remove(mission.url);
            }
        }
    }

    private void stopped(Mission mission, DownloadRecord record) {
        if (mission.stopFlag == DownloadFlag.PAUSED) update(record, DownloadFlag.PAUSED, null);
    }

    private void finish(DownloadRecord record, File part, long size, boolean chunked) throws IOException {
        File target = targetFile(record);
        if (target.exists() && !target.delete()) throw new IOException("Cannot replace " + target);
        if (!part.renameTo(target)) throw new IOException("Cannot move " + part + " to " + target);
        record.setStatus(new DownloadStatus(chunked, size, size));
        update(record, DownloadFlag.COMPLETED, null);
    }
}
