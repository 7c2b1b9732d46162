package download;

/**
 * The saved record of one download: where it comes from, where the file goes and how big it is.
 * The download client keeps one per task and hands it back through the task, and restores tasks
 * from the records it has saved.
 */
public class DownloadEntity {
    private String url;
    private String fileName;
    private String filePath;
    /** Total length in bytes; 0 before the server has answered, -1 when it sends no length. */
    private long totalSize;
    /** The task state last saved (DownloadTask.STATE_*). */
    private int status;

    public DownloadEntity() {
    }

    public DownloadEntity(String url, String fileName, String filePath) {
        this.url = url;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** Directory the file is saved in; the file itself is new File(filePath, fileName). */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
