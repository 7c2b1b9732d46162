// Stand-in for RxDownload2 2.x (not served by any registry): only the members this app calls.
package zlc.season.rxdownload2.entity;

import java.util.Locale;

/** Bytes done and total of a download; chunked when the server gave no length. */
public class DownloadStatus {
    public boolean isChunked;
    private long totalSize;
    private long downloadSize;

    public DownloadStatus() {
    }

    public DownloadStatus(boolean isChunked, long downloadSize, long totalSize) {
        this.isChunked = isChunked;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public String getFormatTotalSize() {
        return formatSize(totalSize);
    }

    public String getFormatDownloadSize() {
        return formatSize(downloadSize);
    }

    /** e.g. "512 B", "1.50 KB", "23.40 MB". */
    static String formatSize(long size) {
        if (size < 1024) return size + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < units.length - 1);
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }
}
