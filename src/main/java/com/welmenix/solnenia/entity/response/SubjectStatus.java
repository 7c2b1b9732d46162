/*
 * An int status with a subject's id and name, read from keys sid and sname.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class SubjectStatus {
    @SerializedName("status")
    public int status;
    @SerializedName("sid")
    public String subjectId;
    @SerializedName("sname")
    public String subjectName;
}
