/*
 * A saved answer for one question, each field bound to a JSON key by Gson's @SerializedName. Each
 * annotated name equals its field name, so a Java rename keeps the JSON key unchanged.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TestSaveData implements Serializable {

    /**
     * id : 20068
     * answer : null
     * myAnswer : a,第二次a
     * isDone : true
     */

    @SerializedName("id")
    public int id;
    @SerializedName("isDone")
    public boolean isDone;
    @SerializedName("isIndex")
    public boolean isIndex;
    /**
     * Starts empty, while user_choice starts null.
     */
    @SerializedName("myAnswer")
    public ArrayList<Object> myAnswer = new ArrayList<>();
    @SerializedName("user_choice")
    public ArrayList<Object> user_choice;
    @SerializedName("answerImag")
    public String answerImag;
}
