// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The short tests after lesson videos (appExercise/*, the older test screens): the tests of a
 * lesson by chapter with my progress, a video's test, submitting it, and the marked answers,
 * answer card and wrong-answer analysis of my latest attempt. A test is a Paper with a vid.
 */
final class VideoTestHandler {

    /** v2/appExercise/center_exerciseList {lid} -> {completion, average, list: per chapter}. */
    Object centre(Call call) {
        Model.User u = call.user();
        Model.Lesson l = ownedLesson(call, u);
        List<Object> groups = new ArrayList<>();
        int tests = 0;
        int done = 0;
        float percentSum = 0;
        for (Model.Chapter c : l.chapters) {
            List<Object> entries = new ArrayList<>();
            for (Model.Video v : c.videos) {
                Model.Paper p = test(call.store, l.id, v.vid);
                if (p == null) continue;
                Obj e = entry(call.store, p, v, u.id);
                entries.add(e);
                tests++;
                if ((Integer) e.get("state") == 3) {
                    done++;
                    percentSum += (Integer) e.get("exerciseNumber") * 100f / Math.max(1, (Integer) e.get("courseNumber"));
                }
            }
            if (!entries.isEmpty()) groups.add(Obj.of("chapter", c.vcname, "exerciselist", entries));
        }
        return Obj.of("completion", tests == 0 ? 0 : done * 100 / tests, "average", done == 0 ? 0 : Math.round(percentSum / done),
                "list", groups);
    }

    /** appExercise/exerciseList {lid} -> the lesson's video tests with my progress. */
    Object list(Call call) {
        Model.User u = call.user();
        Model.Lesson l = ownedLesson(call, u);
        List<Object> out = new ArrayList<>();
        for (Model.Video v : call.store.videos(l)) {
            Model.Paper p = test(call.store, l.id, v.vid);
            if (p != null) out.add(entry(call.store, p, v, u.id));
        }
        return out;
    }

    /** appExercise/exerciseContent {lid, vid} -> {eid, title, list}: the test's questions to answer. */
    Object content(Call call) {
        Model.User u = call.user();
        Model.Paper p = videoTest(call, u);
        List<Object> list = new ArrayList<>();
        int n = 0;
        for (Integer qid : p.questions) {
            Model.Question q = ExamHandler.question(call.store, qid);
            if (q != null) list.add(ExamHandler.questionItem(call, q, p, u.id, ++n));
        }
        return Obj.of("eid", p.exam_id, "title", p.title, "list", list);
    }

    /** v2/appExercise/exerciseAnalysis {vid, lid}: my latest attempt, every question with analysis. */
    Object analysis(Call call) {
        return marked(call, false);
    }

    /** v2/appExercise/exerciseErrorAnalysis {vid, lid}: my latest attempt, the wrong questions only. */
    Object errorAnalysis(Call call) {
        return marked(call, true);
    }

    /**
     * appExercise/answer_finish {vid, eid, lid, submit_answer: JSON [{type, choice_id, user_choice}]}:
     * marks the test; the latest attempt replaces the previous one.
     */
    Object finish(Call call) {
        Model.User u = call.user();
        Model.Paper p = videoTest(call, u);
        int eid = call.intParam("eid", p.exam_id);
        if (eid != p.exam_id) throw ApiError.badParam("试题与视频不匹配");
        Map<Integer, List<Object>> choices = new LinkedHashMap<>();
        try {
            JsonElement parsed = JsonParser.parseString(call.str("submit_answer", "[]"));
            if (parsed.isJsonArray()) {
                for (JsonElement e : parsed.getAsJsonArray()) {
                    if (!e.isJsonObject()) continue;
                    JsonObject o = e.getAsJsonObject();
                    if (!o.has("choice_id")) continue;
                    List<Object> c = new ArrayList<>();
                    if (o.has("user_choice") && o.get("user_choice").isJsonArray()) {
                        for (JsonElement x : o.getAsJsonArray("user_choice")) {
                            if (x.isJsonPrimitive()) c.add(x.getAsJsonPrimitive().isNumber() ? x.getAsDouble() : x.getAsString());
                        }
                    }
                    choices.put(o.get("choice_id").getAsInt(), c);
                }
            }
        } catch (RuntimeException e) {
            throw ApiError.badParam("答案格式错误");
        }
        Store store = call.store;
        store.data.paper_records.removeIf(r -> r.exam_id == p.exam_id && r.uid.equals(u.id));
        Model.PaperRecord r = new Model.PaperRecord();
        r.rid = store.newId();
        r.uid = u.id;
        r.exam_id = p.exam_id;
        r.start_time = store.nowSeconds();
        r.end_time = r.start_time;
        float score = 0;
        boolean pending = false;
        for (Integer qid : p.questions) {
            Model.Question q = ExamHandler.question(store, qid);
            if (q == null) continue;
            List<Object> c = choices.getOrDefault(qid, new ArrayList<>());
            if (!c.isEmpty()) r.answers.put(String.valueOf(qid), c);
            int res = ExamHandler.mark(q, c, "");
            r.results.put(String.valueOf(qid), res);
            if (res == 1) score += q.score;
            if (res == 4) pending = true;
        }
        r.score = score;
        r.status = pending ? 1 : 2;
        store.data.paper_records.add(r);
        return new Call.Message(null, "提交成功");
    }

    /** appExercise/answer_card {vid, status} -> {count, answer_card}: my latest attempt per question. */
    Object answerCard(Call call) {
        Model.User u = call.user();
        Model.Paper p = test(call.store, null, call.need("vid"));
        if (p == null) throw ApiError.notFound("该视频暂无练习");
        Model.PaperRecord r = latest(call.store, p, u.id);
        List<Object> card = new ArrayList<>();
        int n = 0;
        for (Integer qid : p.questions) {
            Model.Question q = ExamHandler.question(call.store, qid);
            if (q == null) continue;
            int status = r == null ? 0 : r.results.getOrDefault(String.valueOf(qid), 2);
            card.add(Obj.of("type", q.type, "choice_id", q.id, "status", status, "num", ++n));
        }
        return Obj.of("count", card.size(), "answer_card", card);
    }

    // ---- helpers ----

    private Object marked(Call call, boolean onlyWrong) {
        Model.User u = call.user();
        Model.Paper p = videoTest(call, u);
        Model.PaperRecord r = latest(call.store, p, u.id);
        if (r == null) throw ApiError.fail("请先完成练习");
        List<Object> list = new ArrayList<>();
        int n = 0;
        for (Integer qid : p.questions) {
            Model.Question q = ExamHandler.question(call.store, qid);
            if (q == null) continue;
            n++;
            int res = r.results.getOrDefault(String.valueOf(qid), 2);
            if (onlyWrong && res != 2) continue;
            list.add(ExamHandler.questionItem(call, q, p, u.id, n).with("answer", ExamHandler.answerOut(q))
                    .with("content", ExamHandler.html(q.content)).with("status", res)
                    .with("user_choice", r.answers.getOrDefault(String.valueOf(qid), new ArrayList<>())));
        }
        return Obj.of("eid", p.exam_id, "title", p.title, "list", list);
    }

    /** ExerciseEntry: state 1 not done, 3 done; exerciseNumber and exerciseTrue = questions answered right. */
    private static Obj entry(Store store, Model.Paper p, Model.Video v, String uid) {
        Model.PaperRecord r = latest(store, p, uid);
        int right = 0;
        if (r != null) for (Integer res : r.results.values()) if (res == 1) right++;
        return Obj.of("id", Views.parseInt(v.vid), "title", v.title, "courseNumber", p.questions.size(),
                "exerciseNumber", right, "exerciseTrue", right, "state", r == null ? 1 : 3);
    }

    private static Model.Lesson ownedLesson(Call call, Model.User u) {
        Model.Lesson l = call.store.lesson(call.need("lid"));
        if (l == null) throw ApiError.notFound("课程不存在");
        if (!call.store.owns(u.id, l)) throw ApiError.fail("您尚未开通本课程，欢迎报名学习");
        return l;
    }

    private static Model.Paper videoTest(Call call, Model.User u) {
        Model.Paper p = test(call.store, call.str("lid", null), call.need("vid"));
        if (p == null) throw ApiError.notFound("该视频暂无练习");
        if (!call.store.owns(u.id, call.store.lesson(p.lid))) throw ApiError.fail("您尚未开通本课程，欢迎报名学习");
        return p;
    }

    private static Model.Paper test(Store store, String lid, String vid) {
        for (Model.Paper p : store.data.papers) {
            if (vid.equals(p.vid) && (lid == null || lid.equals(p.lid))) return p;
        }
        return null;
    }

    private static Model.PaperRecord latest(Store store, Model.Paper p, String uid) {
        Model.PaperRecord best = null;
        for (Model.PaperRecord r : store.data.paper_records) {
            if (r.exam_id == p.exam_id && r.uid.equals(uid) && (best == null || r.rid > best.rid)) best = r;
        }
        return best;
    }
}
