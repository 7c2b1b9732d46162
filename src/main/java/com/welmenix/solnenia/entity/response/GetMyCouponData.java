/*
 * Coupons the user holds, each adding is_used, get_time, use_time and allowed_use_info to the base
 * coupon fields.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class GetMyCouponData {
    public ArrayList<MyCouponData> coupons;

    public class MyCouponData extends BaseCouponData {
        public int is_used;
        public long get_time;
        public long use_time;
        public String allowed_use_info;
    }
}
