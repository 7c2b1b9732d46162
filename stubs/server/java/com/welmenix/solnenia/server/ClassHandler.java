// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * School classes (班级) of the current school: running and ended classes, a class's lessons,
 * homework and homework feedback. A class has ended once its end day has passed.
 */
final class ClassHandler {

    /** appExam/class_list -> my running classes (ClassInfo). */
    Object running(Call call) {
        Model.User u = call.user();
        List<Object> out = new ArrayList<>();
        for (Model.SchoolClass c : myClasses(call.store, u.id, call.schoolId(), false)) out.add(classInfo(call, c));
        return out;
    }

    /** v2/appaccount/class_count {is_overtime} -> {overtime_count}: how many of my classes ended (or run). */
    Object count(Call call) {
        Model.User u = call.user();
        boolean overtime = call.intParam("is_overtime", 1) == 1;
        return Obj.of("overtime_count", myClasses(call.store, u.id, call.schoolId(), overtime).size());
    }

    /** v2/appaccount/class_list {is_overtime, page, pagesize} -> {list}: my ended (or running) classes. */
    Object list(Call call) {
        Model.User u = call.user();
        boolean overtime = call.intParam("is_overtime", 1) == 1;
        List<Object> all = new ArrayList<>();
        for (Model.SchoolClass c : myClasses(call.store, u.id, call.schoolId(), overtime)) all.add(classInfo(call, c));
        return Obj.of("list", Obj.page(all, call.page(), call.limit(12)));
    }

    /** v3/Grade/learn {class_id, page, pagesize} -> the class's lessons with my progress. */
    Object lessons(Call call) {
        Model.User u = call.user();
        Model.SchoolClass c = memberClass(call, u);
        List<Object> all = new ArrayList<>();
        for (String lid : c.lessons) {
            Model.Lesson l = call.store.lesson(lid);
            if (l != null) all.add(Views.card(call, l, u.id));
        }
        int page = call.page();
        int size = call.limit(12);
        return Obj.of("count", all.size(), "page", page, "pagesize", size, "data", Obj.page(all, page, size));
    }

    /** appExam/homework_list {class_id} -> the class's homework, newest first, with my report. */
    Object homework(Call call) {
        Model.User u = call.user();
        Model.SchoolClass c = memberClass(call, u);
        List<Model.Homework> items = new ArrayList<>(c.homework);
        items.sort(Comparator.comparingInt(h -> h.days_ago));
        List<Object> out = new ArrayList<>();
        for (Model.Homework h : items) {
            Model.HomeworkAnswer a = h.answers.get(u.id);
            out.add(Obj.of("title", h.title, "homework_id", h.homework_id,
                    "timeline", Views.minute(call.store.secondsDaysAgo(h.days_ago) + 8 * 3600L),
                    "report", a == null ? 0 : a.report));
        }
        return out;
    }

    /** appExam/homework_info {homework_id} -> the homework with my answer and the teacher's feedback. */
    Object homeworkInfo(Call call) {
        Model.User u = call.user();
        String id = call.need("homework_id");
        for (Model.SchoolClass c : call.store.data.classes) {
            for (Model.Homework h : c.homework) {
                if (!h.homework_id.equals(id)) continue;
                if (!c.members.contains(u.id)) throw ApiError.fail("您不是该班级学员");
                Model.HomeworkAnswer a = h.answers.get(u.id);
                return Obj.of("title", h.title, "content", h.content, "fileName", "",
                        "report", a == null ? 0 : a.report,
                        "stuAnswer", a == null ? "" : a.text,
                        "stuFile", a == null ? "" : a.fileName,
                        "eval", a == null ? "" : a.eval);
            }
        }
        throw ApiError.notFound("作业不存在");
    }

    // ---- shared ----

    /** Classes of the user in the school; overtime null = all, true = ended, false = running. */
    static List<Model.SchoolClass> myClasses(Store store, String uid, String sid, Boolean overtime) {
        List<Model.SchoolClass> out = new ArrayList<>();
        for (Model.SchoolClass c : store.data.classes) {
            if (!c.members.contains(uid)) continue;
            if (sid != null && !sid.isEmpty() && !c.school_id.equals(sid)) continue;
            if (overtime != null && overtime != ended(store, c)) continue;
            out.add(c);
        }
        return out;
    }

    static boolean ended(Store store, Model.SchoolClass c) {
        return store.nowSeconds() >= store.today.plusDays(c.end_in_days + 1L).toEpochSecond();
    }

    /** The class of class_id, of which the user must be a member. */
    static Model.SchoolClass memberClass(Call call, Model.User u) {
        String id = call.need("class_id");
        for (Model.SchoolClass c : call.store.data.classes) {
            if (c.class_id.equals(id)) {
                if (!c.members.contains(u.id)) throw ApiError.fail("您不是该班级学员");
                return c;
            }
        }
        throw ApiError.notFound("班级不存在");
    }

    /** ClassInfo JSON. */
    static Obj classInfo(Call call, Model.SchoolClass c) {
        Store store = call.store;
        return Obj.of(
                "class_id", c.class_id,
                "title", c.title,
                "photo", call.url(c.photo),
                "start_time", Views.day(store.secondsDaysAgo(c.start_days_ago)),
                "end_time", Views.day(store.today.plusDays(c.end_in_days).toEpochSecond()),
                "qq", c.qq,
                "weixin", c.weixin,
                "head_teacher", c.head_teacher,
                "classQQ", c.classQQ,
                "tel", c.tel,
                "bg", call.url(c.bg),
                "ctype", c.ctype,
                "is_overtime", ended(store, c) ? 1 : 0);
    }
}
