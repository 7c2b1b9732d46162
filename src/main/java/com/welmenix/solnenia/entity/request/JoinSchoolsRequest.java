/*
 * Sends the schoolid field under the key school_id, so the name differs on the wire.
 */
package com.welmenix.solnenia.entity.request;

public class JoinSchoolsRequest extends MapParamsRequest {

    public String schoolid ;

    @Override
    protected void putParams() {
        params.put("school_id",schoolid);
    }
}
