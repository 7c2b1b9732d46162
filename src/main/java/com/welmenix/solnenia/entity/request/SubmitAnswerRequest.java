/*
 * Submits answers for record rid: JsonUtils turns the AnswerItem list into one JSON string sent
 * under submit_answer.
 */
package com.welmenix.solnenia.entity.request;

import com.google.gson.annotations.SerializedName;
import com.welmenix.solnenia.net.base.ParamsBuilder;
import com.solnenia.commonutil.JsonUtils;

import java.util.ArrayList;

public class SubmitAnswerRequest extends ParamsBuilder {
    public int rid;
    public ArrayList<AnswerItem> submitAnswers;

    @Override
    protected void addParams() {
        params.put("rid", rid);
        params.put("submit_answer", JsonUtils.toJson(submitAnswers));
    }

    /**
     * One answered question; the SerializedName keys are the JSON names Gson uses, e.g. questionId
     * is written as id and userChoice as user_choice.
     */
    public static class AnswerItem {
        @SerializedName("id")
        public int questionId;//试题ID
        @SerializedName("type")
        public int type;
        @SerializedName("score")
        public float score;

        @SerializedName("user_choice")
        public ArrayList<Object> userChoice;
        @SerializedName("image")
        public String image;
    }
}
