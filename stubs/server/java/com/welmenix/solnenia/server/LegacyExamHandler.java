// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The older exam screens: the exam centre's types and paged exam lists with search
 * (appExam/exam_type, exam_list), my exam records (appExam/exam_center), my lessons with their
 * video tests (v2/appExercise/personal_exerciseList), and exam plans (v2/kw/index, lessons, score).
 * Exams are papers of the data (taken through the appExam endpoints of ExamHandler); every figure
 * here is computed from the stored attempts.
 */
final class LegacyExamHandler {

    /**
     * The "legacy_exams" part of the data file: the exam centre and plans, and the users, lessons
     * bought, classes, questions, papers and attempts they use, which join the main lists.
     */
    static final class Data {
        List<ExamType> exam_types = new ArrayList<>();
        List<Exam> exams = new ArrayList<>();
        List<Plan> plans = new ArrayList<>();
        List<Model.User> users = new ArrayList<>();
        List<Model.Purchase> purchases = new ArrayList<>();
        List<Model.SchoolClass> classes = new ArrayList<>();
        List<Model.Question> questions = new ArrayList<>();
        List<Model.Paper> papers = new ArrayList<>();
        List<Model.PaperRecord> paper_records = new ArrayList<>();

        void mergeInto(Model.Root root) {
            root.users.addAll(users);
            root.purchases.addAll(purchases);
            root.classes.addAll(classes);
            root.questions.addAll(questions);
            root.papers.addAll(papers);
            root.paper_records.addAll(paper_records);
        }
    }

    static final class ExamType {
        int type_id;
        String title;
        String image = "";
    }

    /** A paper listed in the exam centre under a type, open from start to end (day offsets). */
    static final class Exam {
        int exam_id;
        int type;
        int purview;
        int start;
        int end;
    }

    /** An exam plan (考务) of some students: lessons and tests, each with its study status. */
    static final class Plan {
        int id;
        String name;
        List<String> members = new ArrayList<>();
        List<PlanItem> items = new ArrayList<>();
    }

    static final class PlanItem {
        int id;
        /** "lesson" (scored by the lesson's video tests) or "test" (a paper). */
        String type;
        String lesson_id;
        int exam_id;
        /** 0 not arranged, 1 studying, 2 suspended, 3 finished. */
        int status;
        float pass = 60;
    }

    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(Store.ZONE);

    /** appExam/exam_type -> [{type_id, title, image}]. */
    Object types(Call call) {
        call.user();
        return Obj.list(call.store.data.legacy_exams.exam_types,
                t -> Obj.of("type_id", t.type_id, "title", t.title, "image", t.image));
    }

    /**
     * appExam/exam_list {type, page, search_text} -> {page, pageSize, total_count, list}: the exams
     * of the type, or with a search text the exams of every type whose title holds it.
     */
    Object list(Call call) {
        call.user();
        Store store = call.store;
        String search = call.str("search_text", "").trim();
        int type = call.intParam("type", 0);
        List<Object> all = new ArrayList<>();
        for (Exam e : store.data.legacy_exams.exams) {
            Model.Paper p = ExamHandler.paper(store, e.exam_id);
            if (p == null) continue;
            if (search.isEmpty() ? e.type != type : !p.title.contains(search)) continue;
            all.add(Obj.of("title", p.title, "time", p.time, "num", p.times, "category", p.category,
                    "purview", e.purview, "start_time", TIME.format(Instant.ofEpochSecond(store.secondsAt(e.start, "09:00"))),
                    "end_time", TIME.format(Instant.ofEpochSecond(store.secondsAt(e.end, "18:00"))),
                    "exam_id", p.exam_id, "all_score", Math.round(total(store, p))));
        }
        int page = Math.max(1, call.page());
        return Obj.of("page", page, "pageSize", PAGE_SIZE, "total_count", all.size(), "list", Obj.page(all, page, PAGE_SIZE));
    }

    /**
     * appExam/exam_center -> the centre's exams I have attempted: status of my best attempt (0
     * running, 1 awaiting review, 2 scored), its score and place, num 1 for single-attempt exams.
     */
    Object centre(Call call) {
        Model.User u = call.user();
        Store store = call.store;
        List<Object> out = new ArrayList<>();
        for (Exam e : store.data.legacy_exams.exams) {
            Model.Paper p = ExamHandler.paper(store, e.exam_id);
            if (p == null) continue;
            Model.PaperRecord latest = null;
            Model.PaperRecord best = null;
            for (Model.PaperRecord r : store.data.paper_records) {
                if (r.exam_id != p.exam_id || !r.uid.equals(u.id)) continue;
                if (latest == null || r.start_time > latest.start_time) latest = r;
                if (r.status != 0 && (best == null || r.score > best.score)) best = r;
            }
            if (latest == null) continue;
            Model.PaperRecord shown = latest.status == 0 ? latest : best;
            out.add(Obj.of("category", p.category == 1 ? 1 : 2, "status", shown.status, "score", Math.round(shown.score),
                    "exam_id", p.exam_id, "rid", shown.rid, "num", p.times == 1 ? 1 : 0,
                    "total", Math.round(total(store, p)), "title", p.title, "sort_id", place(store, p, shown)));
        }
        return out;
    }

    /** v2/appExercise/personal_exerciseList -> my lessons with video tests: {id, title, count, do_count}. */
    Object personalExercises(Call call) {
        Model.User u = call.user();
        String sid = call.schoolId();
        List<Object> out = new ArrayList<>();
        for (Model.Lesson l : call.store.ownedLessons(u.id, sid.isEmpty() ? null : sid)) {
            int count = 0;
            int done = 0;
            for (Model.Paper p : call.store.data.papers) {
                if (p.vid == null || !l.id.equals(p.lid)) continue;
                count++;
                if (latest(call.store, p, u.id) != null) done++;
            }
            if (count > 0) out.add(Obj.of("id", Views.parseInt(l.id), "title", l.title, "count", count, "do_count", done));
        }
        return out;
    }

    /** v2/kw/index -> {plans: [{id, name}]}: the plans I am in. */
    Object plans(Call call) {
        Model.User u = call.user();
        List<Object> out = new ArrayList<>();
        for (Plan p : call.store.data.legacy_exams.plans) {
            if (p.members.contains(u.id)) out.add(Obj.of("id", p.id, "name", p.name));
        }
        return Obj.of("plans", out);
    }

    /**
     * v2/kw/lessons {plan_id} -> {lessons}: each item with its status, its score (a lesson: the mean
     * share of right answers in its video tests; a test: the best score) and whether it passes.
     */
    Object planLessons(Call call) {
        Model.User u = call.user();
        Plan plan = null;
        for (Plan p : call.store.data.legacy_exams.plans) if (p.id == call.intParam("plan_id", -1)) plan = p;
        if (plan == null || !plan.members.contains(u.id)) throw ApiError.notFound("考试计划不存在");
        List<Object> out = new ArrayList<>();
        for (PlanItem item : plan.items) {
            Float score = null;
            String title;
            if ("lesson".equals(item.type)) {
                Model.Lesson l = call.store.lesson(item.lesson_id);
                title = l == null ? "" : l.title;
                float sum = 0;
                int n = 0;
                for (Map.Entry<Model.Paper, Float> s : lessonScores(call.store, item.lesson_id, u.id).entrySet()) {
                    sum += s.getValue();
                    n++;
                }
                if (n > 0) score = round(sum / n);
            } else {
                Model.Paper p = ExamHandler.paper(call.store, item.exam_id);
                title = p == null ? "" : p.title;
                Model.PaperRecord best = best(call.store, item.exam_id, u.id);
                if (best != null) score = round(best.score);
            }
            out.add(Obj.of("id", item.id, "title", title, "lesson_id", item.lesson_id, "type", item.type,
                    "status", item.status, "score", score, "scoreText", score == null ? "暂无成绩" : null,
                    "passed", score == null ? -1 : score >= item.pass ? 1 : 0));
        }
        return Obj.of("lessons", out);
    }

    /**
     * v2/kw/score -> {list}: every score of my plans, oldest first: each video test taken in a plan
     * lesson (课时, share of right answers) and each plan test scored (考试); the list shows the type as sent.
     */
    Object scores(Call call) {
        Model.User u = call.user();
        Store store = call.store;
        List<Obj> out = new ArrayList<>();
        List<Long> dates = new ArrayList<>();
        for (Plan plan : store.data.legacy_exams.plans) {
            if (!plan.members.contains(u.id)) continue;
            for (PlanItem item : plan.items) {
                if ("lesson".equals(item.type)) {
                    for (Map.Entry<Model.Paper, Float> s : lessonScores(store, item.lesson_id, u.id).entrySet()) {
                        long date = latest(store, s.getKey(), u.id).end_time;
                        out.add(Obj.of("id", s.getKey().exam_id, "title", s.getKey().title, "score", round(s.getValue()),
                                "date", date, "type", "课时"));
                    }
                } else {
                    Model.PaperRecord best = best(store, item.exam_id, u.id);
                    Model.Paper p = ExamHandler.paper(store, item.exam_id);
                    if (best != null && p != null) {
                        out.add(Obj.of("id", p.exam_id, "title", p.title, "score", round(best.score), "date", best.end_time, "type", "考试"));
                    }
                }
            }
        }
        out.sort(Comparator.comparingLong(o -> (Long) o.get("date")));
        return Obj.of("list", out);
    }

    // ---- helpers ----

    private static float total(Store store, Model.Paper p) {
        float total = 0;
        for (Integer qid : p.questions) {
            Model.Question q = ExamHandler.question(store, qid);
            if (q != null) total += q.score;
        }
        return total;
    }

    /** My latest attempt at each video test of the lesson -> the share of its questions answered right (0-100). */
    private static Map<Model.Paper, Float> lessonScores(Store store, String lid, String uid) {
        Map<Model.Paper, Float> out = new LinkedHashMap<>();
        for (Model.Paper p : store.data.papers) {
            if (p.vid == null || !p.lid.equals(lid)) continue;
            Model.PaperRecord r = latest(store, p, uid);
            if (r == null || p.questions.isEmpty()) continue;
            int right = 0;
            for (Integer res : r.results.values()) if (res == 1) right++;
            out.put(p, right * 100f / p.questions.size());
        }
        return out;
    }

    private static Model.PaperRecord latest(Store store, Model.Paper p, String uid) {
        Model.PaperRecord latest = null;
        for (Model.PaperRecord r : store.data.paper_records) {
            if (r.exam_id == p.exam_id && r.uid.equals(uid) && r.status != 0 && (latest == null || r.rid > latest.rid)) latest = r;
        }
        return latest;
    }

    /** My best scored attempt at the paper, or null. */
    private static Model.PaperRecord best(Store store, int examId, String uid) {
        Model.PaperRecord best = null;
        for (Model.PaperRecord r : store.data.paper_records) {
            if (r.exam_id == examId && r.uid.equals(uid) && r.status == 2 && (best == null || r.score > best.score)) best = r;
        }
        return best;
    }

    /** 1-based place of the attempt's score among every user's best scored attempt at the paper. */
    private static int place(Store store, Model.Paper p, Model.PaperRecord mine) {
        Map<String, Float> bestByUser = new LinkedHashMap<>();
        for (Model.PaperRecord r : store.data.paper_records) {
            if (r.exam_id == p.exam_id && r.status == 2) bestByUser.merge(r.uid, r.score, Math::max);
        }
        int place = 1;
        for (Map.Entry<String, Float> e : bestByUser.entrySet()) {
            if (!e.getKey().equals(mine.uid) && e.getValue() > mine.score) place++;
        }
        return place;
    }

    private static float round(float v) {
        return Math.round(v * 100) / 100f;
    }
}
