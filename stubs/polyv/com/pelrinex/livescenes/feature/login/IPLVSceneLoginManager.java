// Stand-in for Polyv's live-scenes login manager (renamed package) (not served by any registry): only the members this app calls.
package com.pelrinex.livescenes.feature.login;

/** Logs a viewer into a live channel. */
public interface IPLVSceneLoginManager {

    void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> listener);

    void destroy();

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String errorMsg, Throwable errorCause);
    }
}
