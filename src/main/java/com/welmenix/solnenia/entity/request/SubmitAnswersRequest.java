/*
 * Submits answers for a video, an exam and a lesson, sent as vid, eid and lid, with the answer
 * list sent as one JSON string under submit_answer.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;
import com.google.gson.annotations.SerializedName;
import com.solnenia.commonutil.JsonUtils;

import java.util.ArrayList;

public class SubmitAnswersRequest extends ParamsBuilder {


    public int videoId;
    public int examId;
    public String lessonId;
    /**
     * Null unless set; each SubmitChoice is written under the names in its SerializedName
     * annotations.
     */
    public ArrayList<SubmitChoice> answers;

    @Override
    protected void addParams() {
        params.put("vid", videoId);
        params.put("eid", examId);
        params.put("lid", lessonId);
        params.put("submit_answer", JsonUtils.toJson(answers));
    }

    public static class SubmitChoice{
        @SerializedName("type") public int type;
        @SerializedName("choice_id") public int choiceId;
        /**
         * Typed as Object, so one choice can hold values of any type.
         */
        @SerializedName("user_choice") public ArrayList<Object> userChoice;
    }
}
