// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * What the app loads outside the API: the h5 pages its WebViews open (user agreement, privacy
 * policy, lesson introduction, ...) and the files under upload/ (uploaded pictures are served
 * back; seeded covers, avatars and e-books are drawn on the fly: a plain coloured image or a
 * one-page PDF).
 */
final class StaticFiles {

    private StaticFiles() {
    }

    /** Serves path when it is a page or file; false when unknown. */
    static boolean serve(HttpExchange ex, String path, Store store) throws IOException {
        if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
            return false;
        }
        if (path.startsWith("upload/")) {
            byte[] uploaded = store.upload(path);
            if (uploaded != null) {
                Wire.send(ex, 200, contentType(path), uploaded);
                return true;
            }
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.endsWith(".pdf")) {
                Wire.send(ex, 200, "application/pdf", pdf(titleFor(store, path)));
                return true;
            }
            if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
                Wire.send(ex, 200, "image/png", picture(path));
                return true;
            }
            return false;
        }
        if (path.startsWith("h5/") && path.endsWith(".html")) {
            Map<String, String> query = new LinkedHashMap<>();
            Wire.decodeForm(ex.getRequestURI().getRawQuery(), query);
            Wire.sendText(ex, 200, "text/html;charset=utf-8", page(store, path, query));
            return true;
        }
        if (path.isEmpty() || "favicon.ico".equals(path)) {
            Wire.sendText(ex, 200, "text/plain;charset=utf-8", "backend stand-in for the study app (not the real backend)");
            return true;
        }
        return false;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /**
     * A 16:9 PNG in a colour derived from the path (so each cover looks different), with a darker
     * band at the bottom. Written by hand (no AWT): rows of RGB pixels, zlib-compressed.
     */
    private static byte[] picture(String path) throws IOException {
        int w = 320;
        int h = 180;
        int hash = path.hashCode();
        int r = 120 + ((hash >>> 16) & 0x7f);
        int g = 120 + ((hash >>> 8) & 0x7f);
        int b = 120 + (hash & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0); // filter type: none
            boolean band = y >= h - 30;
            for (int x = 0; x < w; x++) {
                raw.write(band ? r * 3 / 4 : r);
                raw.write(band ? g * 3 / 4 : g);
                raw.write(band ? b * 3 / 4 : b);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The title of the e-book stored under this path, for its PDF. */
    private static String titleFor(Store store, String path) {
        for (Model.Lesson l : store.data.lessons) {
            for (Model.Ebook e : l.ebooks) if (path.equals(e.file)) return l.title + " - " + e.title;
        }
        return "Document";
    }

    /** A valid one-page PDF showing an ASCII caption (Helvetica cannot draw Chinese). */
    private static byte[] pdf(String title) {
        String caption = title.replaceAll("[^\\x20-\\x7e]", "").replace("(", "").replace(")", "").replace("\\", "").trim();
        if (caption.isEmpty()) caption = "Course material";
        String stream = "BT /F1 18 Tf 60 760 Td (" + caption + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The h5 pages: agreement, policy, lesson introduction, lesson categories (each school's: the page is asked for with no school); other pages show their name. */
    private static String page(Store store, String path, Map<String, String> query) {
        String title;
        String body;
        switch (path) {
            case "h5/agreement.html":
                title = "用户协议";
                body = "<p>欢迎使用本学习平台。注册或登录即表示您同意遵守本协议。</p>"
                        + "<p>一、您应妥善保管账号和密码，因您保管不善造成的损失由您自行承担。</p>"
                        + "<p>二、平台提供的课程、讲义和试题仅供您本人学习使用，不得转售或公开传播。</p>"
                        + "<p>三、已购买课程的有效期以课程页面展示为准，到期后将无法继续观看。</p>";
                break;
            case "h5/policy.html":
                title = "隐私政策";
                body = "<p>我们仅在提供学习服务所必需的范围内收集您的信息，包括手机号、昵称、头像和学习记录。</p>"
                        + "<p>您可以在“设置-注销账号”中注销账号，注销后我们将删除您的个人信息。</p>";
                break;
            case "h5/lesson/info.html": {
                Model.Lesson l = store.lesson(query.getOrDefault("id", query.get("lid")));
                title = l == null ? "课程介绍" : l.title;
                body = l == null ? "<p>课程不存在或已下架</p>"
                        : "<p>" + escape(l.content.isEmpty() ? l.guige : l.content) + "</p><p>授课老师："
                        + escape(Views.teacherNames(store, l)) + "</p>";
                break;
            }
            case "h5/community/index.html":
            case "h5/community/community_module.html":
            case "h5/community/community_info.html":
            case "h5/personal/homepage.html":
            case "h5/personal/homepage_other.html":
                title = CommunityHandler.pageTitle(path);
                body = CommunityHandler.page(store, path, query);
                break;
            case "h5/category/list.html":
                title = "课程分类";
                body = "";
                for (Model.School s : store.data.schools) {
                    if (!store.children("0", s.id).isEmpty()) {
                        body += "<h4>" + escape(s.title) + "</h4>" + categories(store, "0", s.id);
                    }
                }
                break;
            case "h5/integral/index.html":
                title = "我的积分";
                body = SignInHandler.pointsPage(store, query);
                break;
            default:
                title = store.data.settings.app_h5_title;
                body = "<p>" + escape(URLDecoder.decode(path, StandardCharsets.UTF_8)) + "</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3>" + body + "</body></html>";
    }

    /**
     * A school's categories below fid, as the links the category pickers take: list.html?id=&fid=&title=
     * (the app passes id as the lesson list's ctype, fid as its tid, title as the list's title).
     */
    private static String categories(Store store, String fid, String sid) {
        StringBuilder html = new StringBuilder("<ul>");
        for (Model.Category c : store.children(fid, sid)) {
            html.append("<li><a href=\"list.html?id=").append(c.id).append("&fid=").append(c.fid).append("&title=")
                    .append(URLEncoder.encode(c.title, StandardCharsets.UTF_8)).append("\">").append(escape(c.title)).append("</a>")
                    .append(categories(store, c.id, sid)).append("</li>");
        }
        return html.append("</ul>").toString();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
