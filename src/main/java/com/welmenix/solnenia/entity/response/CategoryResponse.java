/*
 * Gson model of a category list response: the ctypes array maps to CategoryItem objects, each with
 * a title, a numeric id and a string school id.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse {

    @SerializedName("ctypes")
    public ArrayList<CategoryItem> ctypes;

    public static class CategoryItem {

        @SerializedName("title")
        public String title;
        @SerializedName("id")
        public int id;
        @SerializedName("school_id")
        public String schoolId;
    }
}
