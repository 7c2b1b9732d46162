package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The exams of the question bank that the student can take (GET api/qbanks/student/exams).
 */
public class ExamListResponse implements Serializable {
    /**
     * Null when "exams" is absent.
     */
    @SerializedName("exams")
    public ArrayList<ExerciseDetail2> exams;
}
