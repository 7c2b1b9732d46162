/*
 * Sends the int exam_id as the only parameter.
 */
package com.welmenix.solnenia.entity.request;

public class ExamRecordRequest extends MapParamsRequest {
    public int exam_id;

    @Override
    protected void putParams() {
        params.put("exam_id", exam_id);
    }
}
