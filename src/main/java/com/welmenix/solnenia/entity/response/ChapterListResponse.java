/*
 * Serializable Gson model of a chapter list: a list of QuestionItem entries plus integer rid and
 * time values and a title string.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterListResponse implements Serializable {

    @SerializedName("list")
    public ArrayList<QuestionItem> list;
    @SerializedName("rid")
    public int rid;
    @SerializedName("time")
    public int time;
    @SerializedName("title")
    public String title;
}
