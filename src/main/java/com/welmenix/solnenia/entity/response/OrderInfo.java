/*
 * One order parsed from JSON: a float price from z_price, a status from order_zt, a product count,
 * a long timeline and the ordered lessons as PackageLesson rows.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("z_price")
    public float price;
    @SerializedName("order_zt")
    public int orderStatus;
    @SerializedName("pro_sum")
    public int productCount;
    @SerializedName("timeline")
    public long timeline;
    @SerializedName("lesson_detail")
    public ArrayList<PackageLesson> lessonDetails;
}
