/*
 * An exam's content: rid, title, time and the questions as TestData, the same question type that
 * TestContentData and ExamErrorData hold.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamContentData implements Serializable {

    /**
     * rid : 10
     * title : 导管第一章综合测试
     * time : 60
     * list : [{"id":20062,"title":"单选题","answer":[5],"content":"","status":null,"type":2,"option":["a,计算机网络是利用通信设备和线路将地理位置不同的、功能独立的多个计算机系统互连起来","b,计算机网络按覆盖的地域范围分为局域网和广域网","c,广域网和局域网的本质区别在于范围","d,因特网不分国界、不属于任何国家或组织，属于广域网"],"user_choice":[],"collect_status":0,"score":2,"photo":"","image":""},{"id":20042,"vid":20001,"title":"单选题","answer":[1],"content":"局域网由网络服务器、工作站、网络适配器、传输介质、（  ） ","status":null,"type":2,"option":["a.打印机","b.网络连接设备","c.扫描仪","d.电源"],"user_choice":[],"collect_status":0,"score":2,"photo":"","image":""},{"id":21793,"title":"单选题","answer":[1],"content":"在互联网络中，不像计算机网络通信那样提供通畅的双向通道，而是只把信息传向一方，称为","status":null,"type":1,"option":["A.遥测系统 ","B.遥控系统","C．遥调系统 ","D．远程系统"],"user_choice":[],"collect_status":0,"score":2,"photo":"","image":""}]
     */

    public int rid;
    public String title;
    public int time;
    /**
     * No initialiser, unlike ExamErrorData.list, so it is null unless set; in the sample, answer
     * holds numbers such as [5] while option holds the labelled choice strings.
     */
    public ArrayList<TestData> list;
}
