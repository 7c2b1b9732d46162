/*
 * Order result with lid, order_id and should_pay; the ids are strings, so leading zeros such as
 * 0022 survive.
 */
package com.welmenix.solnenia.entity.response;

public class SubOrderData {

    /**
     * lid : 0022
     * order_id : 30022
     * should_pay : 1212
     */

    public String lid;
    public String order_id;
    public float should_pay;
}
