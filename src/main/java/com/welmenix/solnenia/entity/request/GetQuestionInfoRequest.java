/*
 * Requests one question's details, keyed by its numeric id.
 */
package com.welmenix.solnenia.entity.request;

public class GetQuestionInfoRequest extends MapParamsRequest {
    public int id;

    @Override
    protected void putParams() {
        params.put("id",id);
    }
}
