/*
 * One class in a list, every field a string, including dates kept as text such as 2019-07-22.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class ClassListData implements Serializable {

//    "class_id":"105561",
//            "title":"寒冬来临如何持续把事儿做成",
//            "start_time":"2019-07-22",
//            "end_time":"2017-07-31",
//            "weixin":"",
//            "qq":"",
//            "tel":"代班通知：\n明天开课，提前5分钟到班。\n祝学习愉快！",

    public String class_id;
    public String title;
    public String photo;
    public String start_time;
    public String end_time;
    public String weixin;
    public String qq;
    /**
     * Despite the name tel, the sample holds a free-text notice with line breaks, not a number.
     */
    public String tel;
    public String head_teacher;
    public String classQQ;
}
