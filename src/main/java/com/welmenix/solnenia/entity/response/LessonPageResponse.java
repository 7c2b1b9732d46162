/*
 * Gson model of one page of lesson results: counts, page, limit and total_page describe the
 * paging, while packages, lessons and classes hold whichever item lists the response carries.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LessonPageResponse {

    @SerializedName("counts")
    public int counts;
    @SerializedName("page")
    public int page;
    @SerializedName("limit")
    public int limit;
    @SerializedName("total_page")
    public int totalPage;
    @SerializedName("packages")
    public ArrayList<SummaryItem> packages;
    @SerializedName("lessons")
    public ArrayList<LiveDetailResponse> lessons;
    @SerializedName("classes")
    public ArrayList<ClassInfo> classes; // 班级
}
