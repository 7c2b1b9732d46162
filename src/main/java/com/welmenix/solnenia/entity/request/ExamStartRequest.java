/*
 * Puts examId under the key exam_id; an unset instance sends 0.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class ExamStartRequest extends ParamsBuilder {
    public int examId;

    @Override
    protected void addParams() {
        params.put("exam_id", examId);
    }
}
