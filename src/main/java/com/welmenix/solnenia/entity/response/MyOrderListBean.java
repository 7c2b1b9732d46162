/*
 * One lesson line of an order list: id, photo, title, teacher and price.
 */
package com.welmenix.solnenia.entity.response;

public class MyOrderListBean {

    public String id;
    public String photo;
    public String title;
    public String teacher;
    public float price;
}
