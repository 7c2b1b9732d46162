/*
 * Sends only exam_id as an int under the same key.
 */
package com.welmenix.solnenia.entity.request;

public class ExamDemandRequest extends MapParamsRequest {
    public int exam_id;
    public String title;

    @Override
    protected void putParams() {
        params.put("exam_id", exam_id);
    }
}
