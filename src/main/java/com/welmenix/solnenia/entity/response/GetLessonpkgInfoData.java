/*
 * Details of one lesson package: prices, limits, counts, the lessons inside it, each with its
 * teachers, and an is_buy flag that the sample lacks. The lesson and teacher types are non-static
 * inner classes that implement Serializable; serializing an inner instance also writes its
 * enclosing instance, which is why the outer class implements it too.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetLessonpkgInfoData implements Serializable {
    /**
     * id : 4
     * photo :
     * title : 我的套餐包是最好的
     * price : 222
     * market_price : 333
     * limits : 1
     * limits_to_day : 2
     * lesson_count : 2
     * buy_count : 99
     * count : 999
     * day : 555
     * lessons : [{"title":"仙妮蓝花露","video_title":"视频标题","slid":"5432","cid":"123","photo":"访问路径","price":88,"is_living":1,"live_time":"2020-01-03 20：00：00","study_rate":88,"teachers":[{"id":18,"title":"5831"}]},{"title":"仙妮蓝花露","video_title":"视频标题","slid":"5432","cid":"123","photo":"访问路径","price":88,"is_living":1,"live_time":"2020-01-03 20：00：00","study_rate":88,"teachers":[]}]
     */

    public int id;
    public String photo;
    public String title;
    public float price;
    public float market_price;
    public int limits;
    public int limits_to_day;
    public int lesson_count;
    public int buy_count;
    public int count;
    public int day;
    /**
     * No initialiser, so it stays null unless the reply sets it.
     */
    public ArrayList<LessonpkgInfoLesson> lessons;
    public int is_buy;

    public class LessonpkgInfoLesson implements Serializable {
        public String title;
        public String video_title;
        public String slid;
        public String cid;
        public String photo;
        public float price;
        public int is_living;
        public String live_time;
        public int study_rate;
        /**
         * May be empty, as the sample's second lesson shows with teachers [].
         */
        public ArrayList<LessonpkgInfoLessonTeacher> teachers;
    }

    public class LessonpkgInfoLessonTeacher implements Serializable {
        public int id;
        public String title;
    }
}
