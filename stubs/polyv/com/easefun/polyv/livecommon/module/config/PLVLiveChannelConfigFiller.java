// Stand-in for Polyv's live-common channel config (not served by any registry): only the members this app calls.
package com.easefun.polyv.livecommon.module.config;

/** Holds the account the live player would use; nothing is sent anywhere. */
public class PLVLiveChannelConfigFiller {

    private static String userId;
    private static String appId;
    private static String appSecret;

    private PLVLiveChannelConfigFiller() {
    }

    public static synchronized void setupAccount(String userId, String appId, String appSecret) {
        PLVLiveChannelConfigFiller.userId = userId;
        PLVLiveChannelConfigFiller.appId = appId;
        PLVLiveChannelConfigFiller.appSecret = appSecret;
    }

    public static synchronized String getUserId() { return userId; }

    public static synchronized String getAppId() { return appId; }

    public static synchronized String getAppSecret() { return appSecret; }
}
