package com.welmenix.solnenia;

import java.net.URI;

/**
 * Server addresses. They come from the Java system property {@value #SERVER_PROPERTY}
 * (for example "http://127.0.0.1:18080/"), with {@value #DEFAULT_SERVER} when it is unset,
 * so a local stand-in server and the tests can point the app at themselves.
 */
public final class ServerConfig {

    public static final String SERVER_PROPERTY = "solnenia.server";
    public static final String DEFAULT_SERVER = "http://localhost:18080/";

    /** Base of every Retrofit path; always ends with '/'. */
    public static final String webBaseUrl = withSlash(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));

    /** Prefix for relative WebView and image paths ("BASE_URL + path"); ends with '/'. */
    public static final String BASE_URL = webBaseUrl;

    /** Base for covers and images; callers add "/" + path, so it has no trailing '/'. */
    public static final String httpsBaseUrl = webBaseUrl.substring(0, webBaseUrl.length() - 1);

    /** Host that a scanned exam QR code must contain. */
    public static final String host = hostOf(webBaseUrl);

    private ServerConfig() {
    }

    private static String withSlash(String url) {
        String u = url == null || url.trim().isEmpty() ? DEFAULT_SERVER : url.trim();
        return u.endsWith("/") ? u : u + "/";
    }

    private static String hostOf(String url) {
        try {
            String h = URI.create(url).getHost();
            return h == null ? "" : h;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
