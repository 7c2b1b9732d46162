/*
 * Sends a phone number and its code under the keys phone and code.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class PhoneCodeRequest extends ParamsBuilder {

    public String phone;
    public String code;

    public PhoneCodeRequest(){

    }

    @Override
    protected void addParams() {
        params.put("phone", phone);
        params.put("code", code);
    }
}
