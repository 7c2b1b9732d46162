/*
 * Gson model of one page of PaidLesson entries, with the total count, the page number and the page
 * size read from pagesize.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PagedDataResponse {

    @SerializedName("count")
    public int count;
    @SerializedName("page")
    public int page;
    @SerializedName("pagesize")
    public int pageSize;
    @SerializedName("data")
    public ArrayList<PaidLesson> data;
}
