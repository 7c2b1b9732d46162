/*
 * Sends a single lesson id under the lid key.
 */
package com.welmenix.solnenia.entity.request;

public class InCartRequest extends MapParamsRequest {
    public String lid;

    @Override
    protected void putParams() {
        params.put("lid",lid);
    }
}
