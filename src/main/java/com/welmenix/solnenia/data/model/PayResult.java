package com.welmenix.solnenia.data.model;

import com.google.gson.internal.LinkedTreeMap;

/**
 * What the pay popup does next: payType 1 = the order is settled already (nothing to pay),
 * 0 = start WeChat Pay with weChatPayData, 2 = run Alipay in the background with backgroundPayData.
 */
public class PayResult {
    public int payType;
    public LinkedTreeMap<String, Object> weChatPayData;
    public String backgroundPayData;
}
