/*
 * Holds the count and the answer_card list; the list stays null if the JSON has no answer_card
 * key.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AnswerCardResponse {
    @SerializedName("count")
    public int count;
    @SerializedName("answer_card")
    public ArrayList<AnswerCardItem2> answerCard;
}
