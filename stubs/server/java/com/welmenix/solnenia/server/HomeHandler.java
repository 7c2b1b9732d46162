// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The study-centre tab (dashboard) of the current school: home data (banners, marquee, school
 * lives, teachers, packages, last learned lesson, week count), the pop-up ad, lesson tabs and
 * their lessons, the unread badge, and the live calendar (by day range and by month).
 */
final class HomeHandler {

    /** v3/Home/index {page, pageSize} -> HomeData. */
    Object index(Call call) {
        Model.User u = call.user();
        String sid = call.needSchool();
        Store store = call.store;
        Model.School school = store.school(sid);
        int page = call.page();
        int size = call.limit(12);

        List<Object> banners = new ArrayList<>();
        for (Model.Banner b : store.data.banners) {
            if (!b.school_id.equals(sid)) continue;
            banners.add(Obj.of("id", b.id, "cover", call.url(b.cover), "path", Obj.of("android", b.link)));
        }

        // School lives: the live sessions of the school's live lessons, today's and earlier ones.
        List<Obj> today = new ArrayList<>();
        List<Obj> history = new ArrayList<>();
        long dayStart = store.today.toEpochSecond();
        long dayEnd = store.today.plusDays(1).toEpochSecond();
        for (Model.Lesson l : store.data.lessons) {
            if (!l.school_id.equals(sid) || !Views.isLive(l)) continue;
            for (Model.Video v : Views.sessions(l)) {
                long start = Views.start(store, v);
                Obj item = liveLesson(call, l, v, u.id, start >= dayStart && start < dayEnd);
                if (start >= dayStart && start < dayEnd) today.add(item);
                else if (start < dayStart) history.add(item);
            }
        }
        today.sort(Comparator.comparingLong(o -> (Long) o.get("time_start")));
        history.sort(Comparator.comparingLong((Obj o) -> (Long) o.get("time_start")).reversed());
        Obj todayPage = livePage(today, page, size);
        // HomeData.LiveSchedule: "school" (today's lives, the dashboard's school-live card) and two pages
        Obj lives = Obj.of("school", today, "today", todayPage, "histories", livePage(history, page, size));

        List<Object> teachers = new ArrayList<>();
        for (Model.Teacher t : store.data.teachers) {
            if (sid.equals(t.school_id)) teachers.add(Obj.of("id", t.id, "title", t.name, "photo", call.url(t.photo)));
        }
        List<Object> packages = new ArrayList<>();
        for (Model.CoursePackage p : store.data.packages) {
            if (p.school_id.equals(sid)) packages.add(MeHandler.packageDetail(call, p, u.id));
        }

        List<Model.Lesson> owned = store.ownedLessons(u.id, sid);
        return new Obj()
                .with("banners", banners)
                .with("marquee", school == null ? "" : school.marquee)
                .with("lives", lives)
                .with("teachers", Obj.of("count", teachers.size(), "page", page, "pagesize", size,
                        "data", Obj.page(teachers, page, size)))
                .with("packages", Obj.of("count", packages.size(), "page", page, "pagesize", size,
                        "data", Obj.page(packages, page, size)))
                .with("week_lesson_count", weekLessonCount(store, owned))
                .with("user_lesson_count", owned.size())
                .with("last_learn", lastLearn(call, u, sid));
    }

    /** /v3/Home/ad -> {ad} of the current school, or {ad: null} when it has none. */
    Object ad(Call call) {
        call.user();
        String sid = call.schoolId();
        for (Model.Ad a : call.store.data.ads) {
            if (a.school_id.equals(sid)) {
                return Obj.of("ad", Obj.of("id", a.id, "title", a.title, "thumb", call.url(a.thumb), "link", a.link));
            }
        }
        return new Obj();
    }

    /** v3/Home/lesson_type {need_recommend, fid} -> {ctypes}: the tabs over the lesson list. */
    Object lessonTypes(Call call) {
        call.user();
        String sid = call.needSchool();
        String fid = call.str("fid", "0");
        List<Object> tabs = new ArrayList<>();
        if (call.intParam("need_recommend", 0) == 1 && hasRecommended(call.store, sid)) {
            tabs.add(Obj.of("id", 0, "title", "推荐", "school_id", sid));
        }
        for (Model.Category c : call.store.children(fid, sid)) {
            tabs.add(Obj.of("id", Views.parseInt(c.id), "title", c.title, "school_id", c.school_id));
        }
        return Obj.of("ctypes", tabs);
    }

    /**
     * v3/Home/lesson {ctype}: the school's lessons of a tab (0 = recommended), newest first. The
     * study tab's lesson list asks on every resume, also logged out: with no session and no school
     * the page is empty.
     */
    Object lessons(Call call) {
        Model.User u = call.userOrGuest();
        String sid = u == null ? call.schoolId() : call.needSchool();
        String ctype = call.str("ctype", "0");
        List<Model.Lesson> found = new ArrayList<>();
        for (Model.Lesson l : call.store.data.lessons) {
            if (!l.school_id.equals(sid)) continue;
            if ("0".equals(ctype) ? l.recommend : call.store.inCategory(l.ctype, ctype)) found.add(l);
        }
        found.sort(Comparator.comparingInt(l -> l.days_ago));
        int page = call.page();
        int size = call.limit(10);
        List<Object> data = new ArrayList<>();
        for (Model.Lesson l : Obj.page(found, page, size)) data.add(Views.card(call, l, u == null ? null : u.id));
        return Obj.of("count", found.size(), "page", page, "pagesize", size, "data", data);
    }

    /**
     * v2/appaccount/tips -> HomeStatus: unread notices and whether the user has a live today. The
     * me tab asks whenever it is shown, also logged out: nothing is unread then.
     */
    Object tips(Call call) {
        Model.User u = call.userOrGuest();
        if (u == null) return Obj.of("todayhassigned", 0, "todayhaslive", 0, "hasmsg", 0, "live_marquee", 0, "record_marquee", 0);
        String sid = call.schoolId();
        Store store = call.store;
        int unread = 0;
        for (Model.Notice n : store.data.notices) {
            if (MeHandler.visible(n, sid) && !n.read_by.contains(u.id)) unread++;
        }
        long dayStart = store.today.toEpochSecond();
        long dayEnd = store.today.plusDays(1).toEpochSecond();
        int liveToday = 0;
        for (Model.Lesson l : store.ownedLessons(u.id, sid.isEmpty() ? null : sid)) {
            for (Model.Video v : Views.sessions(l)) {
                long s = Views.start(store, v);
                if (s >= dayStart && s < dayEnd) liveToday = 1;
            }
        }
        return Obj.of("todayhassigned", 0, "todayhaslive", liveToday, "hasmsg", unread,
                "live_marquee", liveToday, "record_marquee", 0);
    }

    /**
     * v2/applesson/livebytime {datebegin, dateend} (epoch seconds; both missing = this week):
     * the user's live sessions from the day of datebegin through the day of dateend, per day.
     */
    Object liveByTime(Call call) {
        Model.User u = call.user();
        Store store = call.store;
        long begin;
        long end;
        String b = call.str("datebegin", null);
        String e = call.str("dateend", null);
        if (b != null && e != null) {
            begin = dayStart(store, call.longParam("datebegin", store.nowSeconds()));
            end = dayStart(store, call.longParam("dateend", store.nowSeconds())) + 86400L;
        } else {
            begin = store.today.with(DayOfWeek.MONDAY).toEpochSecond();
            end = begin + 7 * 86400L;
        }
        if (end <= begin) throw ApiError.badParam("时间范围错误");
        Map<String, List<Obj>> byDay = new TreeMap<>();
        String sid = call.schoolId();
        for (Model.Lesson l : store.ownedLessons(u.id, sid.isEmpty() ? null : sid)) {
            for (Model.Video v : Views.sessions(l)) {
                long s = Views.start(store, v);
                if (s < begin || s >= end) continue;
                byDay.computeIfAbsent(Views.day(s), k -> new ArrayList<>()).add(Views.sessionCard(call, l, v, u.id));
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Obj>> d : byDay.entrySet()) {
            d.getValue().sort(Comparator.comparingLong(o -> (Long) o.get("time_start")));
            out.add(Obj.of("livedate", d.getKey(), "livelist", d.getValue()));
        }
        return out;
    }

    /** v2/applesson/livebymonth {date: "yyyy-M"} -> {dates: {"yyyy-MM-dd": number of lives}}. */
    Object liveByMonth(Call call) {
        Model.User u = call.user();
        Store store = call.store;
        String date = call.need("date");
        LocalDate first;
        try {
            String[] p = date.split("-");
            first = LocalDate.of(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), 1);
        } catch (RuntimeException ex) {
            throw ApiError.badParam("日期格式错误");
        }
        long begin = first.atStartOfDay(Store.ZONE).toEpochSecond();
        long end = first.plusMonths(1).atStartOfDay(Store.ZONE).toEpochSecond();
        Map<String, Integer> dates = new TreeMap<>();
        String sid = call.schoolId();
        for (Model.Lesson l : store.ownedLessons(u.id, sid.isEmpty() ? null : sid)) {
            for (Model.Video v : Views.sessions(l)) {
                long s = Views.start(store, v);
                if (s >= begin && s < end) dates.merge(Views.day(s), 1, Integer::sum);
            }
        }
        return Obj.of("dates", dates);
    }

    // ---- helpers ----

    private static long dayStart(Store store, long epochSeconds) {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), Store.ZONE)
                .toLocalDate().atStartOfDay(Store.ZONE).toEpochSecond();
    }

    private static boolean hasRecommended(Store store, String sid) {
        for (Model.Lesson l : store.data.lessons) if (l.school_id.equals(sid) && l.recommend) return true;
        return false;
    }

    /** HomeData.LiveLesson: one session with its lesson card. */
    static Obj liveLesson(Call call, Model.Lesson l, Model.Video v, String uid, boolean today) {
        Store store = call.store;
        return Obj.of(
                "id", v.vid,
                "title", v.title,
                "vtime", v.vtime,
                "time_start", Views.start(store, v),
                "time_end", Views.end(store, v),
                "video", String.valueOf(v.video_bjy_id),
                "audit", "1",
                "is_del", "0",
                "today", today,
                "lesson", Views.sessionCard(call, l, v, uid),
                "lid", l.id);
    }

    private static Obj livePage(List<Obj> items, int page, int size) {
        return Obj.of("count", items.size(), "page", page, "pagesize", size, "data", Obj.page(items, page, size));
    }

    /** Live sessions of the owned lessons in this week (Monday to Sunday). */
    private static int weekLessonCount(Store store, List<Model.Lesson> owned) {
        long begin = store.today.with(DayOfWeek.MONDAY).toEpochSecond();
        long end = begin + 7 * 86400L;
        int n = 0;
        for (Model.Lesson l : owned) {
            for (Model.Video v : Views.sessions(l)) {
                long s = Views.start(store, v);
                if (s >= begin && s < end) n++;
            }
        }
        return n;
    }

    /** HomeData.WatchRecord of the most recently watched lesson of this school, or null. */
    private static Obj lastLearn(Call call, Model.User u, String sid) {
        Store store = call.store;
        Model.WatchRecord best = null;
        for (Model.WatchRecord w : store.data.history) {
            if (!w.uid.equals(u.id)) continue;
            Model.Lesson l = store.lesson(w.lid);
            if (l == null || !l.school_id.equals(sid)) continue;
            if (best == null || w.hours_ago < best.hours_ago) best = w;
        }
        if (best == null) return null;
        Model.Lesson l = store.lesson(best.lid);
        Model.Video v = store.video(l, best.vid);
        long when = store.nowSeconds() - best.hours_ago * 3600L;
        int all = v == null ? 0 : vtimeSeconds(v.vtime);
        return Obj.of(
                "id", best.id,
                "uid", u.id,
                "lid", l.id,
                "title", l.title,
                "vid", best.vid,
                "date", Views.minute(when),
                "timeline", when,
                "lesson", Views.card(call, l, u.id),
                "player_stay", best.stay,
                "player_all", all,
                "player_percent", store.progress(u.id, l.id));
    }

    /** "45:30" or "1:02:03" -> seconds. */
    static int vtimeSeconds(String vtime) {
        if (vtime == null || vtime.isEmpty()) return 0;
        int total = 0;
        for (String p : vtime.split(":")) {
            try {
                total = total * 60 + Integer.parseInt(p.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return total;
    }
}
