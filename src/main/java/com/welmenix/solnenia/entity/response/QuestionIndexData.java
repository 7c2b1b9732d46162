package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class QuestionIndexData {
//    "count":54// 留言数量
//            "list":[],// 留言列表
//            "id":224578,// 这条留言在数据库中的id
//            "type":1,// 课程中的问答为1，题库练习中的问答为2
//            "title":"中国网建",// 留言
//            "updated_at":1591589988,// int类型时间戳
//            "lesson":{
//        "id":"18642",
//                "title":"66折优惠券跳转点播课程（币课合一)"// 课程名称

//            "video":{
//        "id":"65127",// 视频ID
//                "title":"谢谢"// 视频标题
    public int count;
    public ArrayList<QuestionIndexListData> list;

    public class QuestionIndexListData {
        public int id;
        public int type;
        public String title;
        /**
         * The notes give an int timestamp such as 1591589988; it is stored as a long.
         */
        public long updated_at;
        /**
         * lesson and video are nested objects that may be null; their ids are strings.
         */
        public QuestionIndexLessonInfo lesson;
        public QuestionIndexVideoInfo video;
    }

    public class QuestionIndexLessonInfo {
        public String id;
        public String title;
    }

    public class QuestionIndexVideoInfo {
        public String id;
        public String title;
    }
}
