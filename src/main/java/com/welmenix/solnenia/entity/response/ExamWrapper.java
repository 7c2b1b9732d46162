/*
 * Serializable wrapper that unpacks an ExamDetail2 object from the JSON key exam.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamWrapper implements Serializable {

    @SerializedName("exam")
    public ExamDetail2 exam;
}
