package com.welmenix.solnenia;

import android.content.Context;

import java.io.File;

/**
 * App-wide settings: the RSA public keys of the field encryption, the deep-link scheme, the
 * cache/download directories, and small pieces of UI state shared between screens.
 */
public final class AppConfig {

    /**
     * RSA public key (Base64 of the X.509 SubjectPublicKeyInfo DER) that encrypts the phone
     * fields of the SMS-code requests; the server holds the private key.
     */
    public static final String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJ6SZxqXN/vXD9OJkJ1w1O0OnrDfj3DQ2pKyg8yBv4KjP+TUn0XDaN7lXkAA4S4ipoEJSXk346hAUjvZKwq94QfuKDaH0I/cAL9JVyhvWfUX/mz06bV/U5oemZDDNCEWAtnJZe3akC2sFRf9XuMHpnrGWHdLLU7Um7yye1mFLmsQIDAQAB";

    /**
     * RSA public key that opens the data of a response marked "secure" (the server encrypts it
     * with its private key).
     */
    public static final String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9KRAQlvwgePpBVnzKNpFWxCdkJLsxca06JjySM7tLmEQJNIKCpIM2Z6+XQeHQvylMsokjjCoDDYbdPobBqIoLtXg5/IsxYyS7uR2YHO5tjgpTCAzSnWkHcWN8x3391Sl8hBxeL7a/SJSN7JWRURL9SE2Jygr82vcQs9iHcuXqKwIDAQAB";

    /** The app's own deep-link scheme, e.g. solnenia://agree/ (see UriRouter, ActivityUtil). */
    public static final String SCHEME = "solnenia";
    public static final String scheme = SCHEME;

    /** Whether the Polyv player shows the anti-piracy marquee. */
    public static boolean OPEN_MARQUEE = true;

    /**
     * Lesson list filter bits (2 free, 4 live, 8 video, 16 recommended, 32 trial): set by the
     * filter panel (LessonFilterListView) and the study centre's live button, read by the lesson
     * tab (TotalLessonFragment) when it builds its request.
     */
    public static int lessonFilter = 0;

    /** Player brightness, stored as an offset from the middle brightness in percent. */
    public static int brightnessOffset = 0;
    public static int brightnessProgress = 0;

    /** Directories; filled from the application context (see {@link App#getContext()}). */
    public static final String DATA_DIR;
    public static final String CACHE_DIR;
    public static final String ROOT_CACHE_DIR;
    public static final String downloadDir;
    public static final String storageDir;

    static {
        Context context = App.getContext();
        File base = null;
        if (context != null) {
            base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
        }
        if (base == null) {
            base = new File(System.getProperty("java.io.tmpdir"), "solnenia");
        }
        // "Clear cache" deletes ROOT_CACHE_DIR; the size it shows is DATA_DIR + CACHE_DIR,
        // both inside it, so the shown size covers exactly what gets deleted.
        File root = new File(base, "cache");
        ROOT_CACHE_DIR = root.getAbsolutePath();
        DATA_DIR = new File(root, "data").getAbsolutePath();
        CACHE_DIR = new File(root, "temp").getAbsolutePath();
        downloadDir = new File(DATA_DIR, "download").getAbsolutePath();
        storageDir = base.getAbsolutePath();
    }

    private AppConfig() {
    }
}
