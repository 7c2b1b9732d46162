/*
 * A titled group of questions keyed by eid; its list holds QuestionItem entries and is null when
 * the JSON omits "list".
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExerciseGroup implements Serializable {
    @SerializedName("eid")
    public int eid;
    @SerializedName("title")
    public String title;
    @SerializedName("list")
    public ArrayList<QuestionItem> list;
}
