/*
 * An order in a list: id, timeline, z_price, pro_sum, order_zt and its MyOrderListBean lessons;
 * pro_sum is absent from the sample.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class MyOrderListData {

    /**
     * id : 226916
     * timeline : 1581662097
     * z_price : 200
     * order_zt : 3
     */

    public String id;
    public long timeline;
    public float z_price;
    public int pro_sum;
    public int order_zt;
    public ArrayList<MyOrderListBean> lesson_detail;
}
