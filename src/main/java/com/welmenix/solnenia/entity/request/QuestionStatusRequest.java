/*
 * Sends a question id as ques_id, together with an integer status.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class QuestionStatusRequest extends ParamsBuilder {

    public int questionId;
    public int status;

    @Override
    protected void addParams() {
        params.put("ques_id", questionId);
        params.put("status", status);
    }
}
