// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's records, read with Gson from stubs/server/data/standin-data.json (field names
 * here are the data file's keys). Times in the data file are relative to the day the server
 * starts ("day" offsets, "days_ago"), so live schedules and notices always look current.
 * The in-memory copies are changed by the write endpoints.
 */
public final class Model {

    private Model() {
    }

    /** The data file's top level. */
    public static final class Root {
        public Settings settings = new Settings();
        public List<School> schools = new ArrayList<>();
        public List<User> users = new ArrayList<>();
        public List<Category> categories = new ArrayList<>();
        public List<Teacher> teachers = new ArrayList<>();
        public List<Lesson> lessons = new ArrayList<>();
        public List<Purchase> purchases = new ArrayList<>();
        public List<Banner> banners = new ArrayList<>();
        public List<Ad> ads = new ArrayList<>();
        public List<Notice> notices = new ArrayList<>();
        public List<WatchRecord> history = new ArrayList<>();
        public List<Collect> collects = new ArrayList<>();
        public List<CoursePackage> packages = new ArrayList<>();
        public List<SchoolClass> classes = new ArrayList<>();
        public List<Question> questions = new ArrayList<>();
        public List<Paper> papers = new ArrayList<>();
        public List<PaperRecord> paper_records = new ArrayList<>();
        public List<ErrorEntry> errors = new ArrayList<>();
        public List<QuestionCollect> question_collects = new ArrayList<>();
        public List<Bank> banks = new ArrayList<>();
        public List<QExam> qexams = new ArrayList<>();
        public List<Drill> drills = new ArrayList<>();
        public List<QRecord> qrecords = new ArrayList<>();
        /** Pictures uploaded through appmobimg/addimg (feedback, photo answers). */
        public List<Image> images = new ArrayList<>();
        public List<Feedback> feedback = new ArrayList<>();
        /** The older exam screens' exam centre and exam plans (LegacyExamHandler). */
        public LegacyExamHandler.Data legacy_exams = new LegacyExamHandler.Data();
    }

    public static final class Image {
        public String id;
        public String uid;
        public String path;
    }

    public static final class Feedback {
        public int id;
        public String uid;
        public String school_id;
        public String ctype;
        public String content;
        public String contact;
        public List<String> images = new ArrayList<>();
        public String app_version;
        public String platform;
        public String phone_model;
        public String rom;
        public String web_environment;
        public long time;
    }

    public static final class Settings {
        /** Hours a login token stays valid. */
        public int token_ttl_hours = 168;
        /** Minutes an SMS code stays valid. */
        public int sms_code_minutes = 10;
        /** PKCS#8 (Base64 DER) private key matching the app's AppConfig.publicKey. */
        public String rsa_private_key = "";
        /** Text of the BJY video token handed out by v2/bjy/token (the SDK is a stand-in too). */
        public String bjy_token_prefix = "standin-bjy";
        public String app_h5_title = "学习中心";
    }

    public static final class School {
        public String id;
        public String title;
        /** Full pinyin of the title (the school picker sorts and indexes by it). */
        public String pinyin;
        /** Scrolling notice on the study-centre page; "" for none. */
        public String marquee = "";
    }

    public static final class User {
        public String id;
        /** Login name (sent to the app as "name"); login also accepts the phone or e-mail. */
        public String account;
        public String pwd;
        /** Real name (the app's profile screen shows and edits it as "uname"). */
        public String uname = "";
        public String nickname = "";
        /** "1" male, "2" female, "0" unknown. */
        public String sex = "0";
        public String tel = "";
        public String email = "";
        public String qq = "";
        public String wechat = "";
        public String addr = "";
        public String level = "1";
        public String status = "1";
        public String photo = "";
        public String remark = "";
        public String remark_qq = "";
        public String remark_weibo = "";
        public String faceID = "";
        /** Ids of the schools the user belongs to. */
        public List<String> schools = new ArrayList<>();
        /** Current school; "" until the user picks one. */
        public String school_id = "";
        /** Set by v2/appaccount/remove: the account can no longer log in. */
        public boolean removed;
    }

    /** A lesson category; fid "0" is a top level. Depth 1..3. */
    public static final class Category {
        public String id;
        public String title;
        public String fid = "0";
        public String school_id;
        public String content = "";
        public int sort;
    }

    public static final class Teacher {
        public int id;
        public String name;
        public String photo = "";
        public String level = "";
        public String content = "";
        public String school_id;
    }

    /** A lesson (course). cid "26" = recorded videos, "52" = live lessons. */
    public static final class Lesson {
        public String id;
        public String title;
        public String school_id;
        /** Category id (any level). */
        public String ctype;
        public String cid = "26";
        public String photo = "";
        public float price;
        public List<Integer> teachers = new ArrayList<>();
        /** Days of trial watching; 0 = no trial. */
        public int trail;
        public boolean recommend;
        public int buy_count;
        /** Validity in days after purchase; 0 = never expires. */
        public int limits_to_day;
        public String guige = "";
        public String content = "";
        /** "bjy" (Baijiayun player / live room) or "polyv". */
        public String player = "bjy";
        /** Baijiayun live room number of a live lesson (player "bjy"). */
        public long bjy_room;
        /** Polyv channel id of a live lesson (player "polyv"). */
        public String polyv_channel = "";
        public List<Chapter> chapters = new ArrayList<>();
        public List<Ebook> ebooks = new ArrayList<>();
        /** Days since publication (newest first in the default order). */
        public int days_ago;
    }

    public static final class Chapter {
        public int vcid;
        public String vcname;
        public List<Video> videos = new ArrayList<>();
    }

    /** A lesson video, or one live session of a live lesson. */
    public static final class Video {
        public String vid;
        public String title;
        /** 0 = free to watch before buying; 1 = enrolled users only. */
        public int show_type = 1;
        public String vtime = "";
        public String thumb = "";
        public long video_bjy_id;
        public String video_polyv_id = "";
        /** Live sessions: day offset from today, start time "HH:mm" and length in minutes. */
        public Integer day;
        public String at;
        public int minutes = 90;
    }

    public static final class Ebook {
        public int id;
        public String title;
        /** 1 = e-book, 2 = handout. */
        public int type = 1;
        public String file;
    }

    public static final class Purchase {
        public String uid;
        public String lid;
        public int days_ago;
    }

    public static final class Banner {
        public int id;
        public String school_id;
        public String cover;
        public String link = "";
    }

    public static final class Ad {
        public int id;
        public String school_id;
        public String title;
        public String thumb;
        public String link = "";
    }

    /** kind "org" = school notice (organisation tab), "system" = system notice. */
    public static final class Notice {
        public int id;
        public String school_id;
        public String kind = "org";
        public String title;
        public String content;
        public int days_ago;
        /** Users who have opened the list since it was published. */
        public List<String> read_by = new ArrayList<>();
    }

    /**
     * What a user has watched of a lesson: the videos opened (progress = share of the lesson's
     * videos), the last one and its position.
     */
    public static final class WatchRecord {
        public String id;
        public String uid;
        public String lid;
        public String vid;
        public List<String> viewed = new ArrayList<>();
        /** Seconds into the last video. */
        public int stay;
        public int hours_ago;
    }

    /** A collected lesson; type_id 1 = recorded lesson, 3 = live lesson (as the app sends it). */
    public static final class Collect {
        public String id;
        public String uid;
        public String lid;
        public String type_id = "1";
        public int minutes_ago;
    }

    /** A course package: lessons grouped by type, bought as a whole. */
    public static final class CoursePackage {
        public int id;
        public String title;
        public String school_id;
        public String photo = "";
        public String summary = "";
        public float price;
        public List<PackageType> types = new ArrayList<>();
        public List<String> buyers = new ArrayList<>();
    }

    public static final class PackageType {
        public String title;
        public List<String> lessons = new ArrayList<>();
    }

    /** A school class (班级). */
    public static final class SchoolClass {
        public String class_id;
        public String title;
        public String school_id;
        public String photo = "";
        public String bg = "";
        public String ctype = "督学班";
        public String head_teacher = "";
        public String tel = "";
        public String qq = "";
        public String weixin = "";
        public String classQQ = "";
        public int start_days_ago;
        public int end_in_days;
        public List<String> members = new ArrayList<>();
        public List<String> lessons = new ArrayList<>();
        public List<Homework> homework = new ArrayList<>();
        public List<Integer> papers = new ArrayList<>();
    }

    public static final class Homework {
        public String homework_id;
        public String title;
        public String content;
        public int days_ago;
        /** Per-user answers: uid -> answer. */
        public Map<String, HomeworkAnswer> answers = new LinkedHashMap<>();
    }

    public static final class HomeworkAnswer {
        public String text = "";
        public String file = "";
        public String fileName = "";
        /** 1 = marked by the teacher. */
        public int report;
        public String eval = "";
    }

    /**
     * A question of the paper exams (appExam). type 1 single choice, 2 multiple choice,
     * 3 indefinite choice, 4 true/false, 5 short answer. answer: option labels ("A", "C") for
     * choices, "1"/"0" for true/false (sent to the app as numbers), the model answer for type 5.
     */
    public static final class Question {
        public int id;
        public int type = 1;
        public String title;
        public List<String> option = new ArrayList<>();
        public List<String> answer = new ArrayList<>();
        public float score = 2;
        /** Analysis shown after submitting. */
        public String content = "";
        /** Knowledge point. */
        public String ctype_title = "";
        public String image = "";
    }

    /** A paper exam (appExam): attached to a lesson bank and/or a class. */
    public static final class Paper {
        public int exam_id;
        public String title;
        public String lid;
        /** Set for the test after one video of the lesson (appExercise); null for papers. */
        public String vid;
        /** 1 = chapter practice, 2 = mock paper, 3 = past paper. */
        public int type_id = 2;
        /** Minutes allowed. */
        public int time = 60;
        public float pass = 60;
        /** 0 = unlimited. */
        public int times;
        /** 1 = random assembly, 2 = fixed paper. */
        public int category = 2;
        public List<Integer> questions = new ArrayList<>();
    }

    /** One attempt at a paper (dynamic). */
    public static final class PaperRecord {
        /** Seed data only: the attempt started this many days ago (start/end are then derived). */
        public int days_ago;
        public int rid;
        public String uid;
        public int exam_id;
        public long start_time;
        public long end_time;
        /** 0 = in progress, 1 = submitted with short answers awaiting review, 2 = scored. */
        public int status;
        public float score;
        public int used_time;
        /** Question id -> the user's choice as the app sent it. */
        public Map<String, List<Object>> answers = new LinkedHashMap<>();
        /** Question id -> 1 right, 2 wrong, 4 awaiting review. */
        public Map<String, Integer> results = new LinkedHashMap<>();
        /** Question id -> photo answer URL. */
        public Map<String, String> images = new LinkedHashMap<>();
    }

    /** A question answered wrong in a paper: the wrong-question book (appExam). */
    public static final class ErrorEntry {
        public int error_id;
        public String uid;
        public int qid;
        public int exam_id;
        public String lid;
    }

    /** A collected paper question. */
    public static final class QuestionCollect {
        public String uid;
        public int qid;
        public int minutes_ago;
    }

    /** A question bank of the drill module (api/qbanks): chapters of knowledge points. */
    public static final class Bank {
        public int id;
        public String title;
        public String lid;
        public List<BankChapter> chapters = new ArrayList<>();
        /** uid -> question ids answered wrong. */
        public Map<String, List<Integer>> errors = new LinkedHashMap<>();
        /** uid -> question ids collected. */
        public Map<String, List<Integer>> favs = new LinkedHashMap<>();
    }

    public static final class BankChapter {
        public int id;
        public String title;
        public List<BankChapter> children = new ArrayList<>();
        public List<QQuestion> questions = new ArrayList<>();
    }

    /**
     * A drill/exam question of api/qbanks. type 1 single choice, 2 multiple choice, 3 true/false
     * (choices 对/错), 4 short answer, 5 fill in the blanks. answer: choice letters ("A", "C"),
     * the accepted words of the blanks, or the model answer of a short answer.
     */
    public static final class QQuestion {
        public int id;
        public int type = 1;
        public String title;
        public List<String> choices = new ArrayList<>();
        public List<String> answer = new ArrayList<>();
        public String analyse = "";
        public float score = 2;
        public List<String> tags = new ArrayList<>();
    }

    /** A drill session over a bank chapter, the wrong questions or the collected ones (dynamic). */
    public static final class Drill {
        public int exercise_id;
        public String uid;
        public int bank_id;
        public int chapter_id;
        public List<Integer> questions = new ArrayList<>();
        /** Question id -> the user's answer text and its result (1 right, 2 wrong, 4 review). */
        public Map<String, String> answers = new LinkedHashMap<>();
        public Map<String, Integer> results = new LinkedHashMap<>();
    }

    /** An attempt at a daily exercise / scanned exam (dynamic). */
    public static final class QRecord {
        public int id;
        public String uid;
        public int exam_id;
        public long started_at;
        /** 0 while running. */
        public long finished_at;
        public Map<String, String> answers = new LinkedHashMap<>();
        public Map<String, List<String>> images = new LinkedHashMap<>();
        public Map<String, Integer> results = new LinkedHashMap<>();
    }

    /** A daily exercise / scanned exam of api/qbanks (ExerciseListActivity). */
    public static final class QExam {
        public int id;
        public String title;
        public String school_id;
        public int duration = 30;
        public int times;
        public float pass = 60;
        public String remark = "";
        /** Notes shown under the rules (考前须知). */
        public String thought = "";
        /** Open from start_days_ago days before today until the end of today + end_in_days. */
        public int start_days_ago = 1;
        public int end_in_days = 7;
        public List<QQuestion> questions = new ArrayList<>();
    }
}
