/*
 * Serializable Gson model of an order list; each element of orders becomes an OrderItem with its
 * counts, title, photo and two long timestamps.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderListResponse implements Serializable {

    @SerializedName("orders")
    public ArrayList<OrderItem> orders;

    public class OrderItem implements Serializable {

        @SerializedName("lesson_count")
        public int lessonCount;
        @SerializedName("package_id")
        public int packageId;
        @SerializedName("limits")
        public int limits;
        @SerializedName("title")
        public String title;
        @SerializedName("day")
        public int day;
        @SerializedName("photo")
        public String photo;
        /**
         * The JSON id maps to orderId and is a String, unlike the int packageId beside it.
         */
        @SerializedName("id")
        public String orderId;
        /**
         * pay_time and created_at are longs, so large epoch-style values fit without int overflow.
         */
        @SerializedName("pay_time")
        public long payTime;
        @SerializedName("created_at")
        public long createdAt;
    }
}
