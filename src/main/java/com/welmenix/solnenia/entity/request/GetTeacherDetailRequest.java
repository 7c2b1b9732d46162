/*
 * Fetches a teacher's details, sending the int tid as it is.
 */
package com.welmenix.solnenia.entity.request;

public class GetTeacherDetailRequest extends MapParamsRequest {
    public int tid;

    @Override
    protected void putParams() {
        params.put("tid",tid);
    }
}
