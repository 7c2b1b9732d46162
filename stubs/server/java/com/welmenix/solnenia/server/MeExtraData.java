// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The me-extra areas' data (registration, daily sign-in and points, lesson questions): read from
 * their own top-level keys of standin-data.json and kept, like the rest, per server instance (one
 * copy per Store).
 */
final class MeExtraData {

    /** "me_extra_settings": the registration code's AES key text and the points a sign-in earns. */
    static final class Settings {
        /** The text whose MD5 hex is the AES key of the phone field in appuserlogin_v2/createcode. */
        String sms_aes_key_text = "";
        int points_per_sign = 5;
    }

    /** "sign_ins": the days a user signed in, as days before the start day. */
    static final class SignIn {
        String uid;
        List<Integer> days_ago = new ArrayList<>();
    }

    /** "points": a user's points records (sign-ins add one each). */
    static final class Points {
        String uid;
        int points;
        String title;
        int days_ago;
        /** Seconds; set when the record is made. */
        long time;
    }

    /** "qa_questions": questions about a lesson (video) and their replies. */
    static final class Question {
        int id;
        String uid;
        String lesson_id;
        String video_id = "";
        String title;
        String content = "";
        List<String> pictures = new ArrayList<>();
        int days_ago;
        long time;
        List<Reply> replies = new ArrayList<>();
    }

    /** type 1: the teacher's answer; type 2: the asker's follow-up. */
    static final class Reply {
        int id;
        int type;
        String name = "";
        String uid = "";
        String content;
        List<String> pictures = new ArrayList<>();
        int days_ago;
        long time;
    }

    private static final class Root {
        Settings me_extra_settings = new Settings();
        List<SignIn> sign_ins = new ArrayList<>();
        List<Points> points = new ArrayList<>();
        List<Question> qa_questions = new ArrayList<>();
    }

    private static final Map<Store, MeExtraData> BY_STORE = new WeakHashMap<>();

    final Settings settings;
    /** uid -> day numbers (days since the epoch, in the stand-in's zone) signed in. */
    final Map<String, List<Long>> signDays = new java.util.HashMap<>();
    final List<Points> points;
    final List<Question> questions;

    private MeExtraData(Root root, Store store) {
        settings = root.me_extra_settings;
        long today = store.today.toLocalDate().toEpochDay();
        for (SignIn s : root.sign_ins) {
            List<Long> days = signDays.computeIfAbsent(s.uid, k -> new ArrayList<>());
            for (int d : s.days_ago) days.add(today - d);
        }
        points = root.points;
        for (Points p : points) p.time = store.secondsDaysAgo(p.days_ago);
        questions = root.qa_questions;
        for (Question q : questions) {
            q.time = store.secondsDaysAgo(q.days_ago);
            for (Reply r : q.replies) r.time = store.secondsDaysAgo(r.days_ago);
        }
    }

    /** This server's copy, read from the seed file on first use. */
    static synchronized MeExtraData of(Store store) {
        MeExtraData d = BY_STORE.get(store);
        if (d == null) {
            try (InputStream in = MeExtraData.class.getClassLoader().getResourceAsStream(Store.DATA_RESOURCE)) {
                if (in == null) throw new IllegalStateException("missing " + Store.DATA_RESOURCE);
                Root root = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Root.class);
                d = new MeExtraData(root, store);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            BY_STORE.put(store, d);
        }
        return d;
    }
}
