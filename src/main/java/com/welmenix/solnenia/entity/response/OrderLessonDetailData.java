/*
 * One lesson in a buy-now order: id, title, photo, price and teacher, Serializable.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class OrderLessonDetailData implements Serializable {

    public String id;
    public String title;
    public String photo;
    public float price;
    public String teacher;
}
