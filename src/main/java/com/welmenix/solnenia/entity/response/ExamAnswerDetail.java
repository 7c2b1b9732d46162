/*
 * Serializable Gson model of one answered exam item: title, content, the student's answer, an eval
 * string, an integer report value, and the attachment path with its file name.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamAnswerDetail implements Serializable {

    @SerializedName("stuFile")
    public String stuFile; // 作业附件路径
    @SerializedName("title")
    public String title;
    @SerializedName("eval")
    public String eval;
    @SerializedName("fileName")
    public String fileName;
    @SerializedName("report")
    public int report;
    @SerializedName("stuAnswer")
    public String stuAnswer;
    @SerializedName("content")
    public String content;
}
