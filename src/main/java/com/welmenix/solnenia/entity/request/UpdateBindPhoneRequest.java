/*
 * Sends a new phone, its code and the old phone, each under its own field name and unchanged.
 */
package com.welmenix.solnenia.entity.request;

public class UpdateBindPhoneRequest extends MapParamsRequest {

    public String phone ;
    public String code ;
    public String oldphone ;

    @Override
    protected void putParams() {
        params.put("phone",phone);
        params.put("code",code);
        params.put("oldphone",oldphone);
    }
}
