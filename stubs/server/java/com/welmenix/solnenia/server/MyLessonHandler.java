// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.ArrayList;
import java.util.List;

/** My lessons, ended tab: the bought lessons whose access has run out or that are watched to the end. */
final class MyLessonHandler {

    /** v2/applesson/my_lesson_studied_new {page, limit}. */
    Object ended(Call call) {
        Model.User u = call.user();
        String sid = call.schoolId();
        List<Model.Lesson> found = new ArrayList<>();
        for (Model.Lesson l : call.store.data.lessons) {
            if (!sid.isEmpty() && !l.school_id.equals(sid)) continue;
            if (call.store.purchase(u.id, l.id) == null) continue;
            if (!call.store.owns(u.id, l) || call.store.progress(u.id, l.id) >= 100) found.add(l);
        }
        List<Object> out = new ArrayList<>();
        for (Model.Lesson l : Obj.page(found, call.page(), call.limit(12))) {
            out.add(Views.card(call, l, u.id).with("expiretime", call.store.expireTime(u.id, l)));
        }
        return out;
    }
}
