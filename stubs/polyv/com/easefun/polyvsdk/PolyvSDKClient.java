// Stand-in for Polyv's VOD player SDK client (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk;

import android.content.Context;

import com.easefun.polyvsdk.vo.PolyvViewerInfo;

/**
 * Keeps the account config string and viewer identity. The real client decrypts the config with
 * the AES key/iv; this stand-in has no decoder and leaves the account unset, so no video can be
 * fetched (the player stand-in plays nothing anyway).
 */
public class PolyvSDKClient {

    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private String configString;
    private Context appContext;
    private String viewerId;
    private final PolyvViewerInfo viewerInfo = new PolyvViewerInfo();

    private PolyvSDKClient() {
    }

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    /** Stores the encrypted config; it is not decoded here. */
    public void settingsWithConfigString(String config, String aeskey, String iv) {
        this.configString = config;
    }

    public void initSetting(Context context) {
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    public String getViewerId() {
        return viewerId;
    }

    public PolyvViewerInfo getViewerInfo() {
        return viewerInfo;
    }
}
