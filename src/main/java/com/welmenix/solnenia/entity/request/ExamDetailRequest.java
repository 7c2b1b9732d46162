/*
 * Sends examId under exam_id, the only key this builder adds; 0 when unset.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class ExamDetailRequest extends ParamsBuilder {
    public int examId;
    public String extraText;

    @Override
    protected void addParams() {
        params.put("exam_id", examId);
    }
}
