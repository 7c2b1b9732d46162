/*
 * Gson model with a sum and a datainfo list of CourseItem, kept private behind getters and
 * setters. Gson fills these fields directly by reflection, so the setters play no part in parsing.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SumDataResponse {

    @SerializedName("sum")
    private int sum;
    @SerializedName("datainfo")
    private List<CourseItem> datainfo;

    public List<CourseItem> getDatainfo() {
        return datainfo;
    }

    public int getSum() {
        return sum;
    }

    public void setDatainfo(List<CourseItem> datainfo) {
        this.datainfo = datainfo;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
