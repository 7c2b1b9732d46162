/*
 * Holds one ad parsed by Gson from the ad key; AdInfo also implements Serializable, so the whole
 * object can go through Java serialization.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdResponse implements Serializable {
    @SerializedName("ad")
    public AdInfo ad;

    public static class AdInfo implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("link")
        public String link;
    }
}
