/*
 * A page of notices: a total, the current page number and the NoticeItem list under "list".
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticePage implements Serializable {
    @SerializedName("total")
    public int total;
    @SerializedName("page")
    public int page;

    @SerializedName("list")
    public ArrayList<NoticeItem> list;

    /**
     * Inner, non-static class, so code that builds one by hand needs an enclosing NoticePage;
     * timeline is a long.
     */
    public class NoticeItem implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("timeline")
        public long timeline;
        @SerializedName("content")
        public String content;
    }
}
