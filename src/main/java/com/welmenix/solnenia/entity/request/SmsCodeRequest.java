/*
 * Sends the phone number AES-encrypted under the title key, with a key taken from AESUtils.md5.
 */
package com.welmenix.solnenia.entity.request;

import com.fly.aes.AES256Util;
import com.solnenia.commonutil.AESUtils;

public class SmsCodeRequest extends MapParamsRequest {
    public String phone;

    @Override
    protected void putParams() {
        params.put("title", AES256Util.encrypt(phone, AESUtils.md5("AES_KEY_PLACEHOLDER")));
    }
}
