/*
 * Models a question bank and its chapter tree for Gson: one root node plus a top-level list, where
 * each ChapterNode can nest further nodes through children to any depth.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BankChapters implements Serializable {
    @SerializedName("bank")
    public ChapterNode bank;
    @SerializedName("chapters")
    public ArrayList<ChapterNode> chapters;

    public static class ChapterNode implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("count")
        public int count;
        @SerializedName("error_count")
        public int error_count;
        @SerializedName("fav_count")
        public int fav_count;
        /**
         * Recursive field with no initializer, so it is null at a node whose JSON omits the key;
         * walkers must null-check before recursing.
         */
        @SerializedName("children")
        public ArrayList<ChapterNode> children;
    }
}
