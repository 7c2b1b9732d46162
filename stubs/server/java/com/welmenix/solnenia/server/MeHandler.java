// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The user's own things: messages (school and system notices, read state), collected lessons,
 * my lessons / packages / classes of the study centre, feedback with pictures and the picture
 * upload used by feedback and photo answers.
 */
final class MeHandler {

    // ---- messages ----

    /** v2/appuserinfo/messages {page, limit}: notices of the current school, newest first. */
    Object messages(Call call) {
        return notices(call, "org");
    }

    /** v2/appuserinfo/xitong {page, limit}: system notices, newest first. */
    Object systemMessages(Call call) {
        return notices(call, "system");
    }

    private Object notices(Call call, String kind) {
        Model.User u = call.user();
        String sid = call.schoolId();
        List<Model.Notice> found = new ArrayList<>();
        for (Model.Notice n : call.store.data.notices) {
            if (n.kind.equals(kind) && visible(n, sid)) found.add(n);
        }
        found.sort(Comparator.comparingInt((Model.Notice n) -> n.days_ago).thenComparing(n -> -n.id));
        int page = call.page();
        List<Object> list = new ArrayList<>();
        for (Model.Notice n : Obj.page(found, page, call.limit(12))) {
            // listing a notice counts as reading it: the badge (v2/appaccount/tips) goes down
            if (!n.read_by.contains(u.id)) n.read_by.add(u.id);
            list.add(Obj.of("id", n.id, "title", n.title, "timeline", call.store.secondsDaysAgo(n.days_ago) + 9 * 3600L,
                    "content", n.content));
        }
        return Obj.of("total", found.size(), "page", page, "list", list);
    }

    /** System notices reach every school; school notices only their school. */
    static boolean visible(Model.Notice n, String sid) {
        return "system".equals(n.kind) || (n.school_id != null && n.school_id.equals(sid));
    }

    // ---- collected lessons ----

    /** v2/appwstucollect/get_list {type_id, page, limit}: collected lessons of that kind, newest first. */
    Object collections(Call call) {
        Model.User u = call.user();
        String type = call.str("type_id", null);
        if ("4".equals(type)) return CommunityHandler.collectedPosts(call, u);
        List<Model.Collect> found = new ArrayList<>();
        for (Model.Collect c : call.store.data.collects) {
            if (c.uid.equals(u.id) && (type == null || type.equals(c.type_id)) && call.store.lesson(c.lid) != null) found.add(c);
        }
        found.sort(Comparator.comparingInt(c -> c.minutes_ago));
        List<Object> out = new ArrayList<>();
        for (Model.Collect c : Obj.page(found, call.page(), call.limit(12))) {
            Model.Lesson l = call.store.lesson(c.lid);
            out.add(Obj.of("id", c.id, "info", Views.card(call, l, u.id)));
        }
        return out;
    }

    // ---- study centre: my lessons ----

    /** v2/user/stat -> {video, live, pkg, cls}: what the user has in the current school. */
    Object stat(Call call) {
        Model.User u = call.user();
        String sid = call.schoolId();
        int video = 0;
        int live = 0;
        for (Model.Lesson l : call.store.ownedLessons(u.id, sid.isEmpty() ? null : sid)) {
            if (Views.isLive(l)) live++;
            else video++;
        }
        return Obj.of("video", video, "live", live, "pkg", myPackages(call.store, u.id, sid).size(),
                "cls", ClassHandler.myClasses(call.store, u.id, sid, null).size());
    }

    /**
     * v2/user/my_lessons {type, page, limit}: type "100" = my packages and classes, "26" / "52" =
     * my recorded / live lessons, "" = all my lessons.
     */
    Object myLessons(Call call) {
        Model.User u = call.user();
        String sid = call.schoolId();
        String type = call.str("type", "");
        int page = call.page();
        int limit = call.limit(12);
        Obj out = Obj.of("page", page, "limit", limit);
        if ("100".equals(type)) {
            List<Object> packages = new ArrayList<>();
            for (Model.CoursePackage p : myPackages(call.store, u.id, sid)) {
                packages.add(Obj.of("id", p.id, "title", p.title, "photo", call.url(p.photo), "type", "课程包",
                        "summary", p.summary, "ctype", subjects(p)));
            }
            List<Object> classes = new ArrayList<>();
            for (Model.SchoolClass c : ClassHandler.myClasses(call.store, u.id, sid, false)) {
                classes.add(ClassHandler.classInfo(call, c));
            }
            return out.with("counts", packages.size() + classes.size()).with("total_page", 1)
                    .with("packages", packages).with("classes", classes).with("lessons", new ArrayList<>());
        }
        List<Model.Lesson> found = new ArrayList<>();
        for (Model.Lesson l : call.store.ownedLessons(u.id, sid.isEmpty() ? null : sid)) {
            if (type.isEmpty() || type.equals(l.cid)) found.add(l);
        }
        sortByRecent(call.store, u.id, found);
        List<Object> lessons = new ArrayList<>();
        for (Model.Lesson l : Obj.page(found, page, limit)) lessons.add(Views.card(call, l, u.id));
        return out.with("counts", found.size()).with("total_page", Obj.pages(found.size(), limit))
                .with("lessons", lessons).with("packages", new ArrayList<>()).with("classes", new ArrayList<>());
    }

    /** v2/user/package {id}: a bought package's lessons grouped by type, with study rates. */
    Object myPackage(Call call) {
        Model.User u = call.user();
        Model.CoursePackage p = pkg(call, u);
        List<Object> types = new ArrayList<>();
        for (Model.PackageType t : p.types) {
            List<Object> lessons = new ArrayList<>();
            int sum = 0;
            for (String lid : t.lessons) {
                Model.Lesson l = call.store.lesson(lid);
                if (l == null) continue;
                lessons.add(Views.card(call, l, u.id));
                sum += call.store.progress(u.id, l.id);
            }
            types.add(Obj.of("title", t.title, "rate", lessons.isEmpty() ? 0 : sum / lessons.size(), "lessons", lessons));
        }
        return Obj.of("package_item", Obj.of("id", p.id, "title", p.title, "photo", call.url(p.photo),
                "type", "课程包", "summary", p.summary, "ctype", subjects(p)), "types", types);
    }

    /** A package's ctype, shown beside its type on my courses: the subjects it holds, e.g. 数学/英语/政治. */
    private static String subjects(Model.CoursePackage p) {
        List<String> titles = new ArrayList<>();
        for (Model.PackageType t : p.types) titles.add(t.title);
        return String.join("/", titles);
    }

    /** v2/user/questions {id}: the lessons of a bought package that have paper exams. */
    Object packageQuestionLessons(Call call) {
        Model.User u = call.user();
        Model.CoursePackage p = pkg(call, u);
        List<Object> lessons = new ArrayList<>();
        for (Model.PackageType t : p.types) {
            for (String lid : t.lessons) {
                Model.Lesson l = call.store.lesson(lid);
                if (l != null && ExamHandler.paperCount(call.store, lid) > 0) lessons.add(Views.card(call, l, u.id));
            }
        }
        return Obj.of("lessons", lessons);
    }

    /** v2/applesson/my_lesson_studying_new {page, limit}: my unfinished recorded lessons. */
    Object studying(Call call) {
        Model.User u = call.user();
        String sid = call.schoolId();
        List<Model.Lesson> found = new ArrayList<>();
        for (Model.Lesson l : call.store.ownedLessons(u.id, sid.isEmpty() ? null : sid)) {
            if (!Views.isLive(l) && call.store.progress(u.id, l.id) < 100) found.add(l);
        }
        sortByRecent(call.store, u.id, found);
        List<Object> out = new ArrayList<>();
        for (Model.Lesson l : Obj.page(found, call.page(), call.limit(12))) out.add(Views.card(call, l, u.id));
        return out;
    }

    /** v2/applesson/my_line_new {page, limit}: my live lessons, the next to start first. */
    Object myLives(Call call) {
        Model.User u = call.user();
        String sid = call.schoolId();
        List<Model.Lesson> found = new ArrayList<>();
        for (Model.Lesson l : call.store.ownedLessons(u.id, sid.isEmpty() ? null : sid)) {
            if (Views.isLive(l)) found.add(l);
        }
        Store store = call.store;
        found.sort(Comparator.comparingLong(l -> {
            Model.Video next = Views.currentOrNext(store, l);
            return next == null ? Long.MAX_VALUE : Views.start(store, next);
        }));
        List<Object> out = new ArrayList<>();
        for (Model.Lesson l : Obj.page(found, call.page(), call.limit(12))) out.add(Views.card(call, l, u.id));
        return out;
    }

    // ---- feedback and pictures ----

    /**
     * appmobimg/addimg (multipart: userid + photo1..N): keeps the pictures and returns
     * {photo: "id1,id2", photolist: [url1, url2]}.
     */
    Object uploadImages(Call call) {
        Model.User u = call.user();
        String userid = call.str("userid", u.id);
        if (!userid.equals(u.id)) throw ApiError.fail("无权操作该账号");
        if (call.files().isEmpty()) throw ApiError.badParam("请选择图片");
        StringBuilder ids = new StringBuilder();
        List<Object> urls = new ArrayList<>();
        for (Call.Upload f : call.files().values()) {
            if (f.bytes.length == 0) continue;
            if (f.bytes.length > 10 * 1024 * 1024) throw ApiError.fail("图片不能超过10M");
            Model.Image img = new Model.Image();
            img.id = String.valueOf(call.store.newId());
            img.uid = u.id;
            img.path = call.store.saveUpload("img", f.fileName, f.bytes);
            call.store.data.images.add(img);
            if (ids.length() > 0) ids.append(',');
            ids.append(img.id);
            urls.add(call.url(img.path));
        }
        if (urls.isEmpty()) throw ApiError.badParam("图片为空");
        return new Call.Message(Obj.of("photo", ids.toString(), "photolist", urls), "上传成功");
    }

    /** v2/appaccount/deleteImg {ids: "id1,id2"}: deletes the user's own uploaded pictures. */
    Object deleteImages(Call call) {
        Model.User u = call.user();
        String ids = call.need("ids");
        int removed = 0;
        for (String id : ids.split(",")) {
            Model.Image img = image(call.store, id.trim());
            if (img == null || !img.uid.equals(u.id)) continue;
            call.store.data.images.remove(img);
            call.store.deleteUpload(img.path);
            removed++;
        }
        if (removed == 0) throw ApiError.notFound("图片不存在");
        return new Call.Message(null, "删除成功");
    }

    /** v2/appaccount/addOpinion {ctype, content, contact, photo: ids, ...} -> the feedback id. */
    Object feedback(Call call) {
        Model.User u = call.user();
        String content = call.str("content", "");
        if (content.isEmpty()) throw ApiError.badParam("请输入反馈内容");
        if (content.length() > 500) throw ApiError.fail("反馈内容不能超过500字");
        Model.Feedback f = new Model.Feedback();
        f.id = call.store.newId();
        f.uid = u.id;
        f.school_id = call.schoolId();
        f.ctype = call.str("ctype", "0");
        f.content = content;
        f.contact = call.str("contact", "");
        for (String id : call.str("photo", "").split(",")) {
            Model.Image img = image(call.store, id.trim());
            if (img != null && img.uid.equals(u.id)) f.images.add(img.id);
        }
        f.app_version = call.str("app_version", "");
        f.platform = call.str("platform", "");
        f.phone_model = call.str("phone_model", "");
        f.rom = call.str("rom", "");
        f.web_environment = call.str("web_environment", "");
        f.time = call.store.nowSeconds();
        call.store.data.feedback.add(f);
        return new Call.Message(f.id, "感谢您的反馈");
    }

    // ---- shared ----

    /** CoursePackage detail (HomeData.packages): price, lessons and whether the user bought it. */
    static Obj packageDetail(Call call, Model.CoursePackage p, String uid) {
        List<Object> lessons = new ArrayList<>();
        int days = 0;
        for (Model.PackageType t : p.types) {
            for (String lid : t.lessons) {
                Model.Lesson l = call.store.lesson(lid);
                if (l == null) continue;
                days = Math.max(days, l.limits_to_day);
                Obj card = Views.card(call, l, uid);
                lessons.add(card.with("is_living", "1".equals(card.get("live_status")) ? 1 : 0));
            }
        }
        float market = 0;
        for (Object o : lessons) market += ((Number) ((Obj) o).get("price")).floatValue();
        return Obj.of("id", p.id, "title", p.title, "photo", call.url(p.photo), "price", p.price,
                "market_price", market, "lesson_count", lessons.size(), "count", lessons.size(),
                "buy_count", p.buyers.size(), "is_buy", p.buyers.contains(uid) ? 1 : 0,
                "day", days, "limits_to_day", days, "limits", days > 0 ? 1 : 0, "lessons", lessons);
    }

    static List<Model.CoursePackage> myPackages(Store store, String uid, String sid) {
        List<Model.CoursePackage> out = new ArrayList<>();
        for (Model.CoursePackage p : store.data.packages) {
            if (p.buyers.contains(uid) && (sid == null || sid.isEmpty() || p.school_id.equals(sid))) out.add(p);
        }
        return out;
    }

    private static Model.CoursePackage pkg(Call call, Model.User u) {
        int id = call.intParam("id", -1);
        for (Model.CoursePackage p : call.store.data.packages) {
            if (p.id == id) {
                if (!p.buyers.contains(u.id)) throw ApiError.fail("您尚未购买该课程包");
                return p;
            }
        }
        throw ApiError.notFound("课程包不存在");
    }

    private static Model.Image image(Store store, String id) {
        for (Model.Image i : store.data.images) if (i.id.equals(id)) return i;
        return null;
    }

    /** Most recently watched first, never watched last. */
    private static void sortByRecent(Store store, String uid, List<Model.Lesson> lessons) {
        lessons.sort(Comparator.comparingInt(l -> {
            Model.WatchRecord w = store.watch(uid, l.id);
            return w == null ? Integer.MAX_VALUE : w.hours_ago;
        }));
    }
}
