/*
 * Sends lessonId as lid, questionId as question_id and bankId as bank_id; the ints send 0 when
 * unset.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

/**
 * 查询试题列表请求参数
 */
public class QuestionRequest extends ParamsBuilder {
    public String lessonId;//课程ID
    public int questionId;
    public int bankId;

    @Override
    protected void addParams() {
        params.put("lid", lessonId);
        params.put("question_id", questionId);
        params.put("bank_id", bankId);
    }
}
