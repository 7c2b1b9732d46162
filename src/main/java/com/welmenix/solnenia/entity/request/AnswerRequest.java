/*
 * Builds the parameters for submitting one answer to a question of an exercise, with an optional
 * list of images.
 */
package com.welmenix.solnenia.entity.request;

import android.text.TextUtils;

import java.util.ArrayList;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class AnswerRequest extends ParamsBuilder {

    public int exerciseId;
    public int questionId;
    public ArrayList<String> images = new ArrayList<>();
    public String answer;

    public AnswerRequest() {
    }

    @Override
    protected void addParams() {
        params.put("exercise_id", exerciseId);
        params.put("question_id", questionId);
        // A null or empty answer is sent as an empty string, so the answer key is always present.
        if(TextUtils.isEmpty(answer)){
            params.put("answer", "");
        }else{
            params.put("answer", answer);
        }
        // images may be set to null; the key is then left out rather than sent.
        if(this.images != null){
            params.put("images", this.images);
        }
    }
}
