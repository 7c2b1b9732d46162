/*
 * Sends class_id as the only request parameter.
 */
package com.welmenix.solnenia.entity.request;

public class ClassExamListRequest extends MapParamsRequest {
    public String class_id;

    @Override
    protected void putParams() {
        params.put("class_id", class_id);
    }
}
