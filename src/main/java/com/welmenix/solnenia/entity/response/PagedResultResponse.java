/*
 * Gson model of one page of CourseInfo entries under data, with count, page and pagesize as paging
 * fields.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PagedResultResponse {

    @SerializedName("count")
    public int count;
    @SerializedName("page")
    public int page;
    @SerializedName("pagesize")
    public int pageSize;
    @SerializedName("data")
    public ArrayList<CourseInfo> data;
}
