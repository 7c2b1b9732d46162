/*
 * Puts the rid and status ints into params.
 */
package com.welmenix.solnenia.entity.request;

public class ExamErrorRequest extends MapParamsRequest {
    public int rid;
    public int status;

    @Override
    protected void putParams() {
        params.put("rid", rid);
        params.put("status", status);
    }
}
