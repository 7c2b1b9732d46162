/*
 * One answer-card entry; status is boxed, so it stays null when absent, while the ints default to
 * 0.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class AnswerCardItem2 {
    @SerializedName("type")
    public int type;
    @SerializedName("choice_id")
    public int choiceId;
    @SerializedName("status")
    public Integer status;
    @SerializedName("num")
    public int num;
}
