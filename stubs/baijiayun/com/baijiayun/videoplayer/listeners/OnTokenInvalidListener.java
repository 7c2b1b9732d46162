// Stand-in for Baijiayun's player token refresh callback (not served by any registry): only the members this app calls.
package com.baijiayun.videoplayer.listeners;

public interface OnTokenInvalidListener {

    void onTokenInvalid(long errorCode, OnTokenFetchedListener onTokenFetchedListener);

    interface OnTokenFetchedListener {
        void onTokenFetchSuccess(String token);
    }
}
