/*
 * Order result with lid, order_id and should_pay; the same fields as SubOrderData, but
 * Serializable.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class LessonpkgMakeOrderData implements Serializable {

    public String lid;
    public String order_id;
    public float should_pay;
}
