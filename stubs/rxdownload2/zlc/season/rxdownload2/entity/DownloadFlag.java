// Stand-in for RxDownload2 2.x (not served by any registry): only the members this app calls.
package zlc.season.rxdownload2.entity;

/** State of a download, as stored on its record and sent in its events. */
public final class DownloadFlag {
    public static final int NORMAL = 9990;      // known, not queued
    public static final int WAITING = 9991;     // queued
    public static final int STARTED = 9992;     // downloading
    public static final int PAUSED = 9993;
    public static final int CANCELED = 9994;
    public static final int COMPLETED = 9995;
    public static final int FAILED = 9996;
    public static final int DELETED = 9999;

    private DownloadFlag() {
    }
}
