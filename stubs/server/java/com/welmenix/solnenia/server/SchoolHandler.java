// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Schools (校区): the list a new user picks from, joining one, the user's own schools and
 * switching between them. The user's current school is what the other areas show by default.
 */
final class SchoolHandler {

    /** appuserinfo/userSchool (no body): every school open for joining, as ContactItem. */
    Object userSchools(Call call) {
        call.user();
        List<Object> out = new ArrayList<>();
        for (Model.School s : call.store.data.schools) {
            String pinyin = s.pinyin == null ? "" : s.pinyin;
            String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
            if (!first.matches("[A-Z]")) first = "#";
            out.add(Obj.of("id", s.id, "title", s.title, "pinyin", pinyin, "firstLetter", first));
        }
        return out;
    }

    /** v2/appaccount/joinschools {school_id}: joins the school and makes it current. */
    Object join(Call call) {
        Model.User u = call.user();
        String sid = call.str("school_id", null);
        if (sid == null) throw ApiError.badParam("请选择校区");
        Model.School s = call.store.school(sid);
        if (s == null) throw ApiError.notFound("校区不存在");
        if (!u.schools.contains(s.id)) u.schools.add(s.id);
        u.school_id = s.id;
        return new Call.Message(Obj.of("sid", s.id, "sname", s.title), "加入成功");
    }

    /** v2/appaccount/myschools: the user's schools [{sid, sname}]. */
    Object mine(Call call) {
        Model.User u = call.user();
        List<Object> out = new ArrayList<>();
        for (String id : u.schools) {
            Model.School s = call.store.school(id);
            if (s != null) out.add(Obj.of("sid", s.id, "sname", s.title));
        }
        return out;
    }

    /** v2/appaccount/changeschool {school_id}: status 1 with the new current school. */
    Object change(Call call) {
        Model.User u = call.user();
        String sid = call.str("school_id", null);
        if (sid == null) throw ApiError.badParam("请选择校区");
        Model.School s = call.store.school(sid);
        if (s == null) throw ApiError.notFound("校区不存在");
        if (!u.schools.contains(s.id)) throw ApiError.fail("您还不是该校区的学员");
        u.school_id = s.id;
        return new Call.Message(Obj.of("status", 1, "sid", s.id, "sname", s.title), "切换成功");
    }
}
