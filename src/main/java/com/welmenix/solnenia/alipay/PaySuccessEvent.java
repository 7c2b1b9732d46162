/*
 * Also field-free; an instance signals only through its type, with no payload.
 */
package com.welmenix.solnenia.alipay;

public class PaySuccessEvent {
    // 支付宝支付成功
}
