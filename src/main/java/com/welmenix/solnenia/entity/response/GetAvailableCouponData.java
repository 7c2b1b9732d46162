/*
 * Coupons offered for an order, each adding can_use, cant_use_reason, allowed_use_info and
 * cut_price to the base coupon fields.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAvailableCouponData implements Serializable {
    public ArrayList<AvailableCouponData> coupons;

    public class AvailableCouponData extends BaseCouponData {
        public int can_use;
        public String cant_use_reason;
        public String allowed_use_info;
        public float cut_price;
    }
}
