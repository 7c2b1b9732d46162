/*
 * Coupon fields shared by two types: the available-coupon and owned-coupon entries extend it, and
 * an order's detail holds one as its coupon.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class BaseCouponData implements Serializable {
    public String coupon_code;
    public int type_id;
    public String title;
    public float value;
    public float condition;
    public float reduction;
    public float discount;
    public long begin_time;
    public long end_time;
}
