/*
 * A lesson's detail: lid, title, photo, price, limits_to_day, buy_count, its teachers as
 * TeacherInfoData, and mdUrl.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class LessonDetailData {

    /**
     * lid : 15756
     * title : 备考2020年中级会计师 特训精讲计划（价格更新）（9.18-10.13）
     * photo : Upload/file/category/1312012343361804.png
     * price : 800.0
     * limits_to_day : 1
     */

    public String lid;
    public String title;
    public String photo;
    public float price;
    public int limits_to_day;
    public int buy_count;
    public ArrayList<TeacherInfoData> teacher;
    public String mdUrl;

    /**
     * Non-static inner class; neither it nor the outer class implements Serializable.
     */
    public class TeacherInfoData {

        public String tname;
        public String thead;
        public String tlevel;
        public int tid;
    }
}
