/*
 * Wraps the list of articles parsed from list.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticleListResponse {
    @SerializedName("list")
    public ArrayList<ArticleItem> list;

    public class ArticleItem {
        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public String type;
        @SerializedName("title")
        public String title;
        /**
         * Boxed Float, so a missing or null score stays null instead of 0.
         */
        @SerializedName("score")
        public Float score;
        /**
         * date is read as a long.
         */
        @SerializedName("date")
        public long date;
    }
}
