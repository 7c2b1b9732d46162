/*
 * An order's detail: amounts, jifen, timeline, order_zt, the applied coupon as BaseCouponData and
 * its lesson lines.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class OrderDetailData {

    /**
     * order_id : 2229213
     * price : 0
     * need_price : 880
     * jifen : 0
     * timeline : 1587555230
     * order_zt : 0
     * coupon_id : 0
     */

    public String order_id;
    public float price;
    public float need_price;
    public int jifen;
    public long timeline;
    public int order_zt;
    public int coupon_id;
    public BaseCouponData coupon;
    /**
     * Starts empty, unlike MyOrderListData.lesson_detail, which starts null.
     */
    public ArrayList<OrderDetailLessonData> lesson_detail = new ArrayList<>();

}
