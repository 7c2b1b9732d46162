/*
 * Wrong-question summary rows under "items"; each WrongQuestion names its bank and exercise ids, a
 * title and an error count, with absent ints left at 0.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WrongQuestionList {
    @SerializedName("items")
    public ArrayList<WrongQuestion> items;

    public static class WrongQuestion {
        @SerializedName("bank_id")
        public int bankId;
        @SerializedName("exercise_id")
        public int exerciseId;
        @SerializedName("error_count")
        public int errorCount;
        @SerializedName("title")
        public String title;
    }
}
