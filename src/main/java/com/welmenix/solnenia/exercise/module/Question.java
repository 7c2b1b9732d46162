/*
 * Gson-mapped, serializable question model holding an id, numeric type and status, text, analysis,
 * answers, choices, media, tags, scores and nested child questions. The type parameter lets a
 * subclass receive children of its own type.
 */
package com.welmenix.solnenia.exercise.module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Question<T extends Question> implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public int type;

    @SerializedName("status")
    public int status;

    @SerializedName("title")
    public String title;

    @SerializedName("analyse")
    public String analyse;

    @SerializedName("choices")
    public ArrayList<Choice> choices;

    @SerializedName("answer")
    public String answer;

    @SerializedName("question_answer")
    public String question_answer;

    @SerializedName("audio")
    public String audio;

    @SerializedName("images")
    public ArrayList<String> images;

    @SerializedName("faved")
    public boolean faved;

    @SerializedName("tags")
    public ArrayList<String> tags;

    /**
     * Typed as T, so ExerciseQuestion gets a list of ExerciseQuestion children.
     */
    @SerializedName("children")
    public ArrayList<T> children;

    @SerializedName("score")
    public float score;

    /**
     * Boxed, unlike score, so it stays null when the JSON has no such key.
     */
    @SerializedName("question_score")
    public Float question_score;

    @SerializedName("remark")
    public String remark;

    /**
     * A non-static inner class, so each Choice holds a reference to the Question that encloses it.
     */
    public class Choice implements Serializable {
        @SerializedName("content")
        public String content;

        @SerializedName("checked")
        public boolean checked;

    }
}
