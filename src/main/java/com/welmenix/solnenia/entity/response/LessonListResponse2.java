/*
 * Serializable Gson model that reads the lessons array into a list of LiveDetailResponse objects.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LessonListResponse2 implements Serializable {

    @SerializedName("lessons")
    public ArrayList<LiveDetailResponse> lessons;
}
