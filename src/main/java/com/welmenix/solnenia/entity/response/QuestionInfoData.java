/*
 * A question thread: the question with its lesson, video, pictures and author account, plus its
 * replies, each with its own account. One account type serves both the question and the replies
 * and carries several overlapping name and picture fields. Nested objects and lists have no
 * initialisers, so each stays null unless the reply sets it.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class QuestionInfoData {
//    question
    public QuestionData question;
//            id
//            type
//            title
//            content
//            pictures
//            updated_at
//            account
//            lesson
//            video
//    replies
    public ArrayList<QuestionInfoRepliesData> replies;
//            id
//            type
//            content
//            pictures
//            account
//            created_at

    public class QuestionData {
        public int id;
        public QuestionInfoLessonInfo lesson;
        public QuestionInfoVideoInfo video;
        public String title;
        public String content;
        /**
         * Picture paths as strings; with no initialiser, the list is null when the key is absent.
         */
        public ArrayList<String> pictures;
        /**
         * The question keeps updated_at while each reply keeps created_at, both longs.
         */
        public long updated_at;
        public QuestionInfoAccountData account;

    }
    /**
     * Same shape as QuestionInfoVideoInfo: a string id and a title.
     */
    public class QuestionInfoLessonInfo {
        public String id;
        public String title;
    }
    public class QuestionInfoVideoInfo {
        public String id;
        public String title;
    }
    /**
     * Shared by QuestionData and QuestionInfoRepliesData; each of its seven fields is a string, id
     * included.
     */
    public class QuestionInfoAccountData {
//        id/avatar/name/head_img/tel/uname/photo
        public String id;
        public String avatar;
        public String name;
        public String head_img;
        public String tel;
        public String uname;
        public String photo;

    }
    /**
     * Unlike QuestionData, it has a type int but no lesson, video or title.
     */
    public class QuestionInfoRepliesData{
//        id
//        type
//        content
//        pictures
//        account
//        created_at
        public int id;
        public int type;
        public String content;
        public ArrayList<String> pictures;
        public long created_at;
        public QuestionInfoAccountData account;

    }
}
