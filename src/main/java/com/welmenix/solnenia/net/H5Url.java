package com.welmenix.solnenia.net;

import com.welmenix.solnenia.ServerConfig;

/**
 * H5 pages opened in WebViews, under the server's base URL. The file names are the ones the
 * WebView clients look for in link URLs (community_info.html, personal/homepage_other.html, ...).
 */
public final class H5Url {

    private static final String H5 = ServerConfig.BASE_URL + "h5/";

    public static final String LESSON_CATEGORY = H5 + "category/list.html";
    public static final String LESSON_DETAILS = H5 + "lesson/details.html";
    public static final String NOTE = H5 + "app/note.html";
    public static final String COURSE_BANK = H5 + "app/course_bank.html";
    public static final String COMMUNITY = H5 + "community/index.html";
    public static final String NOTE_DETAILS = H5 + "community/community_info.html";
    public static final String COMM_MODULE = H5 + "community/community_module.html";
    public static final String MY_INDEX = H5 + "personal/homepage.html";
    public static final String OTHTER_INDEX = H5 + "personal/homepage_other.html";
    public static final String ORDER_DETAILS = H5 + "order/detail.html";
    public static final String EVALUATE = H5 + "order/evaluate.html";
    public static final String LOOK_EVALUATE = H5 + "order/look_evaluate.html";
    public static final String SHARE = H5 + "share/index.html";

    private H5Url() {
    }
}
