package com.baijiayun.livecore.utils;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the Baijiayun live SDK's Rx helpers (outside code, not served): disposes a subscription if it is live.
 */
public class LPRxUtils {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
