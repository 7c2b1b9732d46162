package com.welmenix.solnenia;

/**
 * Web pages shown in the app's WebViews, under the server's base URL.
 */
public final class UrlPaths {

    /** User agreement page. */
    public static final String agreementUrl = ServerConfig.BASE_URL + "h5/agreement.html";

    /** Privacy policy page. */
    public static final String policyUrl = ServerConfig.BASE_URL + "h5/policy.html";

    /** Help centre page. */
    public static final String helpCenterUrl = ServerConfig.BASE_URL + "h5/help.html";

    /** Lesson introduction page; callers append id=&lt;lesson id&gt;&amp;type=1. */
    public static final String courseInfoUrl = ServerConfig.BASE_URL + "h5/lesson/info.html";

    private UrlPaths() {
    }
}
