/*
 * Sends a school id string under school_id; the constructor sets nothing.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class SchoolIdRequest extends ParamsBuilder {

    public String schoolId;

    public SchoolIdRequest(){

    }

    @Override
    protected void addParams() {
        params.put("school_id", schoolId);
    }
}
