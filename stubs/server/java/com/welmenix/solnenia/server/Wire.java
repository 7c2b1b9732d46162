// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's wire format, in one place: decoding query strings, url-encoded forms (UTF-8) and
 * multipart bodies, and writing the JSON envelope
 * {"returnCode":200,"msg":"...","data":...,"secure":false}.
 */
public final class Wire {

    /** Like the app's Gson: no HTML escaping. Null fields inside data are left out. */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Wire() {
    }

    /** Reads the request into a {@link Call}; path is relative to the root, without '/'. */
    static Call read(HttpExchange ex, String path, Store store) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (h.getKey() != null && !h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Call.Upload> files = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), params);

        byte[] body = readAll(ex.getRequestBody());
        String type = headers.getOrDefault("content-type", "");
        if (body.length > 0) {
            if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                decodeMultipart(body, type, params, files);
            } else if (type.toLowerCase(Locale.ROOT).startsWith("application/json")) {
                decodeJsonBody(new String(body, StandardCharsets.UTF_8), params);
            } else {
                decodeForm(new String(body, StandardCharsets.UTF_8), params);
            }
        }
        String host = headers.getOrDefault("host", "127.0.0.1");
        return new Call(ex.getRequestMethod().toUpperCase(Locale.ROOT), path, headers, params, files,
                store, "http://" + host + "/");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** a=1&b=%E4%B8%AD → {a:1, b:中}; later keys overwrite earlier ones. */
    static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A JSON object body (the app has a JSON converter, unused today): top-level fields as text. */
    private static void decodeJsonBody(String json, Map<String, String> into) {
        try {
            com.google.gson.JsonObject o = GSON.fromJson(json, com.google.gson.JsonObject.class);
            if (o == null) return;
            for (Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
                com.google.gson.JsonElement v = e.getValue();
                into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException ignored) {
            // not JSON after all: no parameters
        }
    }

    /**
     * multipart/form-data: text parts become parameters, parts with a filename become uploads.
     * The app writes the file name into the part name (name="photo1";filename="x.jpg"), which
     * parses like an ordinary file part.
     */
    static void decodeMultipart(byte[] body, String contentType, Map<String, String> params,
                                Map<String, Call.Upload> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                pos = next;
                continue;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, end);
            String name = null;
            String fileName = null;
            String partType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line);
                    if (n.find()) name = n.group(1);
                    Matcher f = FILENAME.matcher(line);
                    if (f.find()) fileName = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Call.Upload(name, fileName, partType, content));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') return i + 2;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The envelope as JSON text. data null is written as "data":null. */
    public static String envelope(int code, String msg, Object data) {
        StringWriter sw = new StringWriter();
        try (JsonWriter w = new JsonWriter(sw)) {
            w.setHtmlSafe(false);
            w.beginObject();
            w.name("returnCode").value(code);
            w.name("msg").value(msg == null ? "" : msg);
            w.name("data");
            if (data == null) {
                w.setSerializeNulls(true);
                w.nullValue();
                w.setSerializeNulls(false);
            } else {
                GSON.toJson(data, data.getClass(), w);
            }
            w.name("secure").value(false);
            w.endObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return sw.toString();
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } else {
            ex.close();
        }
    }

    static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void sendText(HttpExchange ex, int status, String contentType, String text) throws IOException {
        send(ex, status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }
}
