/*
 * Sends the overtime flag as the number 1 when true and 0 when false.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class OvertimeRequest extends ParamsBuilder {

    public boolean overtime = false;

    @Override
    protected void addParams() {
        params.put("is_overtime", overtime ? 1 : 0);
    }
}
