package com.welmenix.solnenia.entity.response;

/**
 * Reply of placing an order: the order id and the amount still to pay, both as text.
 */
public class OrderSubSuccessData {
    private String order_id;
    private String should_pay;

    public String getOrder_id() {
        return order_id;
    }

    public String getShould_pay() {
        return should_pay;
    }
}
