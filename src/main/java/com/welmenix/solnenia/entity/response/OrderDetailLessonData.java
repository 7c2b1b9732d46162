/*
 * One lesson line in an order's detail: the fields of OrderLessonDetailData plus an is_evaluation
 * int.
 */
package com.welmenix.solnenia.entity.response;

public class OrderDetailLessonData {


    /**
     * id : 2630
     * title : 书课包11
     * photo : Upload/file/category/2029070909215366215.png
     * price : 88.00
     * is_evaluation
     */

    public String id;
    public String title;
    public String photo;
    public float price;
    public String teacher;
    public int is_evaluation;
}
