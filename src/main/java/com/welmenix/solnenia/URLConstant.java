package com.welmenix.solnenia;

/**
 * Prefix for relative image paths sent by the server (rich text, exam type icons).
 */
public final class URLConstant {

    /** Ends with '/'; callers append a relative path. */
    public static final String BASE_URL = ServerConfig.BASE_URL;

    private URLConstant() {
    }
}
