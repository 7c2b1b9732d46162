/*
 * Holds an id, a cover string and a nested path object whose android value is read from
 * path.android.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class CoverResponse {
    @SerializedName("id")
    public int id;

    @SerializedName("path")
    public PathInfo path;

    public static class PathInfo {
        @SerializedName("android")
        public String android;
    }

    @SerializedName("cover")
    public String cover;
}
