// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON projections shared by several areas: the lesson "card" the app's lesson lists read
 * (LiveDetailResponse / PaidLesson / CourseInfo / CourseItem share most keys, so one card carries
 * all of them), teacher briefs and live-session timing.
 */
final class Views {

    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(Store.ZONE);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(Store.ZONE);

    private Views() {
    }

    static String minute(long epochSeconds) {
        return MINUTE.format(Instant.ofEpochSecond(epochSeconds));
    }

    static String day(long epochSeconds) {
        return DAY.format(Instant.ofEpochSecond(epochSeconds));
    }

    static boolean isLive(Model.Lesson l) {
        return "52".equals(l.cid);
    }

    /** Live sessions of a lesson (videos with a day offset), in time order. */
    static List<Model.Video> sessions(Model.Lesson l) {
        List<Model.Video> out = new ArrayList<>();
        for (Model.Chapter c : l.chapters) {
            for (Model.Video v : c.videos) if (v.day != null) out.add(v);
        }
        out.sort((a, b) -> Long.compare(a.day * 1440L + minutes(a.at), b.day * 1440L + minutes(b.at)));
        return out;
    }

    private static long minutes(String hhmm) {
        if (hhmm == null) return 540;
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60L + Integer.parseInt(p[1]);
    }

    static long start(Store store, Model.Video v) {
        return store.secondsAt(v.day, v.at);
    }

    static long end(Store store, Model.Video v) {
        return start(store, v) + v.minutes * 60L;
    }

    /** "0" not started, "1" live now, "2" ended. */
    static String sessionStatus(Store store, Model.Video v) {
        long now = store.nowSeconds();
        if (now < start(store, v)) return "0";
        if (now < end(store, v)) return "1";
        return "2";
    }

    /** The session that is live now, else the next one, else null (all ended). */
    static Model.Video currentOrNext(Store store, Model.Lesson l) {
        for (Model.Video v : sessions(l)) {
            if (!"2".equals(sessionStatus(store, v))) return v;
        }
        return null;
    }

    static String teacherNames(Store store, Model.Lesson l) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : l.teachers) {
            Model.Teacher t = store.teacher(id);
            if (t == null) continue;
            if (sb.length() > 0) sb.append(",");
            sb.append(t.name);
        }
        return sb.toString();
    }

    /** [{id, title, photo, photo_url}] of the lesson's teachers. */
    static List<Object> teacherBriefs(Call call, Model.Lesson l) {
        List<Object> out = new ArrayList<>();
        for (Integer id : l.teachers) {
            Model.Teacher t = call.store.teacher(id);
            if (t == null) continue;
            out.add(Obj.of("id", t.id, "title", t.name, "photo", call.url(t.photo), "photo_url", call.url(t.photo)));
        }
        return out;
    }

    static Obj typeInfo(Store store, Model.Lesson l) {
        Model.Category c = store.category(l.ctype);
        return c == null ? null : Obj.of("id", parseInt(c.id), "title", c.title, "school_id", c.school_id);
    }

    /**
     * The lesson card: every list of lessons in the app reads a subset of these keys.
     * uid (may be null) personalises progress, last video and validity.
     */
    static Obj card(Call call, Model.Lesson l, String uid) {
        Store store = call.store;
        Obj o = new Obj()
                .with("id", l.id)
                .with("lid", l.id)
                .with("slid", l.id)
                .with("cid", l.cid)
                .with("title", l.title)
                .with("photo", call.url(l.photo))
                .with("price", l.price)
                .with("teacher", teacherNames(store, l))
                .with("teachers", teacherBriefs(call, l))
                .with("teachers_info", teacherBriefs(call, l))
                .with("trail", l.trail)
                .with("try_info", l.trail > 0 ? 1 : 0)
                .with("type_info", typeInfo(store, l))
                .with("buy_count", l.buy_count)
                .with("my_lessons_num", l.buy_count);
        int progress = uid == null ? 0 : store.progress(uid, l.id);
        o.with("study_rate", progress).with("progress", progress);
        String videoTitle = "";
        if (uid != null) {
            Model.WatchRecord w = store.watch(uid, l.id);
            if (w != null) {
                Model.Video v = store.video(l, w.vid);
                if (v != null) videoTitle = v.title;
            }
        }
        o.with("video_title", videoTitle).with("current", videoTitle);
        if (isLive(l)) {
            Model.Video next = currentOrNext(store, l);
            if (next == null) {
                o.with("live_status", "2").with("live_time", "").with("time_start", 0L).with("time_end", 0L);
            } else {
                o.with("live_status", sessionStatus(store, next))
                        .with("live_time", minute(start(store, next)))
                        .with("time_start", start(store, next))
                        .with("time_end", end(store, next));
            }
        } else {
            o.with("live_status", "0").with("live_time", "").with("time_start", 0L).with("time_end", 0L);
        }
        o.with("expiretime", uid == null ? "" : store.expireTime(uid, l));
        return o;
    }

    /** A card for one live session of a lesson: the session's own time and status. */
    static Obj sessionCard(Call call, Model.Lesson l, Model.Video v, String uid) {
        Store store = call.store;
        return card(call, l, uid)
                .with("video_title", v.title)
                .with("current", v.title)
                .with("vid", v.vid)
                .with("live_status", sessionStatus(store, v))
                .with("live_time", minute(start(store, v)))
                .with("time_start", start(store, v))
                .with("time_end", end(store, v));
    }

    /** 699 -> "699", 19.9 -> "19.9". */
    static String price(float p) {
        return p == Math.rint(p) ? String.valueOf((long) p) : String.valueOf(p);
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
