/*
 * A teacher's id, name, head string and content, read from keys tid, tname, thead and content.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class TeacherDetail {
    @SerializedName("tid")
    public int teacherId;
    @SerializedName("tname")
    public String teacherName;
    @SerializedName("thead")
    public String teacherHead;
    @SerializedName("content")
    public String content;
}
