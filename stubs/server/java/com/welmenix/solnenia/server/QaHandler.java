// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions about a lesson (video): my questions by reply state, one question with its replies,
 * asking, and following up. Pictures are ids of images uploaded through appmobimg/addimg.
 */
final class QaHandler {

    /** v2/qa/index {page, pagesize, reply_type: 1 awaiting an answer, 2 answered}: my questions, newest first. */
    Object index(Call call) {
        Model.User u = call.user();
        int replyType = call.intParam("reply_type", 1);
        List<MeExtraData.Question> mine = new ArrayList<>();
        for (MeExtraData.Question q : MeExtraData.of(call.store).questions) {
            if (q.uid.equals(u.id) && answered(q) == (replyType == 2)) mine.add(q);
        }
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> list = new ArrayList<>();
        for (MeExtraData.Question q : Obj.page(mine, call.page(), call.intParam("pagesize", 12))) {
            list.add(Obj.of("id", q.id, "type", 1, "title", q.title, "updated_at", q.time,
                    "lesson", lesson(call, q), "video", video(call, q)));
        }
        return Obj.of("count", mine.size(), "list", list);
    }

    /** v2/qa/info {id}: the question and its replies, oldest reply first. */
    Object info(Call call) {
        Model.User u = call.user();
        MeExtraData.Question q = mine(call, u);
        List<Object> replies = new ArrayList<>();
        for (MeExtraData.Reply r : q.replies) {
            Model.User author = r.uid.isEmpty() ? null : call.store.user(r.uid);
            replies.add(Obj.of("id", r.id, "type", r.type, "content", r.content, "pictures", urls(call, r.pictures),
                    "created_at", r.time, "account", Obj.of("id", r.uid,
                            "name", author == null ? r.name : author.nickname, "avatar", "")));
        }
        Obj question = Obj.of("id", q.id, "lesson", lesson(call, q), "video", video(call, q), "title", q.title,
                "content", q.content, "pictures", urls(call, q.pictures), "updated_at", q.time,
                "account", Obj.of("id", u.id, "name", u.nickname, "avatar", call.url(u.photo)));
        return Obj.of("question", question, "replies", replies);
    }

    /** v2/qa/put_question {lesson_id, video_id | line_id, video_time, title, content, pictures}. */
    Object put(Call call) {
        Model.User u = call.user();
        String title = call.str("title", "").trim();
        if (title.isEmpty()) throw ApiError.badParam("请输入问题描述");
        Model.Lesson lesson = call.store.lesson(call.str("lesson_id", ""));
        if (lesson == null) throw ApiError.notFound("课程不存在");
        MeExtraData.Question q = new MeExtraData.Question();
        q.id = call.store.newId();
        q.uid = u.id;
        q.lesson_id = lesson.id;
        q.video_id = call.str("video_id", call.str("line_id", ""));
        q.title = title;
        q.content = call.str("content", "");
        q.pictures = ids(call, u, call.str("pictures", ""));
        q.time = call.store.nowSeconds();
        MeExtraData.of(call.store).questions.add(q);
        return new Call.Message(null, "提问成功");
    }

    /** v2/qa/examine_minutely {id, content, pictures}: a follow-up to my question. */
    Object followUp(Call call) {
        Model.User u = call.user();
        MeExtraData.Question q = mine(call, u);
        String content = call.str("content", "").trim();
        if (content.isEmpty()) throw ApiError.badParam("请输入追问内容");
        MeExtraData.Reply r = new MeExtraData.Reply();
        r.id = call.store.newId();
        r.type = 2;
        r.uid = u.id;
        r.content = content;
        r.pictures = ids(call, u, call.str("pictures", ""));
        r.time = call.store.nowSeconds();
        q.replies.add(r);
        q.time = r.time;
        return new Call.Message(null, "追问成功");
    }

    private static boolean answered(MeExtraData.Question q) {
        for (MeExtraData.Reply r : q.replies) if (r.type == 1) return true;
        return false;
    }

    private static MeExtraData.Question mine(Call call, Model.User u) {
        int id = call.intParam("id", 0);
        for (MeExtraData.Question q : MeExtraData.of(call.store).questions) {
            if (q.id == id) {
                if (!q.uid.equals(u.id)) throw ApiError.fail("无权查看该问题");
                return q;
            }
        }
        throw ApiError.notFound("问题不存在");
    }

    /** The picture ids sent, each an image this user uploaded. */
    private static List<String> ids(Call call, Model.User u, String csv) {
        List<String> out = new ArrayList<>();
        for (String id : csv.split(",")) {
            String t = id.trim();
            if (t.isEmpty()) continue;
            Model.Image img = image(call.store, t);
            if (img == null || !u.id.equals(img.uid)) throw ApiError.fail("图片不存在");
            out.add(t);
        }
        return out;
    }

    private static List<Object> urls(Call call, List<String> ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Model.Image img = image(call.store, id);
            out.add(img == null ? call.url("upload/img/" + id + ".png") : call.url(img.path));
        }
        return out;
    }

    private static Model.Image image(Store store, String id) {
        for (Model.Image i : store.data.images) if (i.id.equals(id)) return i;
        return null;
    }

    private static Obj lesson(Call call, MeExtraData.Question q) {
        Model.Lesson l = call.store.lesson(q.lesson_id);
        return Obj.of("id", q.lesson_id, "title", l == null ? "" : l.title);
    }

    private static Obj video(Call call, MeExtraData.Question q) {
        Model.Lesson l = call.store.lesson(q.lesson_id);
        Model.Video v = l == null || q.video_id.isEmpty() ? null : call.store.video(l, q.video_id);
        return v == null ? null : Obj.of("id", v.vid, "title", v.title);
    }
}
