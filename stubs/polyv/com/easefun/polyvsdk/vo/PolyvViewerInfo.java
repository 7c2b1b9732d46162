// Stand-in for Polyv's VOD SDK viewer info (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.vo;

/** Viewer name/avatar reported with playback statistics (nothing is reported by the stand-in). */
public class PolyvViewerInfo {

    private String viewerName;
    private String viewerAvatar;

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public String getViewerName() {
        return viewerName;
    }

    public void setViewerAvatar(String viewerAvatar) {
        this.viewerAvatar = viewerAvatar;
    }

    public String getViewerAvatar() {
        return viewerAvatar;
    }
}
