// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Paper exams (appExam/*): the lesson question-bank hub, paper lists, the entry gate
 * (exam_demand), taking a paper with a server-side clock, marking, results, ranking and records,
 * the wrong-question book with redo, and collected questions. A paper may be taken by owners of
 * its lesson and by members of a class it is set for; attempts are limited by the paper's times.
 */
final class ExamHandler {

    // ---- hub ----

    /** appExam/lesson_list -> [{title, lesson_id, count_exam}]: my lessons that have papers. */
    Object lessonList(Call call) {
        Model.User u = call.user();
        String sid = call.schoolId();
        List<Object> out = new ArrayList<>();
        for (Model.Lesson l : call.store.ownedLessons(u.id, sid.isEmpty() ? null : sid)) {
            int n = paperCount(call.store, l.id);
            if (n > 0) out.add(Obj.of("title", l.title, "lesson_id", l.id, "count_exam", String.valueOf(n)));
        }
        return out;
    }

    /** v2/exam/lesson {lid, only_count} -> {counts}: number of papers of the lesson. */
    Object lessonCount(Call call) {
        call.user();
        return Obj.of("counts", paperCount(call.store, call.need("lid")));
    }

    /**
     * appExam/error_count {lid, type_id (-1 = all)} -> {count_ques, rate, error_ques}: questions
     * answered in finished attempts, the share answered right, and the open wrong questions.
     */
    Object errorCount(Call call) {
        Model.User u = call.user();
        String lid = call.need("lid");
        int type = call.intParam("type_id", -1);
        Set<Integer> answered = new HashSet<>();
        int right = 0;
        int total = 0;
        for (Model.PaperRecord r : call.store.data.paper_records) {
            if (!r.uid.equals(u.id) || r.status == 0) continue;
            Model.Paper p = paper(call.store, r.exam_id);
            if (p == null || !lid.equals(p.lid) || (type >= 0 && p.type_id != type)) continue;
            for (Map.Entry<String, Integer> e : r.results.entrySet()) {
                if (!r.answers.containsKey(e.getKey())) continue;
                answered.add(Integer.parseInt(e.getKey()));
                total++;
                if (e.getValue() == 1) right++;
            }
        }
        int errors = 0;
        for (Model.ErrorEntry e : call.store.data.errors) {
            if (!e.uid.equals(u.id) || !lid.equals(e.lid)) continue;
            Model.Paper p = paper(call.store, e.exam_id);
            if (type < 0 || (p != null && p.type_id == type)) errors++;
        }
        String rate = total == 0 ? "0" : String.valueOf(Math.round(right * 100f / total)); // the app adds the "%"
        return Obj.of("count_ques", answered.size(), "rate", rate, "error_ques", errors);
    }

    /** appExam/lesson_exam_list_new {lid, type_id (-1 = all)} -> the lesson's papers with my state. */
    Object lessonPapers(Call call) {
        Model.User u = call.user();
        String lid = call.need("lid");
        int type = call.intParam("type_id", -1);
        Model.Lesson l = call.store.lesson(lid);
        if (l == null) throw ApiError.notFound("课程不存在");
        if (!call.store.owns(u.id, l)) throw ApiError.fail("您尚未开通本课程，欢迎报名学习");
        List<Object> out = new ArrayList<>();
        for (Model.Paper p : call.store.data.papers) {
            if (!lid.equals(p.lid) || p.vid != null || (type >= 0 && p.type_id != type)) continue;
            out.add(paperSummary(call.store, p, u.id));
        }
        return out;
    }

    /** appExam/class_exam_list {class_id} -> the class's papers with my state (ExamResult). */
    Object classPapers(Call call) {
        Model.User u = call.user();
        Model.SchoolClass c = ClassHandler.memberClass(call, u);
        List<Object> out = new ArrayList<>();
        for (Integer id : c.papers) {
            Model.Paper p = paper(call.store, id);
            if (p == null) continue;
            Obj s = paperSummary(call.store, p, u.id);
            Model.PaperRecord best = bestRecord(call.store, p.exam_id, u.id);
            s.with("category", p.category).with("pass", best != null && best.status == 2 && best.score >= p.pass);
            out.add(s);
        }
        return out;
    }

    // ---- taking a paper ----

    /**
     * appExam/exam_demand {exam_id} -> {status, message, rid}: 0 may start, 6 an attempt is
     * running (resume), 5 the running attempt's time is up (the app then submits it), 3 no
     * attempts left.
     */
    Object demand(Call call) {
        Model.User u = call.user();
        Model.Paper p = accessiblePaper(call, u);
        Store store = call.store;
        Model.PaperRecord running = running(store, p.exam_id, u.id);
        if (running != null) {
            if (store.nowSeconds() < deadline(p, running)) {
                return Obj.of("status", 6, "message", "您有未完成的考试，继续作答", "rid", running.rid);
            }
            return Obj.of("status", 5, "message", "考试时间已到，系统将自动交卷", "rid", running.rid);
        }
        if (p.times > 0 && finishedCount(store, p.exam_id, u.id) >= p.times) {
            return Obj.of("status", 3, "message", "本场考试次数已用完", "rid", 0);
        }
        return Obj.of("status", 0, "message", "可以开始考试", "rid", 0);
    }

    /** appExam/exam_know {exam_id} -> {category, time, num}: the rules shown before starting. */
    Object rules(Call call) {
        Model.User u = call.user();
        Model.Paper p = accessiblePaper(call, u);
        return Obj.of("category", p.category, "time", p.time, "num", p.times);
    }

    /**
     * appExam/exam_content_new {exam_id}: starts an attempt (or continues the running one) and
     * returns the questions without answers; time = seconds left on the server clock.
     */
    Object content(Call call) {
        Model.User u = call.user();
        Model.Paper p = accessiblePaper(call, u);
        Store store = call.store;
        Model.PaperRecord r = running(store, p.exam_id, u.id);
        if (r != null && store.nowSeconds() >= deadline(p, r)) {
            throw ApiError.fail("考试时间已到，请返回后重新进入");
        }
        if (r == null) {
            if (p.times > 0 && finishedCount(store, p.exam_id, u.id) >= p.times) {
                throw ApiError.fail("本场考试次数已用完");
            }
            r = new Model.PaperRecord();
            r.rid = store.newId();
            r.uid = u.id;
            r.exam_id = p.exam_id;
            r.start_time = store.nowSeconds();
            store.data.paper_records.add(r);
        }
        List<Object> list = new ArrayList<>();
        int n = 0;
        for (Integer qid : p.questions) {
            Model.Question q = question(store, qid);
            if (q == null) continue;
            Obj item = questionItem(call, q, p, u.id, ++n);
            list.add(item);
        }
        long left = Math.max(0, deadline(p, r) - store.nowSeconds());
        return Obj.of("list", list, "rid", r.rid, "time", left, "title", p.title);
    }

    /**
     * appExam/exam_submit_new {rid, submit_answer: JSON [{id, type, score, user_choice, image}]}:
     * marks the attempt -> {rid, status: 1}. Wrong answers go to the wrong-question book.
     */
    Object submit(Call call) {
        Model.User u = call.user();
        Store store = call.store;
        int rid = call.intParam("rid", -1);
        Model.PaperRecord r = record(store, rid);
        if (r == null || !r.uid.equals(u.id)) throw ApiError.notFound("考试记录不存在");
        if (r.status != 0) throw ApiError.fail("试卷已提交，请勿重复提交");
        Model.Paper p = paper(store, r.exam_id);
        JsonArray answers;
        try {
            JsonElement parsed = JsonParser.parseString(call.str("submit_answer", "[]"));
            answers = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw ApiError.badParam("答案格式错误");
        }
        Map<Integer, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement e : answers) {
            if (e.isJsonObject() && e.getAsJsonObject().has("id")) byId.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        boolean pending = false;
        float score = 0;
        for (Integer qid : p.questions) {
            Model.Question q = question(store, qid);
            if (q == null) continue;
            JsonObject a = byId.get(qid);
            List<Object> choice = new ArrayList<>();
            if (a != null && a.has("user_choice") && a.get("user_choice").isJsonArray()) {
                for (JsonElement c : a.getAsJsonArray("user_choice")) {
                    if (c.isJsonPrimitive()) choice.add(c.getAsJsonPrimitive().isNumber() ? c.getAsDouble() : c.getAsString());
                }
            }
            String image = a != null && a.has("image") && a.get("image").isJsonPrimitive() ? a.get("image").getAsString() : "";
            if (!choice.isEmpty()) r.answers.put(String.valueOf(qid), choice);
            if (!image.isEmpty()) r.images.put(String.valueOf(qid), image);
            int result = mark(q, choice, image);
            r.results.put(String.valueOf(qid), result);
            if (result == 1) score += q.score;
            if (result == 4) pending = true;
            if (result == 2) addError(store, u.id, q.id, p);
        }
        long now = store.nowSeconds();
        r.end_time = Math.min(now, deadline(p, r));
        r.used_time = (int) Math.max(0, r.end_time - r.start_time);
        r.score = score;
        r.status = pending ? 1 : 2;
        return new Call.Message(Obj.of("rid", r.rid, "status", 1), "交卷成功");
    }

    /**
     * appExam/exam_error_new {rid, status}: a finished attempt with answers and analysis;
     * status 1 = only the wrong questions.
     */
    Object result(Call call) {
        Model.User u = call.user();
        Store store = call.store;
        Model.PaperRecord r = record(store, call.intParam("rid", -1));
        if (r == null || !r.uid.equals(u.id)) throw ApiError.notFound("考试记录不存在");
        if (r.status == 0) throw ApiError.fail("考试尚未交卷");
        Model.Paper p = paper(store, r.exam_id);
        boolean onlyWrong = call.intParam("status", 0) == 1;
        List<Object> list = new ArrayList<>();
        int right = 0;
        int n = 0;
        float total = 0;
        for (Integer qid : p.questions) {
            Model.Question q = question(store, qid);
            if (q == null) continue;
            total += q.score;
            n++;
            int res = r.results.getOrDefault(String.valueOf(qid), 2);
            if (res == 1) right++;
            if (onlyWrong && res != 2) continue;
            Obj item = questionItem(call, q, p, u.id, n)
                    .with("answer", answerOut(q))
                    .with("content", html(q.content))
                    .with("status", res)
                    .with("user_choice", r.answers.getOrDefault(String.valueOf(qid), new ArrayList<>()))
                    .with("photo", r.images.getOrDefault(String.valueOf(qid), ""));
            list.add(item);
        }
        return Obj.of("show_score", r.status == 2, "rank", r.status == 2 ? rank(store, r) : 0, "title", p.title,
                "score", r.score, "num", right, "total", total, "user_time", r.used_time, "list", list);
    }

    /** appExam/exam_rank {exam_id} -> {pass, list}: everyone's best scored attempt, best first. */
    Object ranking(Call call) {
        Model.User u = call.user();
        Model.Paper p = accessiblePaper(call, u);
        List<Model.PaperRecord> best = bestPerUser(call.store, p.exam_id);
        List<Object> list = new ArrayList<>();
        for (Model.PaperRecord r : best) {
            Model.User who = call.store.user(r.uid);
            String name = who == null ? "" : (!who.nickname.isEmpty() ? who.nickname : (!who.uname.isEmpty() ? who.uname : who.account));
            list.add(Obj.of("used_time", r.used_time, "score", r.score, "uid", Views.parseInt(r.uid), "uname", name));
        }
        return Obj.of("pass", p.pass, "list", list);
    }

    /** appExam/exam_record {exam_id} -> {pass, list}: my finished attempts, newest first. */
    Object records(Call call) {
        Model.User u = call.user();
        Model.Paper p = accessiblePaper(call, u);
        List<Object> list = new ArrayList<>();
        for (Model.PaperRecord r : finished(call.store, p.exam_id, u.id)) {
            list.add(Obj.of("record_id", r.rid, "start_time", r.start_time, "score", r.score, "used_time", r.used_time));
        }
        return Obj.of("pass", p.pass, "list", list);
    }

    /** appExam/lesson_record {lesson_id} -> my finished attempts at the lesson's papers. */
    Object lessonRecords(Call call) {
        Model.User u = call.user();
        String lid = call.str("lesson_id", call.str("lid"));
        if (lid == null) throw ApiError.badParam("缺少参数lesson_id");
        List<Object> out = new ArrayList<>();
        List<Model.PaperRecord> mine = new ArrayList<>();
        for (Model.PaperRecord r : call.store.data.paper_records) {
            Model.Paper p = paper(call.store, r.exam_id);
            if (r.uid.equals(u.id) && r.status != 0 && p != null && lid.equals(p.lid)) mine.add(r);
        }
        mine.sort(Comparator.comparingLong((Model.PaperRecord r) -> r.start_time).reversed());
        for (Model.PaperRecord r : mine) {
            Model.Paper p = paper(call.store, r.exam_id);
            out.add(Obj.of("rid", r.rid, "score", r.score, "pass", p.pass, "title", p.title, "start_time", r.start_time));
        }
        return out;
    }

    // ---- wrong-question book ----

    /** appExam/list_ques_errors {lid, page, limit} -> papers with open wrong questions. */
    Object errorPapers(Call call) {
        Model.User u = call.user();
        String lid = call.str("lid", null);
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Model.ErrorEntry e : call.store.data.errors) {
            if (e.uid.equals(u.id) && (lid == null || lid.equals(e.lid))) counts.merge(e.exam_id, 1, Integer::sum);
        }
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Integer, Integer> c : counts.entrySet()) {
            Model.Paper p = paper(call.store, c.getKey());
            if (p != null) all.add(Obj.of("exam_id", p.exam_id, "title", p.title, "e_count", c.getValue()));
        }
        return Obj.page(all, call.page(), call.limit(12));
    }

    /** appExam/ques_reform {exam_id}: the paper's open wrong questions, to answer again. */
    Object reform(Call call) {
        Model.User u = call.user();
        int examId = call.intParam("exam_id", -1);
        Model.Paper p = paper(call.store, examId);
        if (p == null) throw ApiError.notFound("试卷不存在");
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Model.ErrorEntry e : call.store.data.errors) {
            if (!e.uid.equals(u.id) || e.exam_id != examId) continue;
            Model.Question q = question(call.store, e.qid);
            if (q == null) continue;
            out.add(questionItem(call, q, p, u.id, ++n).with("error_id", e.error_id));
        }
        return out;
    }

    /**
     * appExam/ques_submit {ques_id: error_id, answer: JSON list}: marks a redo -> the question with
     * answer, analysis and status; a right answer leaves the wrong-question book.
     */
    Object redo(Call call) {
        Model.User u = call.user();
        int errorId = call.intParam("ques_id", -1);
        Model.ErrorEntry entry = null;
        for (Model.ErrorEntry e : call.store.data.errors) {
            if (e.error_id == errorId && e.uid.equals(u.id)) entry = e;
        }
        if (entry == null) throw ApiError.notFound("错题不存在");
        Model.Question q = question(call.store, entry.qid);
        List<Object> choice = new ArrayList<>();
        try {
            JsonElement parsed = JsonParser.parseString(call.str("answer", "[]"));
            if (parsed.isJsonArray()) {
                for (JsonElement c : parsed.getAsJsonArray()) {
                    if (c.isJsonPrimitive()) choice.add(c.getAsJsonPrimitive().isNumber() ? c.getAsDouble() : c.getAsString());
                }
            }
        } catch (RuntimeException e) {
            throw ApiError.badParam("答案格式错误");
        }
        if (choice.isEmpty()) throw ApiError.badParam("请先作答");
        int result = mark(q, choice, "");
        if (result == 1) call.store.data.errors.remove(entry);
        return questionItem(call, q, paper(call.store, entry.exam_id), u.id, 1)
                .with("answer", answerOut(q)).with("content", html(q.content)).with("status", result)
                .with("user_choice", choice).with("error_id", entry.error_id);
    }

    // ---- collected questions ----

    /** appExam/collect_do {ques_id, status: 1 collect / 0 remove} -> {status}. */
    Object collect(Call call) {
        Model.User u = call.user();
        int qid = call.intParam("ques_id", -1);
        if (question(call.store, qid) == null) throw ApiError.notFound("试题不存在");
        boolean want = call.intParam("status", 1) == 1;
        Model.QuestionCollect existing = questionCollect(call.store, u.id, qid);
        if (want && existing == null) {
            for (Model.QuestionCollect c : call.store.data.question_collects) if (c.uid.equals(u.id)) c.minutes_ago++;
            Model.QuestionCollect c = new Model.QuestionCollect();
            c.uid = u.id;
            c.qid = qid;
            call.store.data.question_collects.add(c);
        } else if (!want && existing != null) {
            call.store.data.question_collects.remove(existing);
        }
        return new Call.Message(Obj.of("status", want ? 1 : 0), want ? "收藏成功" : "已取消收藏");
    }

    /** appExam/list_collect {page, limit} -> my collected questions with answer and analysis. */
    Object collected(Call call) {
        Model.User u = call.user();
        List<Model.QuestionCollect> mine = new ArrayList<>();
        for (Model.QuestionCollect c : call.store.data.question_collects) if (c.uid.equals(u.id)) mine.add(c);
        mine.sort(Comparator.comparingInt(c -> c.minutes_ago));
        List<Object> out = new ArrayList<>();
        int n = (call.page() - 1) * call.limit(12);
        for (Model.QuestionCollect c : Obj.page(mine, call.page(), call.limit(12))) {
            Model.Question q = question(call.store, c.qid);
            if (q == null) continue;
            out.add(questionItem(call, q, paperOf(call.store, q.id), u.id, ++n)
                    .with("answer", answerOut(q)).with("content", html(q.content)).with("status", 3));
        }
        return out;
    }

    // ---- shared ----

    static int paperCount(Store store, String lid) {
        int n = 0;
        for (Model.Paper p : store.data.papers) if (lid.equals(p.lid) && p.vid == null) n++;
        return n;
    }

    static Model.Paper paper(Store store, int examId) {
        for (Model.Paper p : store.data.papers) if (p.exam_id == examId) return p;
        return null;
    }

    private static Model.Paper paperOf(Store store, int qid) {
        for (Model.Paper p : store.data.papers) if (p.questions.contains(qid)) return p;
        return null;
    }

    static Model.Question question(Store store, int id) {
        for (Model.Question q : store.data.questions) if (q.id == id) return q;
        return null;
    }

    static Model.PaperRecord record(Store store, int rid) {
        for (Model.PaperRecord r : store.data.paper_records) if (r.rid == rid) return r;
        return null;
    }

    /** The paper of exam_id, which the user may take: owner of its lesson or member of its class. */
    private static Model.Paper accessiblePaper(Call call, Model.User u) {
        Model.Paper p = paper(call.store, call.intParam("exam_id", -1));
        if (p == null) throw ApiError.notFound("试卷不存在");
        if (!mayTake(call.store, p, u.id)) throw ApiError.fail("您尚未开通本课程，欢迎报名学习");
        return p;
    }

    static boolean mayTake(Store store, Model.Paper p, String uid) {
        if (p.lid != null && store.owns(uid, store.lesson(p.lid))) return true;
        for (Model.SchoolClass c : store.data.classes) {
            if (c.members.contains(uid) && c.papers.contains(p.exam_id)) return true;
        }
        return false;
    }

    private static long deadline(Model.Paper p, Model.PaperRecord r) {
        return r.start_time + Math.max(1, p.time) * 60L;
    }

    private static Model.PaperRecord running(Store store, int examId, String uid) {
        for (Model.PaperRecord r : store.data.paper_records) {
            if (r.exam_id == examId && r.uid.equals(uid) && r.status == 0) return r;
        }
        return null;
    }

    private static List<Model.PaperRecord> finished(Store store, int examId, String uid) {
        List<Model.PaperRecord> out = new ArrayList<>();
        for (Model.PaperRecord r : store.data.paper_records) {
            if (r.exam_id == examId && r.uid.equals(uid) && r.status != 0) out.add(r);
        }
        out.sort(Comparator.comparingLong((Model.PaperRecord r) -> r.start_time).reversed());
        return out;
    }

    private static int finishedCount(Store store, int examId, String uid) {
        return finished(store, examId, uid).size();
    }

    /** The user's best scored attempt, else the latest finished one, else null. */
    private static Model.PaperRecord bestRecord(Store store, int examId, String uid) {
        Model.PaperRecord best = null;
        for (Model.PaperRecord r : finished(store, examId, uid)) {
            if (best == null || (r.status == 2 && (best.status != 2 || r.score > best.score))) best = r;
        }
        return best;
    }

    private static List<Model.PaperRecord> bestPerUser(Store store, int examId) {
        Map<String, Model.PaperRecord> best = new LinkedHashMap<>();
        for (Model.PaperRecord r : store.data.paper_records) {
            if (r.exam_id != examId || r.status != 2) continue;
            Model.PaperRecord b = best.get(r.uid);
            if (b == null || r.score > b.score || (r.score == b.score && r.used_time < b.used_time)) best.put(r.uid, r);
        }
        List<Model.PaperRecord> out = new ArrayList<>(best.values());
        out.sort(Comparator.comparingDouble((Model.PaperRecord r) -> -r.score).thenComparingInt(r -> r.used_time));
        return out;
    }

    /** 1-based place of this attempt's user among the best attempts. */
    private static int rank(Store store, Model.PaperRecord r) {
        List<Model.PaperRecord> best = bestPerUser(store, r.exam_id);
        for (int i = 0; i < best.size(); i++) {
            if (best.get(i).score <= r.score) return i + 1;
        }
        return best.size() + 1;
    }

    /**
     * The row of a paper list (ExamSummaryResponse / ExamResult): status 3 never taken,
     * 0 running, 1 awaiting review, 2 scored; num = attempts allowed; rid = latest attempt.
     */
    private static Obj paperSummary(Store store, Model.Paper p, String uid) {
        float total = 0;
        int count = 0;
        for (Integer qid : p.questions) {
            Model.Question q = question(store, qid);
            if (q != null) {
                total += q.score;
                count++;
            }
        }
        List<Model.PaperRecord> done = finished(store, p.exam_id, uid);
        Model.PaperRecord run = running(store, p.exam_id, uid);
        Model.PaperRecord best = bestRecord(store, p.exam_id, uid);
        int status;
        if (run != null) status = 0;
        else if (best == null) status = 3;
        else status = best.status;
        int rid = run != null ? run.rid : (done.isEmpty() ? 0 : done.get(0).rid);
        return Obj.of("time", p.time, "do_num", done.size(), "num", p.times, "status", status,
                "score", best == null ? 0f : best.score, "total", total, "title", p.title, "rid", rid,
                "exam_id", p.exam_id, "exam_all_ques_num", count);
    }

    /** QuestionItem without the answer and analysis (added by the callers that may show them). */
    static Obj questionItem(Call call, Model.Question q, Model.Paper p, String uid, int n) {
        int vid = p == null ? 0 : p.vid != null ? Views.parseInt(p.vid) : p.exam_id;
        List<Object> options = new ArrayList<>();
        for (String o : q.option) options.add(html(o));
        return Obj.of("id", q.id, "vid", vid, "title", html(q.title), "type", q.type,
                "option", options, "qNum", n, "score", q.score, "image", call.url(q.image),
                "collect_status", questionCollect(call.store, uid, q.id) == null ? 0 : 1,
                "ctype_title", q.ctype_title, "error_id", 0);
    }

    /** Question, option and analysis texts as the backend sends them: HTML, which the app's views render (so "x<1" is "x&lt;1"). */
    static String html(String s) {
        return s == null ? null : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The correct answer as the app's views compare it: labels, or numbers for true/false. */
    static List<Object> answerOut(Model.Question q) {
        List<Object> out = new ArrayList<>();
        for (String a : q.answer) {
            if (q.type == 4) {
                try {
                    out.add(Double.parseDouble(a));
                } catch (NumberFormatException e) {
                    out.add(a);
                }
            } else {
                out.add(a);
            }
        }
        return out;
    }

    /** 1 right, 2 wrong or unanswered, 4 short answer awaiting review. */
    static int mark(Model.Question q, List<Object> choice, String image) {
        if (q.type == 5) {
            boolean answered = !image.isEmpty();
            for (Object c : choice) if (!String.valueOf(c).trim().isEmpty()) answered = true;
            return answered ? 4 : 2;
        }
        if (choice.isEmpty()) return 2;
        Set<String> given = new TreeSet<>();
        for (Object c : choice) given.add(normalise(q, c));
        Set<String> expected = new TreeSet<>();
        for (String a : q.answer) expected.add(normalise(q, a));
        return given.equals(expected) ? 1 : 2;
    }

    private static String normalise(Model.Question q, Object v) {
        String s = String.valueOf(v).trim();
        if (q.type == 4) {
            try {
                return String.valueOf((int) Double.parseDouble(s));
            } catch (NumberFormatException e) {
                return "对".equals(s) ? "1" : "错".equals(s) ? "0" : s;
            }
        }
        return s.toUpperCase();
    }

    private static void addError(Store store, String uid, int qid, Model.Paper p) {
        for (Model.ErrorEntry e : store.data.errors) {
            if (e.uid.equals(uid) && e.qid == qid && e.exam_id == p.exam_id) return;
        }
        Model.ErrorEntry e = new Model.ErrorEntry();
        e.error_id = store.newId();
        e.uid = uid;
        e.qid = qid;
        e.exam_id = p.exam_id;
        e.lid = p.lid;
        store.data.errors.add(e);
    }

    private static Model.QuestionCollect questionCollect(Store store, String uid, int qid) {
        for (Model.QuestionCollect c : store.data.question_collects) if (c.uid.equals(uid) && c.qid == qid) return c;
        return null;
    }
}
