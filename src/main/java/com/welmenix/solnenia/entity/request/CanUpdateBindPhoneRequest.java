/*
 * Puts the phone and code strings into params under the same names.
 */
package com.welmenix.solnenia.entity.request;

public class CanUpdateBindPhoneRequest extends MapParamsRequest {
    public String phone;
    public String code;

    @Override
    protected void putParams() {
        params.put("phone", phone);
        params.put("code", code);
    }
}
