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
    /** Total length in bytes; 0 while unknown. */
    private long totalSize;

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

    /** Full path of the downloaded file. */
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
}
