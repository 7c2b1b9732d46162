package com.welmenix.solnenia.config;

import com.welmenix.solnenia.ServerConfig;

/**
 * Web pages of the "me" section, under the server's base URL.
 */
public final class UrlConstants {

    /** Points mall. */
    public static final String INTEGRAL_URL = ServerConfig.BASE_URL + "h5/integral/index.html";

    /** Study road (learning trail). */
    public static final String STUDY_ROAD_URL = ServerConfig.BASE_URL + "h5/study/road.html";

    /** Organization (school) messages. */
    public static final String ORGANIZATION_URL = ServerConfig.BASE_URL + "h5/message/organization.html";

    /** System notices. */
    public static final String SYSTEM_NOTICE_URL = ServerConfig.BASE_URL + "h5/message/system.html";

    private UrlConstants() {
    }
}
