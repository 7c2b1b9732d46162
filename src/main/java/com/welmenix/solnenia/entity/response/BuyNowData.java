/*
 * Buy-now data: a uid, the OrderLessonDetailData lessons, trans_rate and jifen; the lesson list
 * starts as an empty list.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyNowData implements Serializable {
    public String uid;
    public ArrayList<OrderLessonDetailData> lesson_detail = new ArrayList<>();
    public float trans_rate;
    public long jifen;
}
