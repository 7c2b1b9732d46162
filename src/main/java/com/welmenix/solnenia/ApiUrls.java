package com.welmenix.solnenia;

/**
 * Base of the web pages that CommonWebVeiwActivity rebuilds from an incoming link's path and query.
 */
public final class ApiUrls {

    public static final String WEB_BASE_URL = ServerConfig.BASE_URL;

    private ApiUrls() {
    }
}
