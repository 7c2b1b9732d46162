/*
 * A course package: its summary item plus lesson groups, where each CourseType names a group,
 * carries an int rate and lists its lessons.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CoursePackage implements Serializable {

    @SerializedName("package_item")
    public SummaryItem package_item;
    @SerializedName("types")
    public ArrayList<CourseType> types;

    /**
     * Declared as an inner, non-static class, so any instance built in code needs an enclosing
     * CoursePackage.
     */
    public class CourseType implements Serializable {

        @SerializedName("title")
        public String title;
        @SerializedName("rate")
        public int rate;
        @SerializedName("lessons")
        public ArrayList<LiveDetailResponse> lessons;
    }
}
