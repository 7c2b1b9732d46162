// Stand-in for Umeng's share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.UMusic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects what is to be shared. The share engine is not part of this build: share() sends
 * nothing and reports onStart then onError (never onResult) to the callback.
 */
public class ShareAction {

    private static final String TAG = "ShareAction";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String title;
    private String text;
    private String targetUrl;
    private UMediaObject media;
    private final List<UMImage> medias = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage image) { this.media = image; return this; }

    public ShareAction withMedia(UMWeb web) { this.media = web; return this; }

    public ShareAction withMedia(UMEmoji emoji) { this.media = emoji; return this; }

    public ShareAction withMedia(UMMin min) { this.media = min; return this; }

    public ShareAction withMedia(UMVideo video) { this.media = video; return this; }

    public ShareAction withMedia(UMusic music) { this.media = music; return this; }

    public ShareAction withMedias(UMImage... images) {
        medias.clear();
        if (images != null) {
            medias.addAll(Arrays.asList(images));
        }
        return this;
    }

    /**
     * Unlike Umeng's SDK, which hands the content to the chosen platform, this stub ignores the
     * collected title, text, target URL and media. A null callback returns right after the log
     * line.
     */
    public void share() {
        Log.w(TAG, "share engine not available; nothing shared to " + platform);
        UMShareListener l = callback;
        if (l == null) {
            return;
        }
        l.onStart(platform);
        l.onError(platform, new UnsupportedOperationException("share SDK not available in this build"));
    }
}
