/*
 * Sends one date string under the date parameter.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class DateRequest extends ParamsBuilder{

    public String date;

    @Override
    protected void addParams() {
        params.put("date",date);
    }
}
