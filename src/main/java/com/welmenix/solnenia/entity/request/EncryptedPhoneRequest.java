/*
 * Sends the phone number under the tel parameter, RSA-encrypted with the app's configured public
 * key.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.net.base.ParamsBuilder;
import com.solnenia.commonutil.RsaUtils;

public class EncryptedPhoneRequest extends ParamsBuilder {

    public String phone;

    @Override
    protected void addParams() {
        params.put("tel", RsaUtils.encrypt(this.phone, AppConfig.publicKey));
    }
}
