/*
 * Gson model that maps the keys sname and sid to a student's name and id strings.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class StudentInfo {

    @SerializedName("sname")
    public String studentName;
    @SerializedName("sid")
    public String studentId;
}
