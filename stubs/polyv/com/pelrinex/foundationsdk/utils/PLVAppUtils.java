package com.pelrinex.foundationsdk.utils;

import android.app.Application;

/**
 * Stand-in for the Polyv SDK's app utilities (outside code, not served): the running Application, as the platform
 * knows it.
 */
public class PLVAppUtils {
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
