/*
 * Gson-mapped, serializable exercise with an id, a title and a question list that starts out empty
 * instead of null.
 */
package com.welmenix.solnenia.exercise.module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Exercise implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("questions")
    public ArrayList<ExerciseQuestion> questions = new ArrayList<>();
}
