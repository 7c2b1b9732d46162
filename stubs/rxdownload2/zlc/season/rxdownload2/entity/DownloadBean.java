// Stand-in for RxDownload2 2.x (not served by any registry): only the members this app calls.
package zlc.season.rxdownload2.entity;

/** What to download: url, file name and folder (null: chosen from the url / the default folder), two extra texts. */
public class DownloadBean {
    private String url;
    private String saveName;
    private String savePath;
    private String extra1;
    private String extra2;

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public static class Builder {
        private final DownloadBean bean = new DownloadBean();

        public Builder(String url) {
            bean.url = url;
        }

        public Builder setSaveName(String saveName) {
            bean.saveName = saveName;
            return this;
        }

        public Builder setSavePath(String savePath) {
            bean.savePath = savePath;
            return this;
        }

        public Builder setExtra1(String extra1) {
            bean.extra1 = extra1;
            return this;
        }

        public Builder setExtra2(String extra2) {
            bean.extra2 = extra2;
            return this;
        }

        public DownloadBean build() {
            return bean;
        }
    }
}
