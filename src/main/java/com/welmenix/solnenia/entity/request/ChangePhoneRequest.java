/*
 * Sends the new phone number with its code and the old phone number, under the keys phone, code
 * and oldphone.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class ChangePhoneRequest extends ParamsBuilder {

    public String phone;
    public String code;
    public String oldPhone;

    @Override
    protected void addParams() {
        params.put("phone", phone);
        params.put("code", code);
        params.put("oldphone", oldPhone);
    }
}
