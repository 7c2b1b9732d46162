// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One decoded API request as the handlers see it: the relative path, the headers the app's
 * interceptor adds (token, uid, sid, platform, version, ...), the parameters (query string and
 * url-encoded form merged, form last), multipart files, and path variables such as {id}.
 * It also resolves the session: {@link #user()} for endpoints that need a login.
 */
public final class Call {

    /** A file part of a multipart body; the app smuggles the file name into the part name. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        public Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Data plus a success message for the envelope's msg field. */
    public static final class Message {
        public final Object data;
        public final String msg;

        public Message(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    public final String method;
    /** Path relative to the base URL, without the leading '/', e.g. "v3/Home/index". */
    public final String path;
    public final Store store;
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final Map<String, Upload> files;
    private final Map<String, String> pathVars = new LinkedHashMap<>();
    private final String hostBase;

    private boolean sessionResolved;
    private Model.User sessionUser;

    Call(String method, String path, Map<String, String> headers, Map<String, String> params,
         Map<String, Upload> files, Store store, String hostBase) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.params = params;
        this.files = files;
        this.store = store;
        this.hostBase = hostBase;
    }

    void putPathVar(String name, String value) {
        pathVars.put(name, value);
    }

    // ---- headers and parameters ----

    /** Header by case-insensitive name, or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** Parameter (query or form field), or null when absent. */
    public String str(String name) {
        return params.get(name);
    }

    /** Parameter, or def when absent or blank. */
    public String str(String name, String def) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() ? def : v.trim();
    }

    /** Parameter that must be present and non-blank; otherwise a "缺少参数" failure. */
    public String need(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.badParam("缺少参数" + name);
        }
        return v.trim();
    }

    /** Integer parameter; def when absent, blank or not a number. */
    public int intParam(String name, int def) {
        String v = str(name, null);
        if (v == null) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public long longParam(String name, long def) {
        String v = str(name, null);
        if (v == null) return def;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 1-based page number from "page" (values below 1 read as 1). */
    public int page() {
        return Math.max(1, intParam("page", 1));
    }

    /** Page size from "limit", "pagesize" or "pageSize"; def when none is sent, capped at 100. */
    public int limit(int def) {
        int v = intParam("limit", intParam("pagesize", intParam("pageSize", def)));
        if (v <= 0) v = def;
        return Math.min(v, 100);
    }

    public String pathVar(String name) {
        return pathVars.get(name);
    }

    public int pathInt(String name) {
        try {
            return Integer.parseInt(pathVars.get(name));
        } catch (RuntimeException e) {
            throw ApiError.badParam("参数错误");
        }
    }

    public Map<String, Upload> files() {
        return Collections.unmodifiableMap(files);
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    // ---- session ----

    /** The logged-in user, or null when the token header is missing, unknown or expired. */
    public Model.User userOrNull() {
        if (!sessionResolved) {
            sessionResolved = true;
            sessionUser = store.userForToken(header("token"), header("uid"));
        }
        return sessionUser;
    }

    /** The logged-in user; a missing, unknown or expired token answers returnCode 100. */
    public Model.User user() {
        Model.User u = userOrNull();
        if (u == null) throw ApiError.needLogin();
        return u;
    }

    /**
     * The logged-in user, or null for a request that carries no session (token missing or "-1", as
     * the app sends it when nobody is logged in): for the calls the logged-out screens make. A
     * token that is unknown or has ended still answers returnCode 100.
     */
    public Model.User userOrGuest() {
        String token = header("token");
        return token == null || token.isEmpty() || "-1".equals(token) ? null : user();
    }

    /**
     * The school the request is about: the form field school_id, else the sid header, else the
     * user's current school. "" when there is none (a user who has not picked a school yet).
     */
    public String schoolId() {
        String s = str("school_id", null);
        if (s == null || "-1".equals(s)) s = header("sid");
        if (s == null || s.trim().isEmpty() || "-1".equals(s.trim())) {
            Model.User u = userOrNull();
            s = u == null ? "" : u.school_id;
        }
        return s == null ? "" : s.trim();
    }

    /** The request's school, which must be set: otherwise the app is told to pick one. */
    public String needSchool() {
        String s = schoolId();
        if (s.isEmpty()) throw ApiError.fail("请先选择校区");
        return s;
    }

    // ---- links ----

    /**
     * Absolute URL for a server-relative path such as "upload/lesson/101.png", built from the
     * Host the app used, so images and pages load from this server. Absolute URLs and app links
     * pass unchanged; null or "" gives "".
     */
    public String url(String relative) {
        if (relative == null || relative.isEmpty()) return "";
        if (relative.contains("://")) return relative;
        return hostBase + (relative.startsWith("/") ? relative.substring(1) : relative);
    }

    /** The base URL as the app addressed it, ending in '/'. */
    public String base() {
        return hostBase;
    }
}
