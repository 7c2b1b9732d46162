/*
 * Wraps a payment result map in an event object, holding the same map reference.
 */
package com.welmenix.solnenia.alipay;

import java.util.Map;

public class AlipayResultEvent {
    public Map<String, String> result;
    public AlipayResultEvent(Map<String, String> result) {
        this.result = result;
    }
}
