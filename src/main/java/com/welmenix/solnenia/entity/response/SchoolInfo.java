/*
 * Maps the JSON keys sid and sname onto schoolId and schoolName.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class SchoolInfo {
    @SerializedName("sid")
    public String schoolId;
    @SerializedName("sname")
    public String schoolName;
}
