/*
 * Sends a school id string under the school_id parameter.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class SchoolRequest extends ParamsBuilder {

    public String schoolId;

    @Override
    protected void addParams() {
        params.put("school_id", schoolId);
    }
}
