// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The school's own pages (v2/appschools/*): banners, lessons by type and sort, and the lives /
 * recent videos overview. The current screens use v3/Home instead; these answer the same data
 * in the older shapes.
 */
final class SchoolPagesHandler {

    /** v2/appschools/banners -> [CoverResponse]. */
    Object banners(Call call) {
        call.user();
        String sid = call.needSchool();
        List<Object> out = new ArrayList<>();
        for (Model.Banner b : call.store.data.banners) {
            if (b.school_id.equals(sid)) out.add(Obj.of("id", b.id, "cover", call.url(b.cover), "path", Obj.of("android", b.link)));
        }
        return out;
    }

    /** v2/appschools/lessons {type: cid (0 = all), sort, page, pagesize} -> {count, page, pagesize, data}. */
    Object lessons(Call call) {
        Model.User u = call.user();
        String sid = call.needSchool();
        String type = call.str("type", "0");
        List<Model.Lesson> found = new ArrayList<>();
        for (Model.Lesson l : call.store.data.lessons) {
            if (l.school_id.equals(sid) && ("0".equals(type) || type.equals(l.cid))) found.add(l);
        }
        LessonHandler.sort(found, call.intParam("sort", 0));
        int page = call.page();
        int size = call.limit(10);
        List<Object> data = new ArrayList<>();
        for (Model.Lesson l : Obj.page(found, page, size)) data.add(Views.card(call, l, u.id));
        return Obj.of("count", found.size(), "page", page, "pagesize", size, "data", data);
    }

    /** v2/appschools/lives -> {lives: my live lessons, videos: my recorded lessons, school: today's school lives}. */
    Object lives(Call call) {
        Model.User u = call.user();
        String sid = call.needSchool();
        Store store = call.store;
        List<Object> lives = new ArrayList<>();
        List<Object> videos = new ArrayList<>();
        for (Model.Lesson l : store.ownedLessons(u.id, sid)) {
            if (Views.isLive(l)) {
                Model.Video next = Views.currentOrNext(store, l);
                lives.add(Obj.of("slid", l.id, "title", l.title, "photo", call.url(l.photo),
                        "current", next == null ? "" : next.title, "progress", store.progress(u.id, l.id),
                        "live_time", next == null ? 0L : Views.start(store, next),
                        "end_time", next == null ? 0L : Views.end(store, next),
                        "expiretime", store.expireTime(u.id, l),
                        "live_status", next == null ? "2" : Views.sessionStatus(store, next)));
            } else {
                Model.WatchRecord w = store.watch(u.id, l.id);
                Model.Video last = w == null ? null : store.video(l, w.vid);
                videos.add(Obj.of("id", l.id, "title", l.title, "photo", call.url(l.photo),
                        "progress", store.progress(u.id, l.id), "expiretime", store.expireTime(u.id, l),
                        "last", last == null ? null : Obj.of("id", last.vid, "title", last.title)));
            }
        }
        List<Object> school = new ArrayList<>();
        long dayStart = store.today.toEpochSecond();
        long dayEnd = store.today.plusDays(1).toEpochSecond();
        for (Model.Lesson l : store.data.lessons) {
            if (!l.school_id.equals(sid) || !Views.isLive(l)) continue;
            for (Model.Video v : Views.sessions(l)) {
                long s = Views.start(store, v);
                if (s < dayStart || s >= dayEnd) continue;
                school.add(Obj.of("slid", l.id, "title", l.title + " " + v.title, "photo", call.url(l.photo),
                        "live_time", s, "end_time", Views.end(store, v), "live_status", Views.sessionStatus(store, v)));
            }
        }
        return Obj.of("lives", lives, "videos", videos, "school", school);
    }
}
