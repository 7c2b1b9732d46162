/*
 * Sends one lesson id, lid, as its only parameter.
 */
package com.welmenix.solnenia.entity.request;

public class LiveDetailListRequest extends MapParamsRequest {
      public String lid;
    @Override
    protected void putParams() {
         params.put("lid",lid);
    }
}
