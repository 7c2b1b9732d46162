// Stand-in for RxDownload2 2.x (not served by any registry): only the members this app calls.
package zlc.season.rxdownload2.entity;

/** The stored state of one download (one per url). */
public class DownloadRecord {
    private String url;
    private String saveName;
    private String savePath;
    private String extra1;
    private String extra2;
    private int flag = DownloadFlag.NORMAL;
    private DownloadStatus status = new DownloadStatus();
    private long date;

    public DownloadRecord() {
    }

    public DownloadRecord(DownloadBean bean) {
        url = bean.getUrl();
        saveName = bean.getSaveName();
        savePath = bean.getSavePath();
        extra1 = bean.getExtra1();
        extra2 = bean.getExtra2();
        date = System.currentTimeMillis();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public long getDate() {
        return date;
    }
}
