/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.welmenix.solnenia.alipay;

public class OrderRefreshEvent {
    // 刷新订单列表
}
