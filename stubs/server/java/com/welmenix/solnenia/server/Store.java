// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-memory data of one server instance, seeded from the class-path resource
 * {@value #DATA_RESOURCE}, plus the state the app creates: login sessions, SMS codes, uploaded
 * files. Handlers run one at a time (the server serialises API calls on this object), so the
 * records need no locking of their own.
 */
public final class Store {

    public static final String DATA_RESOURCE = "standin-data.json";
    /** The app's users and schools live in China; day boundaries follow this zone. */
    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    public final Model.Root data;
    /** Midnight of the day the server started, the origin of every "day"/"days_ago" offset. */
    public final ZonedDateTime today;
    public final long startMillis;

    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Every code "sent", newest last: the stand-in SMS inbox (GET standin/sms). */
    private final List<Obj> smsInbox = new ArrayList<>();
    private final Map<String, Long> phoneChangeTickets = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 50000;

    /** A login: token -> user, valid until expiresAt. */
    public static final class Session {
        public final String token;
        public final String uid;
        public final long expiresAt;

        Session(String token, String uid, long expiresAt) {
            this.token = token;
            this.uid = uid;
            this.expiresAt = expiresAt;
        }
    }

    /** An SMS code sent to a phone for one purpose; 5 wrong tries use it up. */
    private static final class SmsCode {
        final String code;
        final long expiresAt;
        int wrongTries;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    public Store(Model.Root data) {
        this.data = data;
        this.startMillis = System.currentTimeMillis();
        this.today = LocalDate.now(ZONE).atStartOfDay(ZONE);
        data.legacy_exams.mergeInto(data);
        // seeded attempts are dated relative to today, like everything else in the data file
        for (Model.PaperRecord r : data.paper_records) {
            if (r.start_time <= 0) {
                r.start_time = secondsDaysAgo(r.days_ago) + 10 * 3600L;
                r.end_time = r.start_time + r.used_time;
            }
        }
    }

    /** Reads the seed data from the class path. */
    public static Store load() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException(DATA_RESOURCE + " is not on the class path");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new Store(new Gson().fromJson(reader, Model.Root.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_RESOURCE, e);
        }
    }

    // ---- ids, time ----

    public synchronized int newId() {
        return ++nextId;
    }

    public long nowMillis() {
        return System.currentTimeMillis();
    }

    public long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Epoch seconds of a "day" offset from today at "HH:mm". */
    public long secondsAt(int day, String hhmm) {
        LocalTime t = hhmm == null ? LocalTime.of(9, 0) : LocalTime.parse(hhmm);
        return today.plusDays(day).with(t).toEpochSecond();
    }

    /** Epoch seconds of the start of the day that is daysAgo before today. */
    public long secondsDaysAgo(int daysAgo) {
        return today.minusDays(daysAgo).toEpochSecond();
    }

    // ---- sessions ----

    /** Starts a session for the user and returns its new token. */
    public String login(Model.User user) {
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        StringBuilder sb = new StringBuilder();
        for (byte b : raw) sb.append(String.format("%02x", b));
        String token = sb.toString();
        long ttl = Math.max(1, data.settings.token_ttl_hours) * 3600_000L;
        sessions.put(token, new Session(token, user.id, nowMillis() + ttl));
        return token;
    }

    /**
     * The user of a live session. The uid header, when the app sends one, must name the same
     * user. Expired sessions are dropped.
     */
    public Model.User userForToken(String token, String uidHeader) {
        if (token == null || token.isEmpty() || "-1".equals(token)) return null;
        Session s = sessions.get(token);
        if (s == null) return null;
        if (s.expiresAt < nowMillis()) {
            sessions.remove(token);
            return null;
        }
        if (uidHeader != null && !uidHeader.isEmpty() && !uidHeader.equals(s.uid)) return null;
        Model.User u = user(s.uid);
        return u == null || u.removed ? null : u;
    }

    /** Ends every session of the user (password reset, account removal). */
    public void logoutEverywhere(String uid) {
        sessions.values().removeIf(s -> s.uid.equals(uid));
    }

    /** Ends every session of the user except the one with keepToken (password change). */
    public void logoutOthers(String uid, String keepToken) {
        sessions.values().removeIf(s -> s.uid.equals(uid) && !s.token.equals(keepToken));
    }

    /** Records that the user has just verified the current phone (valid for the SMS code time). */
    public void allowPhoneChange(String uid) {
        phoneChangeTickets.put(uid, nowMillis() + Math.max(1, data.settings.sms_code_minutes) * 60_000L);
    }

    public boolean phoneChangeAllowed(String uid) {
        Long until = phoneChangeTickets.get(uid);
        return until != null && until >= nowMillis();
    }

    public void usePhoneChange(String uid) {
        phoneChangeTickets.remove(uid);
    }

    /** Makes a token expire now (the stand-in's logout-everywhere tool, GET standin/expire). */
    public boolean expire(String token) {
        Session s = sessions.get(token);
        if (s == null) return false;
        sessions.put(token, new Session(token, s.uid, 0));
        return true;
    }

    // ---- SMS codes ----

    /** Issues a 6-digit code for phone+purpose; the stand-in "sends" it to the server log. */
    public String issueCode(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        long ttl = Math.max(1, data.settings.sms_code_minutes) * 60_000L;
        smsCodes.put(purpose + ":" + phone, new SmsCode(code, nowMillis() + ttl));
        smsInbox.add(Obj.of("phone", phone, "purpose", purpose, "code", code, "time", nowSeconds()));
        System.out.println("[stand-in SMS] " + purpose + " code for " + phone + ": " + code);
        return code;
    }

    /** The SMS messages sent to a phone, newest first. */
    public List<Obj> smsFor(String phone) {
        List<Obj> out = new ArrayList<>();
        for (int i = smsInbox.size() - 1; i >= 0; i--) {
            if (smsInbox.get(i).get("phone").equals(phone)) out.add(smsInbox.get(i));
        }
        return out;
    }

    /** Checks and uses up a code; false when wrong, unknown or expired. */
    public boolean checkCode(String purpose, String phone, String code) {
        String key = purpose + ":" + phone;
        SmsCode c = smsCodes.get(key);
        if (c == null || code == null || c.expiresAt < nowMillis()) return false;
        if (!c.code.equals(code.trim())) {
            if (++c.wrongTries >= 5) smsCodes.remove(key);
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    // ---- uploads ----

    /** Keeps an uploaded file and returns its server-relative path. */
    public String saveUpload(String folder, String fileName, byte[] bytes) {
        String ext = "";
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0 && fileName.length() - dot <= 6) ext = fileName.substring(dot).toLowerCase();
        String path = "upload/" + folder + "/" + newId() + ext;
        uploads.put(path, bytes);
        return path;
    }

    public byte[] upload(String path) {
        return uploads.get(path);
    }

    public void deleteUpload(String path) {
        uploads.remove(path);
    }

    // ---- lookups ----

    public Model.User user(String id) {
        for (Model.User u : data.users) if (u.id.equals(id)) return u;
        return null;
    }

    /** Account by login name, phone number or e-mail (the login field accepts any of them). */
    public Model.User userByAccount(String account) {
        if (account == null) return null;
        String a = account.trim();
        for (Model.User u : data.users) {
            if (u.removed) continue;
            if (a.equalsIgnoreCase(u.account) || a.equals(u.tel) || (!u.email.isEmpty() && a.equalsIgnoreCase(u.email))) {
                return u;
            }
        }
        return null;
    }

    public Model.User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (Model.User u : data.users) if (!u.removed && phone.equals(u.tel)) return u;
        return null;
    }

    public Model.School school(String id) {
        for (Model.School s : data.schools) if (s.id.equals(id)) return s;
        return null;
    }

    public String schoolName(String id) {
        Model.School s = school(id);
        return s == null ? "" : s.title;
    }

    public Model.Lesson lesson(String id) {
        if (id == null) return null;
        for (Model.Lesson l : data.lessons) if (l.id.equals(id)) return l;
        return null;
    }

    public Model.Teacher teacher(int id) {
        for (Model.Teacher t : data.teachers) if (t.id == id) return t;
        return null;
    }

    public Model.Category category(String id) {
        for (Model.Category c : data.categories) if (c.id.equals(id)) return c;
        return null;
    }

    public List<Model.Category> children(String fid, String schoolId) {
        List<Model.Category> out = new ArrayList<>();
        for (Model.Category c : data.categories) {
            if (c.fid.equals(fid) && c.school_id.equals(schoolId)) out.add(c);
        }
        out.sort((a, b) -> a.sort != b.sort ? Integer.compare(a.sort, b.sort) : a.id.compareTo(b.id));
        return out;
    }

    /** True when category id is categoryOrAncestor or lies below it. */
    public boolean inCategory(String id, String categoryOrAncestor) {
        String cur = id;
        for (int guard = 0; cur != null && guard < 10; guard++) {
            if (cur.equals(categoryOrAncestor)) return true;
            Model.Category c = category(cur);
            cur = c == null ? null : c.fid;
        }
        return false;
    }

    /** The purchase of a lesson by a user, or null (a bought package has one purchase per lesson). */
    public Model.Purchase purchase(String uid, String lid) {
        for (Model.Purchase p : data.purchases) {
            if (p.uid.equals(uid) && p.lid.equals(lid)) return p;
        }
        return null;
    }

    /**
     * Whether the user may watch the lesson now: bought and, for lessons with a validity period,
     * not yet expired.
     */
    public boolean owns(String uid, Model.Lesson lesson) {
        if (uid == null || lesson == null) return false;
        Model.Purchase p = purchase(uid, lesson.id);
        if (p == null) return false;
        return lesson.limits_to_day <= 0 || p.days_ago < lesson.limits_to_day;
    }

    /** "expiretime" of a bought lesson in epoch seconds, "9999999999" for no limit, "" if not bought. */
    public String expireTime(String uid, Model.Lesson lesson) {
        Model.Purchase p = purchase(uid, lesson.id);
        if (p == null) return "";
        if (lesson.limits_to_day <= 0) return "9999999999";
        return String.valueOf(secondsDaysAgo(p.days_ago) + lesson.limits_to_day * 86400L);
    }

    public List<Model.Lesson> ownedLessons(String uid, String schoolId) {
        List<Model.Lesson> out = new ArrayList<>();
        for (Model.Lesson l : data.lessons) {
            if ((schoolId == null || l.school_id.equals(schoolId)) && owns(uid, l)) out.add(l);
        }
        return out;
    }

    public Model.Video video(Model.Lesson lesson, String vid) {
        for (Model.Chapter c : lesson.chapters) {
            for (Model.Video v : c.videos) if (v.vid.equals(vid)) return v;
        }
        return null;
    }

    public List<Model.Video> videos(Model.Lesson lesson) {
        List<Model.Video> out = new ArrayList<>();
        for (Model.Chapter c : lesson.chapters) out.addAll(c.videos);
        return out;
    }

    public Model.WatchRecord watch(String uid, String lid) {
        for (Model.WatchRecord w : data.history) {
            if (w.uid.equals(uid) && w.lid.equals(lid)) return w;
        }
        return null;
    }

    /** Watch progress (0..100): the share of the lesson's videos the user has opened. */
    public int progress(String uid, String lid) {
        Model.WatchRecord w = watch(uid, lid);
        Model.Lesson l = lesson(lid);
        if (w == null || l == null) return 0;
        int total = videos(l).size();
        if (total == 0) return 0;
        int seen = 0;
        for (Model.Video v : videos(l)) if (w.viewed.contains(v.vid)) seen++;
        return Math.round(seen * 100f / total);
    }
}
