/*
 * Takes no fields and always sends type with the value 1.
 */
package com.welmenix.solnenia.entity.request;

public class CircleDataRequest extends MapParamsRequest{

    @Override
    protected void putParams() {
        params.put("type", 1);
    }
}
