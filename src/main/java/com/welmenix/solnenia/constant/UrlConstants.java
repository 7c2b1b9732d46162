package com.welmenix.solnenia.constant;

import com.welmenix.solnenia.ServerConfig;

/**
 * Web pages of the lesson package section, under the server's base URL.
 */
public final class UrlConstants {

    /** Lesson package detail; the caller appends the package id as a query parameter. */
    public static final String LESSON_PACKAGE_DETAIL_URL = ServerConfig.BASE_URL + "h5/package/detail.html";

    private UrlConstants() {
    }
}
