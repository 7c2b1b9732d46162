// Stand-in for Polyv's live-scenes login manager (renamed package) (not served by any registry): only the members this app calls.
package com.pelrinex.livescenes.feature.login;

/**
 * The live service is not part of this build, so every login fails: onLoginFailed is called
 * at once with a message and the cause. Nothing is called after destroy().
 */
public class PLVSceneLoginManager implements IPLVSceneLoginManager {

    static final String NOT_AVAILABLE = "直播服务暂不可用";

    private boolean destroyed;

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> listener) {
        if (destroyed || listener == null) {
            return;
        }
        listener.onLoginFailed(NOT_AVAILABLE, new UnsupportedOperationException("Polyv live SDK is not available in this build"));
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
