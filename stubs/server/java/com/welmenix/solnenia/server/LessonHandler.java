// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Lessons: the category tree and the filtered/sorted/paged lesson list of the lesson tab, search,
 * the purchase/live routing check, lesson detail, chapters and videos, live sessions, view
 * history, collect toggle, player/live-room tokens, e-books and teacher profiles.
 * Purchases decide what may be played: only bought (and unexpired) lessons, or free videos
 * (show_type 0), get a player token.
 */
final class LessonHandler {

    // ---- lesson tab and search ----

    /** v2/appshowinfo/list_gettypeall -> the current school's category tree (3 levels). */
    Object allTypes(Call call) {
        String sid = call.schoolId();
        List<Object> out = new ArrayList<>();
        if (sid.isEmpty()) return out;
        Store store = call.store;
        for (Model.Category c1 : store.children("0", sid)) {
            List<Object> er = new ArrayList<>();
            for (Model.Category c2 : store.children(c1.id, sid)) {
                List<Object> san = new ArrayList<>();
                for (Model.Category c3 : store.children(c2.id, sid)) {
                    san.add(Obj.of("id", c3.id, "title", c3.title, "fid", c3.fid, "depth", "3"));
                }
                er.add(Obj.of("id", c2.id, "title", c2.title, "fid", c2.fid, "depth", "2", "san", san));
            }
            out.add(Obj.of("id", c1.id, "title", c1.title, "content", c1.content, "fid", c1.fid, "depth", "1",
                    "er", er, "isChecked", false));
        }
        return out;
    }

    /**
     * v2/appshowinfo/list_course {ctype, page, limit, tid, cid, sort, trail, recommend}:
     * ctype = category (with its sub-categories), tid 1 free / 2 paid, cid 26 recorded / 52 live,
     * trail 1 = with trial, recommend 1 = recommended only; sort 0 newest, 1 most bought,
     * 2 cheapest first, 3 dearest first.
     */
    Object courseList(Call call) {
        String sid = call.schoolId();
        Model.User u = call.userOrNull();
        List<Object> out = new ArrayList<>();
        if (sid.isEmpty()) return out;
        String ctype = call.str("ctype", null);
        String tid = call.str("tid", null);
        String cid = call.str("cid", null);
        boolean trail = call.intParam("trail", 0) == 1;
        boolean recommend = call.intParam("recommend", 0) == 1;
        List<Model.Lesson> found = new ArrayList<>();
        for (Model.Lesson l : call.store.data.lessons) {
            if (!l.school_id.equals(sid)) continue;
            if (ctype != null && !call.store.inCategory(l.ctype, ctype)) continue;
            if ("1".equals(tid) && l.price > 0) continue;
            if ("2".equals(tid) && l.price <= 0) continue;
            if (cid != null && !cid.equals(l.cid)) continue;
            if (trail && l.trail <= 0) continue;
            if (recommend && !l.recommend) continue;
            found.add(l);
        }
        sort(found, call.intParam("sort", 0));
        for (Model.Lesson l : Obj.page(found, call.page(), call.limit(10))) {
            out.add(Views.card(call, l, u == null ? null : u.id));
        }
        return out;
    }

    /** v2/appshowinfo/list_course_search {ctype?, kw, page, limit} -> {sum, datainfo}. */
    Object search(Call call) {
        String sid = call.schoolId();
        Model.User u = call.userOrNull();
        String kw = call.str("kw", "").toLowerCase(Locale.ROOT);
        String ctype = call.str("ctype", null);
        List<Model.Lesson> found = new ArrayList<>();
        if (!kw.isEmpty() && !sid.isEmpty()) {
            for (Model.Lesson l : call.store.data.lessons) {
                if (!l.school_id.equals(sid)) continue;
                if (ctype != null && !call.store.inCategory(l.ctype, ctype)) continue;
                Model.Category c = call.store.category(l.ctype);
                String hay = (l.title + " " + Views.teacherNames(call.store, l) + " " + (c == null ? "" : c.title))
                        .toLowerCase(Locale.ROOT);
                if (hay.contains(kw)) found.add(l);
            }
        }
        sort(found, 0);
        List<Object> data = new ArrayList<>();
        for (Model.Lesson l : Obj.page(found, call.page(), call.limit(12))) {
            data.add(Views.card(call, l, u == null ? null : u.id).with("price", Views.price(l.price)));
        }
        return Obj.of("sum", found.size(), "datainfo", data);
    }

    /** v2/lesson/recommends {type?, limit}: recommended lessons of the school. */
    Object recommends(Call call) {
        Model.User u = call.user();
        String sid = call.needSchool();
        String cid = call.str("type", null);
        List<Model.Lesson> found = new ArrayList<>();
        for (Model.Lesson l : call.store.data.lessons) {
            if (l.school_id.equals(sid) && l.recommend && (cid == null || "0".equals(cid) || cid.equals(l.cid))) found.add(l);
        }
        sort(found, 0);
        List<Object> lessons = new ArrayList<>();
        for (Model.Lesson l : Obj.page(found, 1, call.limit(6))) lessons.add(Views.card(call, l, u.id));
        return Obj.of("lessons", lessons);
    }

    static void sort(List<Model.Lesson> lessons, int sort) {
        switch (sort) {
            case 1:
                lessons.sort(Comparator.comparingInt((Model.Lesson l) -> l.buy_count).reversed());
                break;
            case 2:
                lessons.sort(Comparator.comparingDouble((Model.Lesson l) -> l.price).thenComparingInt(l -> l.days_ago));
                break;
            case 3:
                lessons.sort(Comparator.comparingDouble((Model.Lesson l) -> l.price).reversed().thenComparingInt(l -> l.days_ago));
                break;
            default:
                lessons.sort(Comparator.comparingInt(l -> l.days_ago));
        }
    }

    // ---- opening a lesson ----

    /** v2/appaccount/isbuyandislive {lid} -> {isbuy, islive, isbjy}: the app routes on these. */
    Object buyAndLive(Call call) {
        Model.User u = call.user();
        Model.Lesson l = lesson(call);
        return Obj.of("isbuy", call.store.owns(u.id, l) ? 1 : 0, "islive", l.cid, "isbjy", "bjy".equals(l.player));
    }

    /** v2/applesson/lessondetail {lid} -> CourseDetailResponse. */
    Object detail(Call call) {
        Model.User u = call.user();
        Model.Lesson l = lesson(call);
        List<Object> teachers = new ArrayList<>();
        for (Integer id : l.teachers) {
            Model.Teacher t = call.store.teacher(id);
            if (t != null) teachers.add(Obj.of("tid", t.id, "tname", t.name, "thead", call.url(t.photo), "tlevel", t.level));
        }
        boolean live = Views.isLive(l);
        return new Obj()
                .with("lid", l.id)
                .with("title", l.title)
                .with("guige", l.guige)
                .with("photo", call.url(l.photo))
                .with("price", l.price)
                .with("buy_count", l.buy_count)
                .with("limits_to_day", l.limits_to_day)
                .with("need_check_face", 0)
                .with("teacher", teachers)
                .with("content", l.content)
                .with("mdUrl", live && "polyv".equals(l.player) ? l.polyv_channel : "")
                .with("bjy", live && "bjy".equals(l.player) ? l.bjy_room : 0L)
                .with("bjy_role", 0)
                .with("check_face_time_over", 0)
                .with("check_face_time_over_percent", 0)
                .with("isbuy", call.store.owns(u.id, l) ? 1 : 0)
                .with("expiretime", call.store.expireTime(u.id, l));
    }

    /** v2/applesson/vchapter {lid} -> [{vcid, vcname, vcvideo: [VideoInfo]}]. */
    Object chapters(Call call) {
        Model.User u = call.user();
        Model.Lesson l = lesson(call);
        List<Object> out = new ArrayList<>();
        for (Model.Chapter c : l.chapters) {
            List<Object> videos = new ArrayList<>();
            for (Model.Video v : c.videos) videos.add(videoInfo(call, l, v, u.id));
            out.add(Obj.of("vcid", c.vcid, "vcname", c.vcname, "vcvideo", videos));
        }
        return out;
    }

    /** v2/applesson/liveDetailList {lid} -> the sessions of a live lesson as VideoInfo. */
    Object liveSessions(Call call) {
        Model.User u = call.user();
        Model.Lesson l = lesson(call);
        List<Object> out = new ArrayList<>();
        for (Model.Video v : Views.sessions(l)) out.add(videoInfo(call, l, v, u.id));
        return out;
    }

    static Obj videoInfo(Call call, Model.Lesson l, Model.Video v, String uid) {
        Store store = call.store;
        Model.WatchRecord w = store.watch(uid, l.id);
        boolean seen = w != null && w.viewed.contains(v.vid);
        Obj o = Obj.of(
                "vid", v.vid,
                "show_type", v.show_type,
                "title", v.title,
                "thumb", call.url(v.thumb.isEmpty() ? l.photo : v.thumb),
                "video_polyv_id", v.video_polyv_id,
                "vtime", v.vtime,
                "study_rate", seen ? 100f : 0f,
                "video_bjy_id", v.video_bjy_id,
                "face_checked", 1);
        if (v.day != null) {
            o.with("live_status", Views.sessionStatus(store, v)).with("live_time", Views.minute(Views.start(store, v)));
        } else {
            o.with("live_status", "").with("live_time", "");
        }
        return o;
    }

    /** v2/applesson/view_history {vid, slid}: the user opened a video (progress and last learned). */
    Object viewHistory(Call call) {
        Model.User u = call.user();
        Model.Lesson l = call.store.lesson(call.str("slid", call.str("lid")));
        if (l == null) throw ApiError.notFound("课程不存在");
        Model.Video v = call.store.video(l, call.need("vid"));
        if (v == null) throw ApiError.notFound("视频不存在");
        if (!call.store.owns(u.id, l) && v.show_type != 0) throw ApiError.fail("您尚未开通本课程，欢迎报名学习");
        Model.WatchRecord w = call.store.watch(u.id, l.id);
        if (w == null) {
            w = new Model.WatchRecord();
            w.id = String.valueOf(call.store.newId());
            w.uid = u.id;
            w.lid = l.id;
            call.store.data.history.add(w);
        }
        w.vid = v.vid;
        w.stay = 0;
        w.hours_ago = 0;
        if (!w.viewed.contains(v.vid)) w.viewed.add(v.vid);
        // the newest record is the one with hours_ago 0: age the others of this user by one
        for (Model.WatchRecord other : call.store.data.history) {
            if (other != w && other.uid.equals(u.id) && other.hours_ago == 0) other.hours_ago = 1;
        }
        return null;
    }

    /** v2/applesson/iscollection {lid} -> {status: 1 collected, 0 not}. */
    Object isCollected(Call call) {
        Model.User u = call.user();
        Model.Lesson l = lesson(call);
        return Obj.of("status", collect(call.store, u.id, l.id) == null ? 0 : 1);
    }

    /** v2/appaccount/collectsub {lid, type_id}: toggles the collection -> {status: new state}. */
    Object toggleCollect(Call call) {
        Model.User u = call.user();
        if ("4".equals(call.str("type_id", null))) return CommunityHandler.toggleCollectedPost(call, u);
        Model.Lesson l = lesson(call);
        Model.Collect c = collect(call.store, u.id, l.id);
        if (c != null) {
            call.store.data.collects.remove(c);
            return new Call.Message(Obj.of("status", 0), "已取消收藏");
        }
        c = new Model.Collect();
        c.id = String.valueOf(call.store.newId());
        c.uid = u.id;
        c.lid = l.id;
        c.type_id = call.str("type_id", Views.isLive(l) ? "3" : "1");
        c.minutes_ago = 0;
        for (Model.Collect other : call.store.data.collects) if (other.uid.equals(u.id)) other.minutes_ago++;
        call.store.data.collects.add(c);
        return new Call.Message(Obj.of("status", 1), "收藏成功");
    }

    static Model.Collect collect(Store store, String uid, String lid) {
        for (Model.Collect c : store.data.collects) if (c.uid.equals(uid) && c.lid.equals(lid)) return c;
        return null;
    }

    /**
     * v2/bjy/token {bjy_video_id} -> the player token as a bare string, for a video of a bought
     * lesson or a free video.
     */
    Object bjyToken(Call call) {
        Model.User u = call.user();
        long videoId = call.longParam("bjy_video_id", -1);
        if (videoId <= 0) throw ApiError.badParam("缺少参数bjy_video_id");
        for (Model.Lesson l : call.store.data.lessons) {
            for (Model.Video v : call.store.videos(l)) {
                if (v.video_bjy_id != videoId) continue;
                if (!call.store.owns(u.id, l) && v.show_type != 0) throw ApiError.fail("您尚未开通本课程，欢迎报名学习");
                return call.store.data.settings.bjy_token_prefix + "-" + sign(videoId + ":" + u.id + ":" + call.store.startMillis);
            }
        }
        throw ApiError.notFound("视频不存在");
    }

    /** v2/bjy/liveToken {room} -> RoomInfoResponse to enter a Baijiayun live room as a student. */
    Object liveToken(Call call) {
        Model.User u = call.user();
        long room = call.longParam("room", -1);
        if (room <= 0) throw ApiError.badParam("缺少参数room");
        for (Model.Lesson l : call.store.data.lessons) {
            if (l.bjy_room != room || !Views.isLive(l)) continue;
            if (!call.store.owns(u.id, l)) throw ApiError.fail("您尚未购买该直播课");
            String nickname = u.nickname.isEmpty() ? (u.uname.isEmpty() ? u.account : u.uname) : u.nickname;
            return Obj.of(
                    "user", Obj.of("id", u.id, "nickname", nickname, "avatar", call.url(u.photo), "role", 0),
                    "sign", sign(room + ":" + u.id + ":" + nickname),
                    "groupId", 0,
                    "doman", "",
                    "room", room);
        }
        throw ApiError.notFound("直播间不存在");
    }

    /** v2/applesson/ebooks {slid, type} -> the lesson's e-books (type 1) or handouts (type 2). */
    Object ebooks(Call call) {
        Model.User u = call.user();
        Model.Lesson l = call.store.lesson(call.str("slid", call.str("lid")));
        if (l == null) throw ApiError.notFound("课程不存在");
        if (!call.store.owns(u.id, l)) throw ApiError.fail("您尚未开通本课程，欢迎报名学习");
        int type = call.intParam("type", 0);
        List<Object> out = new ArrayList<>();
        for (Model.Ebook e : l.ebooks) {
            if (type == 0 || e.type == type) out.add(Obj.of("id", e.id, "title", e.title, "files", call.url(e.file)));
        }
        return out;
    }

    /** v2/appschools/teacherdetail {tid} -> {tid, tname, thead, content}. */
    Object teacher(Call call) {
        call.user();
        Model.Teacher t = call.store.teacher(call.intParam("tid", -1));
        if (t == null) throw ApiError.notFound("老师不存在");
        return Obj.of("tid", t.id, "tname", t.name, "thead", call.url(t.photo), "content", t.content, "tlevel", t.level);
    }

    /** GET v2/trail/img {lid, uid, sid} -> {img}: the poster of a lesson with a trial. */
    Object trialImage(Call call) {
        Model.Lesson l = lesson(call);
        if (l.trail <= 0) throw ApiError.fail("该课程暂无试听");
        return Obj.of("img", call.url("upload/poster/" + l.id + ".png"));
    }

    // ---- helpers ----

    private static Model.Lesson lesson(Call call) {
        Model.Lesson l = call.store.lesson(call.need("lid"));
        if (l == null) throw ApiError.notFound("课程不存在或已下架");
        return l;
    }

    /** A stand-in signature: hex MD5 of the text. */
    static String sign(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
