/*
 * Sends title only in encrypted form.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.net.base.ParamsBuilder;
import com.solnenia.commonutil.RsaUtils;

/**
 * 加密title请求参数
 */
public class EncryptedTitleRequest extends ParamsBuilder {
    public String title;

    @Override
    protected void addParams() {
        // RsaUtils encrypts title with AppConfig.publicKey, so params never hold the plain title.
        params.put("title", RsaUtils.encrypt(title, AppConfig.publicKey));
    }
}
