// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The question-bank module (api/qbanks/student/...): drills by knowledge point with instant
 * marking, wrong questions and collected questions per bank, and the daily exercises / scanned
 * exams with a server clock, attempts, records and reports. Banks belong to lessons; drilling
 * needs the lesson. Exams belong to a school and are open between their start and end days.
 */
final class QbankHandler {

    // ---- drills ----

    /** GET exercise/banks?lid -> {items: [{id, title, count}]}: the lesson's banks. */
    Object banks(Call call) {
        Model.User u = call.user();
        String lid = ownedLesson(call, u);
        List<Object> items = new ArrayList<>();
        for (Model.Bank b : call.store.data.banks) {
            if (lid.equals(b.lid)) items.add(Obj.of("id", b.id, "title", b.title, "count", allQuestions(b).size()));
        }
        return Obj.of("items", items);
    }

    /** GET exercise/chapters?bank_id -> {bank, chapters}: the knowledge-point tree with my counts. */
    Object chapters(Call call) {
        Model.User u = call.user();
        Model.Bank b = bank(call, u);
        List<Object> chapters = new ArrayList<>();
        for (Model.BankChapter c : b.chapters) chapters.add(node(b, c, u.id));
        List<Integer> all = allQuestions(b);
        Obj bankNode = Obj.of("id", b.id, "title", b.title, "count", all.size(),
                "error_count", b.errors.getOrDefault(u.id, new ArrayList<>()).size(),
                "fav_count", b.favs.getOrDefault(u.id, new ArrayList<>()).size(),
                "children", new ArrayList<>());
        return Obj.of("bank", bankNode, "chapters", chapters);
    }

    /**
     * POST exercise/start {lid, bank_id, chapter_id, exercise_id}: a drill over the chapter (and
     * its sub-chapters); an exercise_id of mine continues that drill with its answers.
     */
    Object startDrill(Call call) {
        Model.User u = call.user();
        Model.Bank b = bank(call, u);
        int exerciseId = call.intParam("exercise_id", 0);
        Model.Drill d = drill(call.store, exerciseId, u.id);
        if (d == null || d.bank_id != b.id) {
            int chapterId = call.intParam("chapter_id", 0);
            Model.BankChapter c = chapterId <= 0 ? null : findChapter(b.chapters, chapterId);
            if (chapterId > 0 && c == null) throw ApiError.notFound("知识点不存在");
            d = newDrill(call.store, u.id, b.id, chapterId);
            if (c == null) d.questions.addAll(allQuestions(b));
            else collect(c, d.questions);
        }
        return Obj.of("exercise_id", d.exercise_id, "items", drillItems(b, d, u.id));
    }

    /**
     * POST exercise/submit {exercise_id, question_id, answer, images} -> {result}: marks one
     * drill answer; wrong answers enter the bank's wrong list, right ones leave it.
     */
    Object submitDrill(Call call) {
        Model.User u = call.user();
        Model.Drill d = drill(call.store, call.intParam("exercise_id", -1), u.id);
        if (d == null) throw ApiError.notFound("练习不存在，请重新开始");
        int qid = call.intParam("question_id", -1);
        if (!d.questions.contains(qid)) throw ApiError.notFound("试题不存在");
        Model.Bank b = bankById(call.store, d.bank_id);
        Model.QQuestion q = question(b, qid);
        String answer = call.str("answer", "");
        int result = mark(q, answer, imagesOf(call.str("images", "")));
        d.answers.put(String.valueOf(qid), answer);
        d.results.put(String.valueOf(qid), result);
        List<Integer> errors = b.errors.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (result == 2 && !errors.contains(qid)) errors.add(qid);
        if (result == 1) errors.remove(Integer.valueOf(qid));
        return Obj.of("result", result != 2);
    }

    // ---- wrong questions ----

    /** GET exercise/errors/banks?lid -> {items: [{bank_id, exercise_id, error_count, title}]}. */
    Object errorBanks(Call call) {
        Model.User u = call.user();
        String lid = ownedLesson(call, u);
        List<Object> items = new ArrayList<>();
        for (Model.Bank b : call.store.data.banks) {
            if (!lid.equals(b.lid)) continue;
            int n = b.errors.getOrDefault(u.id, new ArrayList<>()).size();
            if (n > 0) items.add(Obj.of("bank_id", b.id, "exercise_id", 0, "error_count", n, "title", b.title));
        }
        return Obj.of("items", items);
    }

    /** GET exercise/errors?lid&bank_id -> {exercise_id, items}: a drill over my wrong questions. */
    Object errorDrill(Call call) {
        Model.User u = call.user();
        Model.Bank b = bank(call, u);
        Model.Drill d = newDrill(call.store, u.id, b.id, 0);
        d.questions.addAll(b.errors.getOrDefault(u.id, new ArrayList<>()));
        return Obj.of("exercise_id", d.exercise_id, "items", drillItems(b, d, u.id));
    }

    // ---- collected questions ----

    /** GET exercise/favs/banks?lid -> {items: [{id, title, count}]}: banks with my collected questions. */
    Object favBanks(Call call) {
        Model.User u = call.user();
        String lid = ownedLesson(call, u);
        List<Object> items = new ArrayList<>();
        for (Model.Bank b : call.store.data.banks) {
            if (!lid.equals(b.lid)) continue;
            int n = b.favs.getOrDefault(u.id, new ArrayList<>()).size();
            if (n > 0) items.add(Obj.of("id", b.id, "title", b.title, "count", n));
        }
        return Obj.of("items", items);
    }

    /** GET exercise/favs?lid&bank_id -> {items}: my collected questions with answer and analysis. */
    Object favs(Call call) {
        Model.User u = call.user();
        Model.Bank b = bank(call, u);
        Model.Drill d = newDrill(call.store, u.id, b.id, 0);
        d.questions.addAll(b.favs.getOrDefault(u.id, new ArrayList<>()));
        return Obj.of("exercise_id", d.exercise_id, "items", drillItems(b, d, u.id));
    }

    /** POST exercise/favs/submit {lid, question_id, bank_id} -> {result: collected now}. */
    Object toggleFav(Call call) {
        Model.User u = call.user();
        Model.Bank b = bank(call, u);
        int qid = call.intParam("question_id", -1);
        if (question(b, qid) == null) throw ApiError.notFound("试题不存在");
        List<Integer> favs = b.favs.computeIfAbsent(u.id, k -> new ArrayList<>());
        boolean now;
        if (favs.contains(qid)) {
            favs.remove(Integer.valueOf(qid));
            now = false;
        } else {
            favs.add(qid);
            now = true;
        }
        return new Call.Message(Obj.of("result", now), now ? "收藏成功" : "已取消收藏");
    }

    // ---- daily exercises / scanned exams ----

    /** GET exams -> {exams}: the exams of the current school. */
    Object exams(Call call) {
        Model.User u = call.user();
        String sid = call.schoolId();
        List<Object> exams = new ArrayList<>();
        for (Model.QExam e : call.store.data.qexams) {
            if (sid.isEmpty() || sid.equals(e.school_id)) exams.add(examJson(call, e, u.id));
        }
        return Obj.of("exams", exams);
    }

    /** GET exam/{id} -> {exam}: details and whether it can be started now. */
    Object exam(Call call) {
        Model.User u = call.user();
        return Obj.of("exam", examJson(call, qexam(call, u), u.id));
    }

    /**
     * POST exam/{id}/start -> {record, items}: starts (or resumes) an attempt; limit_time is the
     * seconds left. Answers are not sent.
     */
    Object startExam(Call call) {
        Model.User u = call.user();
        Model.QExam e = qexam(call, u);
        Store store = call.store;
        if (closed(store, e)) throw ApiError.fail("考试已结束");
        if (unstarted(store, e)) throw ApiError.fail("考试尚未开始");
        Model.QRecord r = runningRecord(store, e.id, u.id);
        if (r != null && store.nowSeconds() >= deadline(e, r)) {
            finish(store, e, r, new JsonArray());
            r = null;
        }
        if (r == null) {
            if (e.times > 0 && finishedRecords(store, e.id, u.id).size() >= e.times) {
                throw ApiError.fail("考试次数已用完");
            }
            r = new Model.QRecord();
            r.id = store.newId();
            r.uid = u.id;
            r.exam_id = e.id;
            r.started_at = store.nowSeconds();
            store.data.qrecords.add(r);
        }
        List<Object> questions = new ArrayList<>();
        for (Model.QQuestion q : e.questions) questions.add(questionJson(q, null, false));
        List<Object> items = new ArrayList<>();
        items.add(Obj.of("id", e.id, "title", e.title, "questions", questions));
        return Obj.of("record", recordJson(store, e, r), "items", items);
    }

    /** POST exam/{id}/finish {items: JSON [{id, answer, images}]} -> {id: record id}. */
    Object finishExam(Call call) {
        Model.User u = call.user();
        Model.QExam e = qexam(call, u);
        Model.QRecord r = runningRecord(call.store, e.id, u.id);
        if (r == null) throw ApiError.fail("没有进行中的考试");
        JsonArray items;
        try {
            JsonElement parsed = JsonParser.parseString(call.str("items", "[]"));
            items = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            throw ApiError.badParam("答案格式错误");
        }
        finish(call.store, e, r, items);
        return new Call.Message(Obj.of("id", r.id), "交卷成功");
    }

    /** GET records?page&limit -> {items, page, pages}: my finished attempts, newest first. */
    Object records(Call call) {
        Model.User u = call.user();
        List<Model.QRecord> mine = new ArrayList<>();
        for (Model.QRecord r : call.store.data.qrecords) {
            if (r.uid.equals(u.id) && r.finished_at > 0) mine.add(r);
        }
        mine.sort(Comparator.comparingLong((Model.QRecord r) -> r.finished_at).reversed());
        int page = call.page();
        int limit = call.limit(12);
        List<Object> items = new ArrayList<>();
        for (Model.QRecord r : Obj.page(mine, page, limit)) items.add(recordJson(call.store, qexamById(call.store, r.exam_id), r));
        return Obj.of("items", items, "page", page, "pages", Obj.pages(mine.size(), limit));
    }

    /** GET exam/record/{id} -> {record, items}: a finished attempt with answers, results and analysis. */
    Object record(Call call) {
        Model.User u = call.user();
        int id = call.pathInt("id");
        for (Model.QRecord r : call.store.data.qrecords) {
            if (r.id != id) continue;
            if (!r.uid.equals(u.id)) throw ApiError.notFound("记录不存在");
            if (r.finished_at == 0) throw ApiError.fail("考试尚未交卷");
            Model.QExam e = qexamById(call.store, r.exam_id);
            List<Object> questions = new ArrayList<>();
            for (Model.QQuestion q : e.questions) {
                String key = String.valueOf(q.id);
                Obj j = questionJson(q, r.answers.get(key), true).with("status", r.results.getOrDefault(key, 2));
                j.with("images", r.images.getOrDefault(key, new ArrayList<>()));
                questions.add(j);
            }
            List<Object> items = new ArrayList<>();
            items.add(Obj.of("id", e.id, "title", e.title, "questions", questions));
            return Obj.of("record", recordJson(call.store, e, r), "items", items);
        }
        throw ApiError.notFound("记录不存在");
    }

    // ---- helpers: banks and drills ----

    private static String ownedLesson(Call call, Model.User u) {
        String lid = call.need("lid");
        Model.Lesson l = call.store.lesson(lid);
        if (l == null) throw ApiError.notFound("课程不存在");
        if (!call.store.owns(u.id, l)) throw ApiError.fail("您尚未开通本课程，欢迎报名学习");
        return lid;
    }

    private static Model.Bank bank(Call call, Model.User u) {
        Model.Bank b = bankById(call.store, call.intParam("bank_id", -1));
        if (b == null) throw ApiError.notFound("题库不存在");
        if (!call.store.owns(u.id, call.store.lesson(b.lid))) throw ApiError.fail("您尚未开通本课程，欢迎报名学习");
        return b;
    }

    private static Model.Bank bankById(Store store, int id) {
        for (Model.Bank b : store.data.banks) if (b.id == id) return b;
        return null;
    }

    private static Model.Drill drill(Store store, int id, String uid) {
        for (Model.Drill d : store.data.drills) if (d.exercise_id == id && d.uid.equals(uid)) return d;
        return null;
    }

    private static Model.Drill newDrill(Store store, String uid, int bankId, int chapterId) {
        Model.Drill d = new Model.Drill();
        d.exercise_id = store.newId();
        d.uid = uid;
        d.bank_id = bankId;
        d.chapter_id = chapterId;
        store.data.drills.add(d);
        return d;
    }

    private static Model.BankChapter findChapter(List<Model.BankChapter> chapters, int id) {
        for (Model.BankChapter c : chapters) {
            if (c.id == id) return c;
            Model.BankChapter inner = findChapter(c.children, id);
            if (inner != null) return inner;
        }
        return null;
    }

    private static void collect(Model.BankChapter c, List<Integer> into) {
        for (Model.QQuestion q : c.questions) into.add(q.id);
        for (Model.BankChapter child : c.children) collect(child, into);
    }

    private static List<Integer> allQuestions(Model.Bank b) {
        List<Integer> out = new ArrayList<>();
        for (Model.BankChapter c : b.chapters) collect(c, out);
        return out;
    }

    private static Model.QQuestion question(Model.Bank b, int id) {
        for (Model.BankChapter c : b.chapters) {
            Model.QQuestion q = question(c, id);
            if (q != null) return q;
        }
        return null;
    }

    private static Model.QQuestion question(Model.BankChapter c, int id) {
        for (Model.QQuestion q : c.questions) if (q.id == id) return q;
        for (Model.BankChapter child : c.children) {
            Model.QQuestion q = question(child, id);
            if (q != null) return q;
        }
        return null;
    }

    /** The chapter directly holding a question, for grouping. */
    private static Model.BankChapter chapterOf(List<Model.BankChapter> chapters, int qid) {
        for (Model.BankChapter c : chapters) {
            for (Model.QQuestion q : c.questions) if (q.id == qid) return c;
            Model.BankChapter inner = chapterOf(c.children, qid);
            if (inner != null) return inner;
        }
        return null;
    }

    private static Obj node(Model.Bank b, Model.BankChapter c, String uid) {
        List<Integer> ids = new ArrayList<>();
        collect(c, ids);
        int errors = 0;
        int favs = 0;
        for (Integer id : ids) {
            if (b.errors.getOrDefault(uid, new ArrayList<>()).contains(id)) errors++;
            if (b.favs.getOrDefault(uid, new ArrayList<>()).contains(id)) favs++;
        }
        List<Object> children = new ArrayList<>();
        for (Model.BankChapter child : c.children) children.add(node(b, child, uid));
        return Obj.of("id", c.id, "title", c.title, "count", ids.size(), "error_count", errors, "fav_count", favs,
                "children", children);
    }

    /** The drill's questions grouped by chapter: [{id, title, questions}]. */
    private static List<Object> drillItems(Model.Bank b, Model.Drill d, String uid) {
        Map<Integer, Obj> groups = new LinkedHashMap<>();
        List<Integer> favs = b.favs.getOrDefault(uid, new ArrayList<>());
        for (Integer qid : d.questions) {
            Model.QQuestion q = question(b, qid);
            if (q == null) continue;
            Model.BankChapter c = chapterOf(b.chapters, qid);
            int gid = c == null ? b.id : c.id;
            Obj g = groups.computeIfAbsent(gid, k -> Obj.of("id", k, "title", c == null ? b.title : c.title,
                    "questions", new ArrayList<Object>()));
            String key = String.valueOf(qid);
            Obj j = questionJson(q, d.answers.get(key), true)
                    .with("status", d.results.getOrDefault(key, 0))
                    .with("faved", favs.contains(qid));
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) g.get("questions");
            list.add(j);
        }
        return new ArrayList<>(groups.values());
    }

    // ---- helpers: exams ----

    private static Model.QExam qexam(Call call, Model.User u) {
        Model.QExam e = qexamById(call.store, call.pathInt("id"));
        if (e == null) throw ApiError.notFound("考试不存在");
        if (!u.schools.contains(e.school_id)) throw ApiError.fail("您不是该校区学员，无法参加此考试");
        return e;
    }

    private static Model.QExam qexamById(Store store, int id) {
        for (Model.QExam e : store.data.qexams) if (e.id == id) return e;
        return null;
    }

    private static boolean unstarted(Store store, Model.QExam e) {
        return store.nowSeconds() < store.secondsDaysAgo(e.start_days_ago);
    }

    private static boolean closed(Store store, Model.QExam e) {
        return store.nowSeconds() >= store.today.plusDays(e.end_in_days + 1L).toEpochSecond();
    }

    private static long deadline(Model.QExam e, Model.QRecord r) {
        return r.started_at + Math.max(1, e.duration) * 60L;
    }

    private static Model.QRecord runningRecord(Store store, int examId, String uid) {
        for (Model.QRecord r : store.data.qrecords) {
            if (r.exam_id == examId && r.uid.equals(uid) && r.finished_at == 0) return r;
        }
        return null;
    }

    private static List<Model.QRecord> finishedRecords(Store store, int examId, String uid) {
        List<Model.QRecord> out = new ArrayList<>();
        for (Model.QRecord r : store.data.qrecords) {
            if (r.exam_id == examId && r.uid.equals(uid) && r.finished_at > 0) out.add(r);
        }
        return out;
    }

    private static Obj examJson(Call call, Model.QExam e, String uid) {
        Store store = call.store;
        float total = 0;
        for (Model.QQuestion q : e.questions) total += q.score;
        long start = store.secondsDaysAgo(e.start_days_ago);
        long end = store.today.plusDays(e.end_in_days + 1L).toEpochSecond() - 60;
        return Obj.of("id", e.id, "title", e.title, "duration", e.duration, "date", Views.day(start) + " 至 " + Views.day(end),
                "times", e.times, "pass", (int) e.pass, "score", total,
                "unfinished", runningRecord(store, e.id, uid) != null,
                "unstarted", unstarted(store, e), "closed", closed(store, e),
                "remark", e.remark, "in_time", !unstarted(store, e) && !closed(store, e) ? "1" : "0",
                "start_time", Views.minute(start), "end_date", Views.minute(end), "thought", e.thought);
    }

    /** Marks and closes an attempt with the submitted items [{id, answer, images}]. */
    private static void finish(Store store, Model.QExam e, Model.QRecord r, JsonArray items) {
        Map<Integer, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement el : items) {
            if (el.isJsonObject() && el.getAsJsonObject().has("id")) byId.put(el.getAsJsonObject().get("id").getAsInt(), el.getAsJsonObject());
        }
        for (Model.QQuestion q : e.questions) {
            JsonObject a = byId.get(q.id);
            String answer = a != null && a.has("answer") && a.get("answer").isJsonPrimitive() ? a.get("answer").getAsString() : "";
            List<String> images = new ArrayList<>();
            if (a != null && a.has("images") && a.get("images").isJsonArray()) {
                for (JsonElement i : a.getAsJsonArray("images")) if (i.isJsonPrimitive()) images.add(i.getAsString());
            }
            String key = String.valueOf(q.id);
            if (!answer.isEmpty()) r.answers.put(key, answer);
            if (!images.isEmpty()) r.images.put(key, images);
            r.results.put(key, mark(q, answer, images));
        }
        r.finished_at = Math.min(store.nowSeconds(), deadline(e, r));
    }

    /** ExamResultResponse: counts, score and time of an attempt (limit_time = seconds left). */
    private static Obj recordJson(Store store, Model.QExam e, Model.QRecord r) {
        int total = e.questions.size();
        int correct = 0;
        int wrong = 0;
        int undo = 0;
        boolean readover = true;
        float score = 0;
        float totalScore = 0;
        for (Model.QQuestion q : e.questions) {
            totalScore += q.score;
            String key = String.valueOf(q.id);
            int res = r.results.getOrDefault(key, 0);
            if (!r.answers.containsKey(key) && !r.images.containsKey(key)) undo++;
            if (res == 1) {
                correct++;
                score += q.score;
            } else if (res == 2) {
                wrong++;
            } else if (res == 4) {
                readover = false;
            }
        }
        boolean running = r.finished_at == 0;
        long left = running ? Math.max(0, deadline(e, r) - store.nowSeconds()) : 0;
        return Obj.of("id", r.id, "title", e.title, "total", total, "undo", running ? total : undo,
                "correct", correct, "wrong", wrong, "score", score, "total_score", totalScore,
                "limit_time", left, "wrong_percent", total == 0 ? 0 : Math.round(wrong * 100f / total),
                "correct_percent", total == 0 ? 0f : Math.round(correct * 1000f / total) / 10f,
                "readover", !running && readover, "started_at", r.started_at,
                "finished_at", r.finished_at, "used_time", running ? 0 : (int) (r.finished_at - r.started_at));
    }

    /**
     * ExerciseQuestion JSON. answer = the user's answer text (null = none: a fill-in question then
     * gets one empty entry a blank, as its view makes its boxes from the answer array); withKey
     * adds the correct answer and the analysis.
     */
    private static Obj questionJson(Model.QQuestion q, String answer, boolean withKey) {
        List<Object> choices = new ArrayList<>();
        for (String c : q.choices) choices.add(Obj.of("content", c, "checked", false));
        Obj o = Obj.of("id", q.id, "type", q.type, "status", 0, "title", q.title, "choices", choices,
                "audio", "", "images", new ArrayList<>(), "faved", false, "tags", q.tags, "children", new ArrayList<>(),
                "score", q.score, "question_score", q.score, "remark", "", "typeName", typeName(q.type));
        if (answer != null) o.with("answer", answer);
        else if (q.type == 5) o.with("answer", Wire.GSON.toJson(Collections.nCopies(q.answer.size(), "")));
        if (withKey) {
            o.with("question_answer", keyText(q)).with("analyse", q.analyse);
        }
        return o;
    }

    private static String typeName(int type) {
        switch (type) {
            case 1: return "单选题";
            case 2: return "多选题";
            case 3: return "判断题";
            case 4: return "简答题";
            case 5: return "填空题";
            default: return "其他";
        }
    }

    /** The correct answer as the app's views read it: a JSON array for choices and blanks. */
    private static String keyText(Model.QQuestion q) {
        if (q.type == 4) return q.answer.isEmpty() ? "" : q.answer.get(0);
        return Wire.GSON.toJson(q.answer);
    }

    /** 1 right, 2 wrong or unanswered, 4 awaiting review (short answers). */
    static int mark(Model.QQuestion q, String answer, List<String> images) {
        String a = answer == null ? "" : answer.trim();
        if (q.type == 4) return a.isEmpty() && images.isEmpty() ? 2 : 4;
        List<String> given = parseList(a);
        if (given.isEmpty()) return 2;
        if (q.type == 5) {
            if (given.size() != q.answer.size()) return 2;
            for (int i = 0; i < given.size(); i++) {
                if (!given.get(i).trim().equalsIgnoreCase(q.answer.get(i).trim())) return 2;
            }
            return 1;
        }
        Set<String> g = new TreeSet<>();
        for (String s : given) g.add(s.trim().toUpperCase(Locale.ROOT));
        Set<String> k = new TreeSet<>();
        for (String s : q.answer) k.add(s.trim().toUpperCase(Locale.ROOT));
        return g.equals(k) ? 1 : 2;
    }

    /** '["A","C"]' -> [A, C]; a plain "AC" -> [A, C] for choices; anything else -> [text]. */
    private static List<String> parseList(String text) {
        List<String> out = new ArrayList<>();
        if (text.isEmpty()) return out;
        if (text.startsWith("[")) {
            try {
                for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                    if (e.isJsonPrimitive() && !e.getAsString().isEmpty()) out.add(e.getAsString());
                }
                return out;
            } catch (RuntimeException ignored) {
                // not a JSON array: fall through
            }
        }
        if (text.matches("[A-Za-z]+")) {
            for (char c : text.toCharArray()) out.add(String.valueOf(c));
        } else {
            out.add(text);
        }
        return out;
    }

    /** The images field as the app sends it: a JSON array or List.toString() "[a, b]". */
    private static List<String> imagesOf(String raw) {
        List<String> out = new ArrayList<>();
        String s = raw == null ? "" : raw.trim();
        if (s.isEmpty() || "[]".equals(s)) return out;
        if (s.startsWith("[") && s.endsWith("]")) s = s.substring(1, s.length() - 1);
        for (String p : s.split(",")) {
            String v = p.trim().replace("\"", "");
            if (!v.isEmpty()) out.add(v);
        }
        return out;
    }
}
