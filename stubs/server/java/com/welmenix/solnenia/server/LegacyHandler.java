// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The other version's index, all-live, search and lesson-introduce calls (ApiService): the school's
 * banners, top categories, live lessons, recommended free or paid lessons, the lessons being
 * studied, hot search words and a lesson's purchase state, from the seed lessons and categories.
 * Hot search words are the data file's "legacy_hot_search" rows.
 */
final class LegacyHandler {

    private final List<String[]> hotSearch = new ArrayList<>();

    LegacyHandler() {
        try (InputStream in = LegacyHandler.class.getClassLoader().getResourceAsStream(Store.DATA_RESOURCE)) {
            if (in == null) return;
            JsonObject root = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            JsonArray rows = root.has("legacy_hot_search") ? root.getAsJsonArray("legacy_hot_search") : new JsonArray();
            for (JsonElement e : rows) {
                JsonObject o = e.getAsJsonObject();
                hotSearch.add(new String[] {o.get("school_id").getAsString(), o.get("title").getAsString()});
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + Store.DATA_RESOURCE, e);
        }
    }

    /** appshowinfo/index_banner -> [{title, photo, link}]: the school's banners. */
    Object banners(Call call) {
        String sid = call.needSchool();
        List<Object> out = new ArrayList<>();
        for (Model.Banner b : call.store.data.banners) {
            if (!b.school_id.equals(sid)) continue;
            Model.Lesson l = call.store.lesson(lessonOfLink(b.link));
            out.add(Obj.of("title", l == null ? "" : l.title, "photo", call.url(b.cover), "link", b.link));
        }
        return out;
    }

    /** appshowinfo/index_type -> [{id, title, photo}]: the school's top categories in their order. */
    Object types(Call call) {
        String sid = call.needSchool();
        List<Object> out = new ArrayList<>();
        for (Model.Category c : call.store.children("0", sid)) {
            out.add(Obj.of("id", c.id, "title", c.title, "photo", ""));
        }
        return out;
    }

    /** appshowinfo/index_hotbo -> [lesson]: the school's live lessons, the most bought first (4 at most). */
    Object hotLives(Call call) {
        List<Model.Lesson> lives = lives(call);
        lives.sort(Comparator.comparingInt((Model.Lesson l) -> l.buy_count).reversed());
        return cards(call, Obj.page(lives, 1, 4));
    }

    /**
     * appshowinfo/index_tuijian {type}: recommended lessons, type 1 (public) the free ones, 2 (VIP)
     * the paid ones marked recommended; 4 at most.
     */
    Object recommended(Call call) {
        String sid = call.needSchool();
        boolean free = "1".equals(call.str("type", "1"));
        List<Model.Lesson> found = new ArrayList<>();
        for (Model.Lesson l : call.store.data.lessons) {
            if (!l.school_id.equals(sid)) continue;
            if (free ? l.price <= 0 : l.price > 0 && l.recommend) found.add(l);
        }
        return cards(call, Obj.page(found, 1, 4));
    }

    /** v2/applesson/my_lesson_studying {uid}: my bought lessons not finished yet, the last watched first. */
    Object studying(Call call) {
        Model.User u = call.user();
        String sid = call.schoolId();
        List<Model.Lesson> found = new ArrayList<>();
        for (Model.Lesson l : call.store.ownedLessons(u.id, sid.isEmpty() ? null : sid)) {
            if (call.store.progress(u.id, l.id) < 100) found.add(l);
        }
        found.sort(Comparator.comparingLong((Model.Lesson l) -> {
            Model.WatchRecord w = call.store.watch(u.id, l.id);
            return w == null ? Long.MAX_VALUE : w.hours_ago;
        }));
        return cards(call, found);
    }

    /** appshowinfo/liveList {page, limit}: all live lessons of the school, a page at a time. */
    Object allLives(Call call) {
        return cards(call, Obj.page(lives(call), call.page(), call.limit(12)));
    }

    /** appshowinfo/hot_search -> [{title}]: the school's hot search words. */
    Object hotSearch(Call call) {
        String sid = call.needSchool();
        List<Object> out = new ArrayList<>();
        for (String[] row : hotSearch) {
            if (row[0].equals(sid)) out.add(Obj.of("title", row[1]));
        }
        return out;
    }

    /** appshowinfo/profession_list -> [{id, title, photo}]: the school's recorded (career) lessons. */
    Object professions(Call call) {
        String sid = call.needSchool();
        List<Object> out = new ArrayList<>();
        for (Model.Lesson l : call.store.data.lessons) {
            if (l.school_id.equals(sid) && !Views.isLive(l)) out.add(Obj.of("id", l.id, "title", l.title, "photo", call.url(l.photo)));
        }
        return out;
    }

    /** v2/applesson/lessoninfo {id} -> {photo}: a lesson's cover for its introduce page. */
    Object lessonInfo(Call call) {
        Model.Lesson l = call.store.lesson(call.need("id"));
        if (l == null) throw ApiError.fail("课程不存在");
        return Obj.of("photo", call.url(l.photo));
    }

    /** v2/applesson/circle_data {type}: my study trail, the lessons I watched, the latest first. */
    Object studyTrail(Call call) {
        Model.User u = call.user();
        String sid = call.schoolId();
        List<Model.WatchRecord> watched = new ArrayList<>();
        for (Model.WatchRecord w : call.store.data.history) {
            if (w.uid.equals(u.id)) watched.add(w);
        }
        watched.sort(Comparator.comparingInt((Model.WatchRecord w) -> w.hours_ago));
        List<Object> out = new ArrayList<>();
        for (Model.WatchRecord w : watched) {
            Model.Lesson l = call.store.lesson(w.lid);
            if (l != null && (sid.isEmpty() || l.school_id.equals(sid))) {
                out.add(Obj.of("lid", l.id, "title", l.title, "photo", call.url(l.photo)));
            }
        }
        return out;
    }

    /** apporder/query_lesson {lid} -> {is_free, is_buy, is_collect}: the user's access to a lesson. */
    Object purchaseState(Call call) {
        Model.User u = call.user();
        Model.Lesson l = call.store.lesson(call.need("lid"));
        if (l == null) throw ApiError.fail("课程不存在");
        return Obj.of("is_free", l.price <= 0 ? 1 : 0,
                "is_buy", call.store.owns(u.id, l) ? 1 : 0,
                "is_collect", LessonHandler.collect(call.store, u.id, l.id) == null ? 0 : 1);
    }

    private static List<Model.Lesson> lives(Call call) {
        String sid = call.needSchool();
        List<Model.Lesson> out = new ArrayList<>();
        for (Model.Lesson l : call.store.data.lessons) {
            if (l.school_id.equals(sid) && Views.isLive(l)) out.add(l);
        }
        return out;
    }

    /** Lesson cards with the category name the index rows show. */
    private static List<Object> cards(Call call, List<Model.Lesson> lessons) {
        Model.User u = call.userOrNull();
        List<Object> out = new ArrayList<>();
        for (Model.Lesson l : lessons) {
            Model.Category c = call.store.category(l.ctype);
            out.add(Views.card(call, l, u == null ? null : u.id).with("ctype_name", c == null ? "" : c.title));
        }
        return out;
    }

    /** "solnenia://openlesson?lid=101&..." -> "101"; "" for other links. */
    private static String lessonOfLink(String link) {
        int i = link.toLowerCase(Locale.ROOT).indexOf("lid=");
        if (i < 0) return "";
        int end = link.indexOf('&', i);
        return end < 0 ? link.substring(i + 4) : link.substring(i + 4, end);
    }
}
