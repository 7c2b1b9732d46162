/*
 * Sends an int id, a content string and a pictures string under the same names.
 */
package com.welmenix.solnenia.entity.request;

public class ExamineMinutelyRequest extends MapParamsRequest {
    public int id;
    public String content;
    public String pictures;

    @Override
    protected void putParams() {
        params.put("id", id);
        params.put("content", content);
        params.put("pictures", pictures);
    }
}
