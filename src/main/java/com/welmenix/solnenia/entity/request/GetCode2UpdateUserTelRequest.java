/*
 * Encrypts phone with AES256Util before sending it under the key tel. The key comes from
 * AESUtils.md5 applied to a fixed string.
 */
package com.welmenix.solnenia.entity.request;

import com.fly.aes.AES256Util;
import com.solnenia.commonutil.AESUtils;

public class GetCode2UpdateUserTelRequest extends MapParamsRequest{
    public String phone;
    @Override
    protected void putParams() {
        params.put("tel", AES256Util.encrypt(phone, AESUtils.md5("AES_KEY_PLACEHOLDER")));
    }
}
