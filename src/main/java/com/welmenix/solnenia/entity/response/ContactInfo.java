/*
 * Contact details and two app version records parsed from JSON: androidApp under key "Android" and
 * androidUpdate under "Android_u", both of the shared AppVersion shape.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class ContactInfo {

    @SerializedName("tel")
    public String telephone;
    @SerializedName("qq")
    public String qqNumber;
    @SerializedName("Android")
    public AppVersion androidApp;
    @SerializedName("Android_u")
    public AppVersion androidUpdate;
    /**
     * Kept as a string, not a boolean.
     */
    @SerializedName("show")
    public String showFlag;

    /**
     * versionCode, minSdk and minCode are ints, unlike the string fields above, and default to 0
     * when their keys are absent.
     */
    public static class AppVersion {
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        @SerializedName("code")
        public int versionCode;
        @SerializedName("minsdk")
        public int minSdk;
        @SerializedName("mincode")
        public int minCode;
    }
}
