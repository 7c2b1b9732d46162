/*
 * Holds wxpay as a Gson LinkedTreeMap of untyped values, alipay as a single string, and a status.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.internal.LinkedTreeMap;

public class RsaSignData {

    /**
     * status : 1
     */

    public LinkedTreeMap<String, Object> wxpay;
    public String alipay;
    public int status;
}
