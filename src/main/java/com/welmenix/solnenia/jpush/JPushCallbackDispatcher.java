/*
 * Keeps one process-wide list of Callback listeners and passes each JPush result to all of them in
 * registration order. The list is a CopyOnWriteArrayList, so a listener can add or remove itself
 * while a dispatch is running. Each listener handles only the results whose methods it overrides.
 */
package com.welmenix.solnenia.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the results of tag, alias and mobile-number requests, which JPush delivers to
 * {@link MyJPushMessageReceiver}, on to whoever registered for them.
 */
public class JPushCallbackDispatcher {

    /** Receives request results; every method defaults to doing nothing. */
    public interface Callback {
        default void onTagOperatorResult(Context context, JPushMessage message) {
        }

        default void onCheckTagOperatorResult(Context context, JPushMessage message) {
        }

        default void onAliasOperatorResult(Context context, JPushMessage message) {
        }

        default void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        }
    }

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final JPushCallbackDispatcher INSTANCE = new JPushCallbackDispatcher();

    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();

    private JPushCallbackDispatcher() {
    }

    public static JPushCallbackDispatcher getInstance() {
        return INSTANCE;
    }

    public void addCallback(Callback callback) {
        if (callback != null) {
            // Null is ignored, and a listener that is already present is not added again, so it
            // receives each result once.
            callbacks.addIfAbsent(callback);
        }
    }

    public void removeCallback(Callback callback) {
        // Removing a listener that was never added does nothing.
        callbacks.remove(callback);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        // The loop runs over a snapshot of the list, so a listener added during it first hears the
        // next result.
        for (Callback callback : callbacks) {
            callback.onTagOperatorResult(context, message);
        }
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        for (Callback callback : callbacks) {
            callback.onCheckTagOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        for (Callback callback : callbacks) {
            callback.onAliasOperatorResult(context, message);
        }
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        for (Callback callback : callbacks) {
            callback.onMobileNumberOperatorResult(context, message);
        }
    }
}
