/*
 * Sends an id string and an int type as its only two parameters.
 */
package com.welmenix.solnenia.entity.request;

public class RsaSignRequest extends MapParamsRequest {

    public String id;
    public int type;

    @Override
    protected void putParams() {
        params.put("id", id);
        params.put("type", type);
    }
}
