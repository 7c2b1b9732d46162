// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The community: sections, posts with pictures and their comments, the community's h5 pages
 * (index, section, post, personal pages), collected posts (the "notes" of my collections), the
 * community tab's sign-in status, and the shop's photo evaluation of an order's lesson. Data
 * from the top-level keys community_types, community_posts and community_collects.
 */
final class CommunityHandler {

    static final class Type {
        String id;
        String title;
    }

    static final class Comment {
        String uid;
        String title;
        String photo = "";
        int days_ago;
        long time;
    }

    static final class Post {
        int id;
        String uid;
        String tid;
        String title;
        String content = "";
        /** Uploaded picture ids, comma separated. */
        String photo = "";
        int click;
        int days_ago;
        long time;
        List<Comment> comments = new ArrayList<>();
    }

    static final class Collect {
        String uid;
        int post_id;
    }

    private static final class Root {
        List<Type> community_types = new ArrayList<>();
        List<Post> community_posts = new ArrayList<>();
        List<Collect> community_collects = new ArrayList<>();
    }

    private static final Map<Store, Root> BY_STORE = new WeakHashMap<>();

    /** "order/lid" -> the picture ids of that evaluation. */
    private final Map<String, String> evaluationPhotos = new LinkedHashMap<>();
    private final ShopHandler shop;

    CommunityHandler(ShopHandler shop) {
        this.shop = shop;
    }

    private static synchronized Root data(Store store) {
        Root d = BY_STORE.get(store);
        if (d == null) {
            try (InputStream in = CommunityHandler.class.getClassLoader().getResourceAsStream(Store.DATA_RESOURCE)) {
                if (in == null) throw new IllegalStateException("missing " + Store.DATA_RESOURCE);
                d = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Root.class);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            for (Post p : d.community_posts) {
                p.time = store.secondsDaysAgo(p.days_ago);
                for (Comment c : p.comments) c.time = store.secondsDaysAgo(c.days_ago);
            }
            BY_STORE.put(store, d);
        }
        return d;
    }

    /** v2/appcommunity/types: the sections a post can go in. */
    Object types(Call call) {
        List<Object> out = new ArrayList<>();
        for (Type t : data(call.store).community_types) out.add(Obj.of("id", t.id, "title", t.title));
        return out;
    }

    /** v2/appcommunity/publish {userid, tid, title, content, photo}: a new post, listed first from now on. */
    Object publish(Call call) {
        Model.User u = call.user();
        Root d = data(call.store);
        String tid = call.need("tid");
        if (type(d, tid) == null) throw ApiError.notFound("版块不存在");
        Post p = new Post();
        p.title = call.need("title").trim();
        p.content = call.need("content").trim();
        if (p.title.isEmpty() || p.content.isEmpty()) throw ApiError.badParam("标题和内容不能为空");
        p.photo = ownPictures(call, u, call.str("photo", ""));
        p.id = call.store.newId();
        p.uid = u.id;
        p.tid = tid;
        p.time = call.store.nowSeconds();
        d.community_posts.add(0, p);
        return new Call.Message(Obj.of("id", p.id), "发表成功");
    }

    /** v2/appcommunity/evaluate {id, userid, title, photo}: a comment on a post. */
    Object comment(Call call) {
        Model.User u = call.user();
        Post p = post(data(call.store), call.need("id"));
        if (p == null) throw ApiError.notFound("帖子不存在");
        Comment c = new Comment();
        c.uid = u.id;
        c.title = call.need("title").trim();
        if (c.title.isEmpty()) throw ApiError.badParam("评论内容不能为空");
        c.photo = ownPictures(call, u, call.str("photo", ""));
        c.time = call.store.nowSeconds();
        p.comments.add(c);
        return new Call.Message(null, "评论成功");
    }

    /** v2/appaccount/signstatus: returnCode 200 while today's sign-in is still to do. */
    Object signStatus(Call call) {
        Model.User u = call.user();
        long today = Instant.ofEpochMilli(call.store.nowMillis()).atZone(Store.ZONE).toLocalDate().toEpochDay();
        List<Long> days = MeExtraData.of(call.store).signDays.get(u.id);
        if (days != null && days.contains(today)) throw ApiError.fail("今天已经签到过了");
        return new Call.Message(null, "今天还未签到");
    }

    /** appmeborder/product_info {order, lid}: the order's lesson to evaluate. */
    Object productInfo(Call call) {
        Model.User u = call.user();
        ShopHandler.Order o = shop.order(call, u, call.need("order"));
        String lid = call.need("lid");
        if (!o.lids.contains(lid)) throw ApiError.notFound("订单中没有该课程");
        Model.Lesson l = call.store.lesson(lid);
        if (l == null) throw ApiError.notFound("课程不存在");
        return Obj.of("lesson_photo", call.url(l.photo), "lesson_title", l.title, "lesson_price", String.format("%.2f", l.price));
    }

    /**
     * appmeborder/evaluate {order, lid, pingjia, pingfen, photo}: a paid order's lesson is
     * evaluated once, with its score, text and pictures; the order's evaluation as evaluate_lesson
     * stores it.
     */
    Object evaluate(Call call) {
        Model.User u = call.user();
        ShopHandler.Order o = shop.order(call, u, call.need("order"));
        String lid = call.need("lid");
        if (o.order_zt != ShopHandler.TO_EVALUATE && o.order_zt != ShopHandler.EVALUATED) throw ApiError.fail("订单未支付，不能评价");
        if (!o.lids.contains(lid)) throw ApiError.notFound("订单中没有该课程");
        if (o.evaluations.containsKey(lid)) throw ApiError.fail("该课程已评价");
        String text = call.need("pingjia").trim();
        if (text.isEmpty()) throw ApiError.badParam("评价内容不能为空");
        ShopHandler.Evaluation e = new ShopHandler.Evaluation();
        e.value = Math.max(0, Math.min(5, call.intParam("pingfen", 0)));
        e.evaluation = text;
        o.evaluations.put(lid, e);
        evaluationPhotos.put(o.order_id + "/" + lid, ownPictures(call, u, call.str("photo", "")));
        if (o.evaluations.keySet().containsAll(o.lids)) o.order_zt = ShopHandler.EVALUATED;
        return new Call.Message(null, "评价成功");
    }

    /** v2/appwstucollect/get_list with type_id 4: my collected posts, as cards of the notes list. */
    static Object collectedPosts(Call call, Model.User u) {
        Root d = data(call.store);
        List<Post> mine = new ArrayList<>();
        for (Collect c : d.community_collects) {
            Post p = post(d, String.valueOf(c.post_id));
            if (c.uid.equals(u.id) && p != null) mine.add(p);
        }
        List<Object> out = new ArrayList<>();
        for (Post p : Obj.page(mine, call.page(), call.limit(12))) {
            String[] pics = pictureUrls(call.store, p.photo);
            out.add(Obj.of("id", String.valueOf(p.id), "info", Obj.of("id", String.valueOf(p.id), "title", p.title,
                    "photo", pics.length == 0 ? "" : call.url(pics[0]), "aname", name(call.store, p.uid),
                    "click", String.valueOf(p.click), "pinglun", String.valueOf(p.comments.size()))));
        }
        return out;
    }

    /** v2/appaccount/collectsub with type_id 4: collects the post lid, or drops it when collected. */
    static Object toggleCollectedPost(Call call, Model.User u) {
        Root d = data(call.store);
        String id = call.need("lid");
        if (post(d, id) == null) throw ApiError.notFound("帖子不存在");
        for (Collect c : d.community_collects) {
            if (c.uid.equals(u.id) && String.valueOf(c.post_id).equals(id)) {
                d.community_collects.remove(c);
                return new Call.Message(Obj.of("status", 0), "已取消收藏");
            }
        }
        Collect c = new Collect();
        c.uid = u.id;
        c.post_id = Integer.parseInt(id);
        d.community_collects.add(c);
        return new Call.Message(Obj.of("status", 1), "收藏成功");
    }

    static String pageTitle(String path) {
        switch (path) {
            case "h5/community/index.html": return "社区";
            case "h5/community/community_module.html": return "版块";
            case "h5/community/community_info.html": return "帖子详情";
            default: return "个人主页";
        }
    }

    /** The community's h5 pages; links are the addresses the app's web clients look for. */
    static String page(Store store, String path, Map<String, String> query) {
        Root d = data(store);
        StringBuilder html = new StringBuilder();
        switch (path) {
            case "h5/community/index.html":
                for (Type t : d.community_types) {
                    html.append("<a href=\"community_module.html?id=").append(t.id).append("\">").append(esc(t.title)).append("</a> ");
                }
                list(store, html, d, null, null);
                break;
            case "h5/community/community_module.html":
                list(store, html, d, query.get("id"), null);
                break;
            case "h5/community/community_info.html": {
                Post p = post(d, query.get("id"));
                if (p == null) return "<p>帖子不存在</p>";
                p.click++;
                html.append("<h4 id=\"title\">").append(esc(p.title)).append("</h4><p><a href=\"../personal/homepage_other.html?id=")
                        .append(p.uid).append("\">").append(esc(name(store, p.uid))).append("</a></p><p id=\"content\">")
                        .append(esc(p.content)).append("</p>");
                pictures(store, html, p.photo);
                html.append("<p>评论 ").append(p.comments.size()).append("</p><ul>");
                for (Comment c : p.comments) {
                    html.append("<li>").append(esc(name(store, c.uid))).append(": ").append(esc(c.title));
                    pictures(store, html, c.photo);
                    html.append("</li>");
                }
                html.append("</ul><a href=\"community_info.html?id=").append(p.id).append("&pinlun=location.reload()\">评论</a>");
                break;
            }
            case "h5/personal/homepage.html":
            case "h5/personal/homepage_other.html": {
                String uid = path.endsWith("other.html") ? query.getOrDefault("sid", query.get("id")) : query.get("userid");
                Model.User owner = uid == null ? null : store.user(uid);
                if (owner == null) return "<p>用户不存在</p>";
                html.append("<p id=\"owner\">").append(esc(name(store, owner.id))).append("</p>");
                list(store, html, d, null, owner.id);
                break;
            }
            default:
                return "";
        }
        return html.toString();
    }

    private static void list(Store store, StringBuilder html, Root d, String tid, String uid) {
        html.append("<ul>");
        for (Post p : d.community_posts) {
            if (tid != null && !tid.equals(p.tid) || uid != null && !uid.equals(p.uid)) continue;
            html.append("<li><a href=\"").append(uid == null ? "" : "../community/").append("community_info.html?id=").append(p.id)
                    .append("\">").append(esc(p.title)).append("</a> ").append(esc(name(store, p.uid))).append(" 评论")
                    .append(p.comments.size()).append("</li>");
        }
        html.append("</ul>");
    }

    private static void pictures(Store store, StringBuilder html, String ids) {
        for (String path : pictureUrls(store, ids)) html.append("<img src=\"../../").append(path).append("\" width=\"100\">");
    }

    private static String[] pictureUrls(Store store, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (Model.Image img : store.data.images) if (img.id.equals(id.trim())) out.add(img.path);
        }
        return out.toArray(new String[0]);
    }

    /** Keeps only the ids of pictures this user uploaded. */
    private static String ownPictures(Call call, Model.User u, String ids) {
        StringBuilder out = new StringBuilder();
        for (String id : ids.split(",")) {
            for (Model.Image img : call.store.data.images) {
                if (img.id.equals(id.trim()) && img.uid.equals(u.id)) out.append(out.length() == 0 ? "" : ",").append(img.id);
            }
        }
        return out.toString();
    }

    private static String name(Store store, String uid) {
        Model.User u = store.user(uid);
        return u == null ? "" : u.nickname.isEmpty() ? u.uname : u.nickname;
    }

    private static Type type(Root d, String id) {
        for (Type t : d.community_types) if (t.id.equals(id)) return t;
        return null;
    }

    private static Post post(Root d, String id) {
        for (Post p : d.community_posts) if (String.valueOf(p.id).equals(id)) return p;
        return null;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
