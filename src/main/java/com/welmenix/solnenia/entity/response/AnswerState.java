/*
 * Holds one question's answer state as parsed by Gson, with two untyped answer lists whose
 * elements take whatever JSON types arrive; numbers come in as Double under Gson's default
 * settings.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AnswerState implements Serializable {

    @SerializedName("answerImag")
    public String answerImag;
    @SerializedName("isIndex")
    public boolean isIndex;
    @SerializedName("isDone")
    public boolean isDone;
    @SerializedName("id")
    public int id;
    @SerializedName("user_choice")
    public ArrayList<Object> user_choice;
    /**
     * Starts as an empty list, so it is non-null when the key is absent from the JSON.
     */
    @SerializedName("myAnswer")
    public ArrayList<Object> myAnswer = new ArrayList<Object>();

}
