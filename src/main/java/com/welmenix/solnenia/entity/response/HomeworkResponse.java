/*
 * Holds one homework entry; homework_id and timeline are Strings, and report is an int that reads
 * 0 when absent.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeworkResponse implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("homework_id")
    public String homework_id;
    @SerializedName("timeline")
    public String timeline;
    @SerializedName("report")
    public int report;
}
