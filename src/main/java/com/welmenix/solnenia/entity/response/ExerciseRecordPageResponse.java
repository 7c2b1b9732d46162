package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the student's exam records (GET api/qbanks/student/records?page=&limit=).
 */
public class ExerciseRecordPageResponse implements Serializable {
    /**
     * Null when "items" is absent.
     */
    @SerializedName("items")
    public ArrayList<ExamResultResponse> items;
    /** Number of this page, from 1. */
    @SerializedName("page")
    public int page;
    /** Total number of pages; loading more stops once page reaches it. */
    @SerializedName("pages")
    public int pages;
}
