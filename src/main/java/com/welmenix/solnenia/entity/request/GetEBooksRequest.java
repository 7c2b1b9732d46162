/*
 * Sends the lid field under the key slid.
 */
package com.welmenix.solnenia.entity.request;

public class GetEBooksRequest extends MapParamsRequest {
    public String lid;

    @Override
    protected void putParams() {
        params.put("slid", lid);
    }
}
