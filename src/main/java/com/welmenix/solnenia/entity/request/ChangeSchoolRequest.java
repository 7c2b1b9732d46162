/*
 * Sends the school_id string as the only parameter.
 */
package com.welmenix.solnenia.entity.request;

public class ChangeSchoolRequest extends MapParamsRequest {
    public String school_id;

    @Override
    protected void putParams() {
        params.put("school_id", school_id);
    }
}
