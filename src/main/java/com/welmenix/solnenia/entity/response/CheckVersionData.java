package com.welmenix.solnenia.entity.response;

/**
 * Reply of the version check; only the Android part is handed on.
 */
public class CheckVersionData {
    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    /** The Android release entry; no screen reads its fields yet. */
    public static class AndroidBean {
    }
}
