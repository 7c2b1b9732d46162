// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop: cart, orders (lessons and lesson packages), coupons, integral (jifen) and the pay
 * step. Its data are the shop_* and lessonpkg* keys of the data file, copied per server.
 * Totals are worked out here from the lessons' prices, the coupon and the integral (trans_rate
 * points make one yuan). Paying never succeeds: the signed pay data only feed the Alipay/WeChat
 * stand-ins, which answer failed. Only an order with nothing left to pay is settled at the pay
 * step, as the app's pay popup expects (status 1 / "购买成功").
 */
final class ShopHandler {

    /** Order states (order_zt) as the app's order list shows them. */
    static final int UNPAID = 1, CANCELLED = 2, TO_EVALUATE = 3, EVALUATED = 4;
    static final float TRANS_RATE = 100f;

    static final class CartRow {
        String id;
        String uid;
        String lid;
    }

    static final class Evaluation {
        float value;
        String evaluation;
    }

    static final class Order {
        String order_id;
        String uid;
        List<String> lids = new ArrayList<>();
        /** Set for a lesson-package order. */
        int package_id;
        float price;
        long jifen;
        String coupon_code = "";
        float coupon_cut;
        float need_price;
        int order_zt = UNPAID;
        int days_ago;
        long timeline;
        boolean deleted;
        int paid_days_ago = -1;
        Map<String, Evaluation> evaluations = new LinkedHashMap<>();
    }

    static final class Coupon {
        String coupon_code;
        String uid;
        int type_id;
        String title;
        float value;
        float condition;
        float reduction;
        float discount;
        int begin_days_ago;
        int end_in_days;
        boolean used;
        int used_days_ago;
    }

    static final class CouponCode {
        String code;
        int type_id;
        String title;
        float value;
        float condition;
        float reduction;
        float discount;
        int end_in_days;
    }

    static final class PkgType {
        int id;
        int fid;
        String title;
    }

    static final class Pkg {
        int id;
        int type_id;
        String title;
        String photo = "";
        float price;
        float market_price;
        /** 0 = kept for good once bought, 1 = valid limits_to_day days. */
        int limits;
        int limits_to_day;
        int buy_count;
        int recommend;
        boolean on_sale = true;
        List<String> lessons = new ArrayList<>();
    }

    static final class Data {
        Map<String, Long> shop_jifen = new HashMap<>();
        List<CartRow> shop_carts = new ArrayList<>();
        List<Order> shop_orders = new ArrayList<>();
        List<Coupon> shop_coupons = new ArrayList<>();
        List<CouponCode> shop_coupon_codes = new ArrayList<>();
        List<PkgType> lessonpkg_types = new ArrayList<>();
        List<Pkg> lessonpkgs = new ArrayList<>();
    }

    private Data data;
    private int nextId = 1;

    /** The shop keys of the data file, read once per server (this handler lives as long as it). */
    private Data data(Store store) {
        if (data == null) {
            try (InputStream in = Store.class.getClassLoader().getResourceAsStream(Store.DATA_RESOURCE)) {
                data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the shop data", e);
            }
            for (Order o : data.shop_orders) {
                o.timeline = store.secondsDaysAgo(o.days_ago) + 9 * 3600L;
            }
        }
        return data;
    }

    private String newId(String prefix, Store store) {
        return prefix + store.today.toLocalDate().toString().replace("-", "") + (1000 + nextId++);
    }

    // ---- cart ----

    /** apporder/in_cart {lid}: puts a lesson in my cart (once; not one I own). */
    Object inCart(Call call) {
        Model.User u = call.user();
        Model.Lesson l = lesson(call, call.need("lid"));
        if (call.store.owns(u.id, l)) throw ApiError.fail("您已购买该课程");
        Data d = data(call.store);
        for (CartRow r : d.shop_carts) {
            if (r.uid.equals(u.id) && r.lid.equals(l.id)) throw ApiError.fail("该课程已在购物车中");
        }
        CartRow r = new CartRow();
        r.id = String.valueOf(call.store.newId());
        r.uid = u.id;
        r.lid = l.id;
        d.shop_carts.add(r);
        return new Call.Message(null, "已加入购物车");
    }

    /** apporder/query_cart {page, limit} -> my cart rows, newest first (ShopCartData). */
    Object queryCart(Call call) {
        Model.User u = call.user();
        List<Object> all = new ArrayList<>();
        List<CartRow> rows = data(call.store).shop_carts;
        for (int i = rows.size() - 1; i >= 0; i--) {
            CartRow r = rows.get(i);
            if (!r.uid.equals(u.id)) continue;
            Model.Lesson l = call.store.lesson(r.lid);
            if (l == null) continue;
            all.add(Obj.of("id", r.id, "lid", l.id, "title", l.title, "photo", call.url(l.photo),
                    "teacher", Views.teacherNames(call.store, l), "price", l.price));
        }
        return Obj.page(all, call.page(), call.limit(12));
    }

    /** apporder/del_cart {cart_id: "a,b"}: removes those rows of my cart. */
    Object delCart(Call call) {
        Model.User u = call.user();
        List<String> ids = ids(call.need("cart_id"));
        int removed = 0;
        List<CartRow> rows = data(call.store).shop_carts;
        for (int i = rows.size() - 1; i >= 0; i--) {
            CartRow r = rows.get(i);
            if (r.uid.equals(u.id) && ids.contains(r.id)) {
                rows.remove(i);
                removed++;
            }
        }
        if (removed == 0) throw ApiError.notFound("购物车中没有该课程");
        return new Call.Message(null, "删除成功");
    }

    // ---- confirm and submit an order ----

    /** apporder/buy_now {lid: "a,b"} -> the lessons to confirm, my integral and its rate (BuyNowData). */
    Object buyNow(Call call) {
        Model.User u = call.user();
        List<Model.Lesson> lessons = lessons(call, call.str("lid", ""));
        List<Object> detail = new ArrayList<>();
        for (Model.Lesson l : lessons) detail.add(lessonBrief(call, l));
        return Obj.of("uid", u.id, "lesson_detail", detail, "trans_rate", TRANS_RATE, "jifen", jifen(call, u.id));
    }

    /**
     * apporder/sub_order {lid, jifen, coupon_code, from} -> a new unpaid order (SubOrderData):
     * the lessons' total, less the coupon's cut, less the integral's cash value, never below 0.
     * The coupon is used and the integral taken at once; cancelling gives both back. The ordered
     * lessons leave my cart.
     */
    Object subOrder(Call call) {
        Model.User u = call.user();
        Data d = data(call.store);
        List<Model.Lesson> lessons = lessons(call, call.str("lid", ""));
        float total = 0;
        for (Model.Lesson l : lessons) total += l.price;
        String code = call.str("coupon_code", "");
        Coupon coupon = null;
        float cut = 0;
        if (!code.isEmpty()) {
            coupon = myCoupon(call, u.id, code);
            if (coupon == null || coupon.used) throw ApiError.fail("优惠券不可用");
            if (expired(coupon)) throw ApiError.fail("优惠券已过期");
            String why = cantUse(coupon, total);
            if (why != null) throw ApiError.fail(why);
            cut = cut(coupon, total);
        }
        long points = call.longParam("jifen", 0);
        if (points < 0) throw ApiError.badParam("积分错误");
        if (points > jifen(call, u.id)) throw ApiError.fail("积分不足");
        float afterCoupon = Math.max(0, total - cut);
        if (points / TRANS_RATE > afterCoupon + 0.001f) throw ApiError.fail("抵扣金额大于实际金额");
        Order o = newOrder(call, u, lessons, 0, total);
        o.coupon_code = code;
        o.coupon_cut = cut;
        o.jifen = points;
        o.need_price = round(Math.max(0, afterCoupon - points / TRANS_RATE));
        if (coupon != null) {
            coupon.used = true;
            coupon.used_days_ago = 0;
        }
        d.shop_jifen.put(u.id, jifen(call, u.id) - points);
        for (int i = d.shop_carts.size() - 1; i >= 0; i--) {
            CartRow r = d.shop_carts.get(i);
            if (r.uid.equals(u.id) && o.lids.contains(r.lid)) d.shop_carts.remove(i);
        }
        return Obj.of("lid", String.join(",", o.lids), "order_id", o.order_id, "should_pay", o.need_price);
    }

    private Order newOrder(Call call, Model.User u, List<Model.Lesson> lessons, int packageId, float price) {
        Order o = new Order();
        o.order_id = newId("SN", call.store);
        o.uid = u.id;
        for (Model.Lesson l : lessons) o.lids.add(l.id);
        o.package_id = packageId;
        o.price = round(price);
        o.need_price = o.price;
        o.timeline = call.store.nowSeconds();
        data(call.store).shop_orders.add(o);
        return o;
    }

    // ---- pay ----

    /**
     * apporder/rsaSign {id, type: 1 Alipay, 2 WeChat} -> the signed pay data of my unpaid order
     * (RsaSignData). An order with nothing to pay is settled here and answers status 1.
     */
    Object rsaSign(Call call) {
        Model.User u = call.user();
        Order o = unpaid(call, u, call.need("id"));
        if (o.need_price <= 0) {
            settle(call, o);
            return Obj.of("status", 1, "alipay", "", "wxpay", null);
        }
        int type = call.intParam("type", 1);
        if (type == 2) return Obj.of("status", 0, "alipay", "", "wxpay", wxSign(call, o));
        return Obj.of("status", 0, "alipay", aliSign(o), "wxpay", null);
    }

    /** apporder/pay {id, type: "1" Alipay, "2" WeChat} -> the older pay dialog's data: "购买成功", an Alipay string or WeChat parameters. */
    Object pay(Call call) {
        Model.User u = call.user();
        Order o = unpaid(call, u, call.need("id"));
        if (o.need_price <= 0) {
            settle(call, o);
            return "购买成功";
        }
        if ("2".equals(call.str("type", ""))) return wxSign(call, o);
        if (!"1".equals(call.str("type", ""))) throw ApiError.badParam("请选择支付方式");
        return aliSign(o);
    }

    private Order unpaid(Call call, Model.User u, String id) {
        Order o = order(call, u, id);
        if (o.order_zt != UNPAID) throw ApiError.fail("订单状态错误，无法支付");
        return o;
    }

    /** Signed data in the form the Alipay SDK takes; the stand-in SDK pays nothing with it. */
    private static String aliSign(Order o) {
        return "app_id=standin&biz_content={\"out_trade_no\":\"" + o.order_id + "\",\"total_amount\":\""
                + Views.price(o.need_price) + "\"}&charset=utf-8&method=alipay.trade.app.pay&sign=standin";
    }

    private static Obj wxSign(Call call, Order o) {
        return Obj.of("partnerid", "standin", "prepayid", "wx" + o.order_id, "noncestr", o.order_id,
                "timestamp", call.store.nowSeconds(), "sign", "standin");
    }

    /** A settled order: to evaluate, and its lessons bought. */
    private static void settle(Call call, Order o) {
        o.order_zt = TO_EVALUATE;
        o.paid_days_ago = 0;
        for (String lid : o.lids) {
            Model.Purchase p = new Model.Purchase();
            p.uid = o.uid;
            p.lid = lid;
            p.days_ago = 0;
            call.store.data.purchases.add(p);
        }
    }

    // ---- my orders ----

    /** appmeborder/list_getorder {page, type_id: 0 all, else order_zt, limit} -> my orders, newest first. */
    Object listOrders(Call call) {
        Model.User u = call.user();
        int type = call.intParam("type_id", 0);
        List<Order> mine = new ArrayList<>();
        for (Order o : data(call.store).shop_orders) {
            if (o.uid.equals(u.id) && !o.deleted && (type == 0 || o.order_zt == type)) mine.add(o);
        }
        mine.sort(Comparator.comparingLong((Order o) -> o.timeline).reversed());
        List<Object> out = new ArrayList<>();
        for (Order o : Obj.page(mine, call.page(), call.limit(12))) {
            List<Object> detail = new ArrayList<>();
            for (String lid : o.lids) {
                Model.Lesson l = call.store.lesson(lid);
                if (l != null) detail.add(lessonBrief(call, l));
            }
            out.add(Obj.of("id", o.order_id, "timeline", o.timeline, "z_price", o.price,
                    "pro_sum", o.lids.size(), "order_zt", o.order_zt, "lesson_detail", detail));
        }
        return out;
    }

    /** appmeborder/order_detail {order} -> one of my orders with its prices, coupon and lessons. */
    Object orderDetail(Call call) {
        Model.User u = call.user();
        Order o = order(call, u, call.need("order"));
        List<Object> detail = new ArrayList<>();
        for (String lid : o.lids) {
            Model.Lesson l = call.store.lesson(lid);
            if (l == null) continue;
            detail.add(lessonBrief(call, l).with("is_evaluation", o.evaluations.containsKey(lid) ? 1 : 0));
        }
        Coupon c = o.coupon_code.isEmpty() ? null : myCoupon(call, u.id, o.coupon_code);
        return Obj.of("order_id", o.order_id, "price", o.price, "need_price", o.need_price, "jifen", o.jifen,
                "timeline", o.timeline, "order_zt", o.order_zt, "coupon_id", c == null ? 0 : 1,
                "coupon", c == null ? null : couponView(call, c), "lesson_detail", detail);
    }

    /** appmeborder/order_cancel {order}: an unpaid order is cancelled; its coupon and integral come back. */
    Object cancelOrder(Call call) {
        Model.User u = call.user();
        Order o = order(call, u, call.need("order"));
        if (o.order_zt != UNPAID) throw ApiError.fail("只能取消待付款的订单");
        o.order_zt = CANCELLED;
        if (!o.coupon_code.isEmpty()) {
            Coupon c = myCoupon(call, u.id, o.coupon_code);
            if (c != null) c.used = false;
        }
        data(call.store).shop_jifen.put(u.id, jifen(call, u.id) + o.jifen);
        return new Call.Message(null, "订单已取消");
    }

    /** appmeborder/order_del {order}: a cancelled order leaves my list. */
    Object deleteOrder(Call call) {
        Model.User u = call.user();
        Order o = order(call, u, call.need("order"));
        if (o.order_zt != CANCELLED) throw ApiError.fail("只能删除已取消的订单");
        o.deleted = true;
        return new Call.Message(null, "订单已删除");
    }

    /**
     * appmeborder/evaluate_lesson {order, lid, value, evaluation} -> {evaluate_status: 1}: a paid
     * order's lesson is evaluated once; with every lesson evaluated the order is "evaluated".
     */
    Object evaluateLesson(Call call) {
        Model.User u = call.user();
        Order o = order(call, u, call.need("order"));
        String lid = call.need("lid");
        if (o.order_zt != TO_EVALUATE && o.order_zt != EVALUATED) throw ApiError.fail("订单未支付，不能评价");
        if (!o.lids.contains(lid)) throw ApiError.notFound("订单中没有该课程");
        if (o.evaluations.containsKey(lid)) throw ApiError.fail("该课程已评价");
        String text = call.need("evaluation");
        float value = Math.max(0, Math.min(5, (float) parse(call.str("value", "0"))));
        Evaluation e = new Evaluation();
        e.value = value;
        e.evaluation = text;
        o.evaluations.put(lid, e);
        if (o.evaluations.keySet().containsAll(o.lids)) o.order_zt = EVALUATED;
        return new Call.Message(Obj.of("evaluate_status", 1), "评价成功");
    }

    /** appmeborder/order_one_lesson_evaluation {order, lid} -> my evaluation of that lesson. */
    Object lessonEvaluation(Call call) {
        Model.User u = call.user();
        Order o = order(call, u, call.need("order"));
        String lid = call.need("lid");
        Evaluation e = o.evaluations.get(lid);
        if (e == null) throw ApiError.notFound("该课程尚未评价");
        return Obj.of("value", e.value, "evaluation", e.evaluation, "lesson", lessonBrief(call, lesson(call, lid)));
    }

    // ---- coupons ----

    /** v2/coupon/my {timeout: 0 valid, 1 expired, absent any; used: 0 / 1 / absent any} -> {coupons}. */
    Object myCoupons(Call call) {
        Model.User u = call.user();
        int timeout = call.intParam("timeout", -1);
        int used = call.intParam("used", -1);
        List<Object> out = new ArrayList<>();
        for (Coupon c : data(call.store).shop_coupons) {
            if (!c.uid.equals(u.id)) continue;
            if (timeout != -1 && (timeout == 1) != expired(c)) continue;
            if (used != -1 && (used == 1) != c.used) continue;
            out.add(couponView(call, c).with("is_used", c.used ? 1 : 0)
                    .with("use_time", c.used ? call.store.secondsDaysAgo(c.used_days_ago) : 0)
                    .with("allowed_use_info", allowedInfo(c)));
        }
        return Obj.of("coupons", out);
    }

    /**
     * v2/coupon/available {slids} -> {coupons}: my unused, unexpired coupons for an order of those
     * lessons, each with can_use (the order meets its condition), the reason if not, and cut_price.
     */
    Object availableCoupons(Call call) {
        Model.User u = call.user();
        float total = 0;
        for (Model.Lesson l : lessons(call, call.str("slids", ""))) total += l.price;
        List<Object> out = new ArrayList<>();
        for (Coupon c : data(call.store).shop_coupons) {
            if (!c.uid.equals(u.id) || c.used || expired(c)) continue;
            String why = cantUse(c, total);
            out.add(couponView(call, c).with("can_use", why == null ? 1 : 0)
                    .with("cant_use_reason", why == null ? "" : why)
                    .with("allowed_use_info", allowedInfo(c))
                    .with("cut_price", why == null ? cut(c, total) : 0f));
        }
        return Obj.of("coupons", out);
    }

    /** v2/coupon/get_coupon_by_code {coupon_code}: a redeem code becomes one of my coupons (once per user). */
    Object redeem(Call call) {
        Model.User u = call.user();
        String code = call.str("coupon_code", "");
        if (code.isEmpty()) throw ApiError.badParam("请输入兑换码");
        Data d = data(call.store);
        CouponCode cc = null;
        for (CouponCode x : d.shop_coupon_codes) if (x.code.equalsIgnoreCase(code)) cc = x;
        if (cc == null) throw ApiError.fail("兑换码不存在");
        if (myCoupon(call, u.id, "R-" + cc.code) != null) throw ApiError.fail("您已兑换过该优惠券");
        Coupon c = new Coupon();
        c.coupon_code = "R-" + cc.code;
        c.uid = u.id;
        c.type_id = cc.type_id;
        c.title = cc.title;
        c.value = cc.value;
        c.condition = cc.condition;
        c.reduction = cc.reduction;
        c.discount = cc.discount;
        c.end_in_days = cc.end_in_days;
        d.shop_coupons.add(c);
        return new Call.Message(null, "兑换成功");
    }

    private static boolean expired(Coupon c) {
        return c.end_in_days < 0;
    }

    /** Why an order of this total cannot use the coupon, or null. */
    private static String cantUse(Coupon c, float total) {
        if (c.type_id == 3 && total < c.condition) return "订单金额未满" + Views.price(c.condition) + "元";
        if (total <= 0) return "订单无需支付";
        return null;
    }

    /** What the coupon takes off an order of this total: 1 cash, 2 discount (8 = 20% off), 3 reduction once over the condition. */
    static float cut(Coupon c, float total) {
        float cut;
        if (c.type_id == 1) cut = c.value;
        else if (c.type_id == 2) cut = total * (10 - c.discount) / 10f;
        else cut = c.reduction;
        return round(Math.min(total, Math.max(0, cut)));
    }

    private static String allowedInfo(Coupon c) {
        if (c.type_id == 3) return "满" + Views.price(c.condition) + "元可用";
        return "全部课程可用";
    }

    private Obj couponView(Call call, Coupon c) {
        return Obj.of("coupon_code", c.coupon_code, "type_id", c.type_id, "title", c.title, "value", c.value,
                "condition", c.condition, "reduction", c.reduction, "discount", c.discount,
                "begin_time", call.store.secondsDaysAgo(c.begin_days_ago),
                "end_time", call.store.secondsDaysAgo(-c.end_in_days) + 86399L);
    }

    private Coupon myCoupon(Call call, String uid, String code) {
        for (Coupon c : data(call.store).shop_coupons) {
            if (c.uid.equals(uid) && c.coupon_code.equals(code)) return c;
        }
        return null;
    }

    // ---- lesson packages ----

    /** v2/lessonpkg/types -> {types}. */
    Object pkgTypes(Call call) {
        call.user();
        List<Object> out = new ArrayList<>();
        for (PkgType t : data(call.store).lessonpkg_types) out.add(Obj.of("id", t.id, "fid", t.fid, "title", t.title));
        return Obj.of("types", out);
    }

    /** v2/lessonpkg/index {type_id: 0 all, page, app_recommend, pagesize} -> the packages on sale, paged. */
    Object pkgIndex(Call call) {
        Model.User u = call.user();
        int type = call.intParam("type_id", 0);
        boolean recommended = call.intParam("app_recommend", 0) == 1;
        List<Object> all = new ArrayList<>();
        for (Pkg p : data(call.store).lessonpkgs) {
            if (!p.on_sale || (type != 0 && p.type_id != type) || (recommended && p.recommend != 1)) continue;
            all.add(Obj.of("id", p.id, "photo", call.url(p.photo), "title", p.title, "price", p.price,
                    "market_price", p.market_price, "buy_count", p.buy_count, "lesson_count", p.lessons.size(),
                    "is_buy", paidOrder(call, u.id, p) != null ? 1 : 0));
        }
        int page = call.page();
        int size = call.limit(12);
        return Obj.of("counts", all.size(), "page", page, "pagesize", size, "packages", Obj.page(all, page, size));
    }

    /** v2/lessonpkg/exist {pkg_id} -> {is_existed}: 1 while the package is on sale. */
    Object pkgExist(Call call) {
        call.user();
        Pkg p = pkg(call, call.intParam("pkg_id", 0));
        return Obj.of("is_existed", p != null && p.on_sale ? 1 : 0);
    }

    /** v2/lessonpkg/info {pkg_id} -> the package with its lessons; bought ones tell the days left. */
    Object pkgInfo(Call call) {
        Model.User u = call.user();
        Pkg p = pkg(call, call.intParam("pkg_id", 0));
        if (p == null || !p.on_sale) throw ApiError.notFound("课程包已下架");
        Order bought = paidOrder(call, u.id, p);
        List<Object> lessons = new ArrayList<>();
        for (String lid : p.lessons) {
            Model.Lesson l = call.store.lesson(lid);
            if (l == null) continue;
            lessons.add(Obj.of("title", l.title, "video_title", "", "slid", l.id, "cid", l.cid,
                    "photo", call.url(l.photo), "price", l.price, "is_living", 0, "live_time", "",
                    "study_rate", 0, "teachers", Views.teacherBriefs(call, l)));
        }
        return Obj.of("id", p.id, "photo", call.url(p.photo), "title", p.title, "price", p.price,
                "market_price", p.market_price, "limits", p.limits, "limits_to_day", p.limits_to_day,
                "lesson_count", p.lessons.size(), "buy_count", p.buy_count, "count", p.lessons.size(),
                "day", bought == null ? 0 : Math.max(0, daysLeft(p, bought)), "lessons", lessons, "is_buy", bought == null ? 0 : 1);
    }

    /** v2/lessonpkg/make_order {pkg_id} -> a new unpaid order for the package (LessonpkgMakeOrderData). */
    Object pkgMakeOrder(Call call) {
        Model.User u = call.user();
        Pkg p = pkg(call, call.intParam("pkg_id", 0));
        if (p == null || !p.on_sale) throw ApiError.notFound("课程包已下架");
        if (paidOrder(call, u.id, p) != null) throw ApiError.fail("您已购买该课程包");
        List<Model.Lesson> lessons = new ArrayList<>();
        for (String lid : p.lessons) {
            Model.Lesson l = call.store.lesson(lid);
            if (l != null) lessons.add(l);
        }
        Order o = newOrder(call, u, lessons, p.id, p.price);
        return Obj.of("lid", String.join(",", o.lids), "order_id", o.order_id, "should_pay", o.need_price);
    }

    /** v2/lessonpkg/my {expired: 0 / 1} -> {orders}: my bought packages still valid, or run out. */
    Object myPkgs(Call call) {
        Model.User u = call.user();
        boolean wantExpired = call.intParam("expired", 0) == 1;
        List<Object> out = new ArrayList<>();
        for (Order o : data(call.store).shop_orders) {
            if (!o.uid.equals(u.id) || o.package_id == 0 || o.paid_days_ago < 0) continue;
            Pkg p = pkg(call, o.package_id);
            if (p == null) continue;
            int left = daysLeft(p, o);
            boolean isExpired = p.limits != 0 && left <= 0;
            if (isExpired != wantExpired) continue;
            out.add(Obj.of("package_id", p.id, "id", o.order_id, "photo", call.url(p.photo), "title", p.title,
                    "pay_time", call.store.secondsDaysAgo(o.paid_days_ago), "created_at", o.timeline,
                    "lesson_count", p.lessons.size(), "limits", p.limits, "day", Math.max(0, left)));
        }
        return Obj.of("orders", out);
    }

    /**
     * Days the bought package has left. One kept for good counts a term of 100 years: my packages
     * print the count and take 0 for run out, where its info screen says 永久有效.
     */
    private static int daysLeft(Pkg p, Order paid) {
        return (p.limits == 0 ? PERMANENT_DAYS : p.limits_to_day) - paid.paid_days_ago;
    }

    private static final int PERMANENT_DAYS = 36500;

    private Order paidOrder(Call call, String uid, Pkg p) {
        for (Order o : data(call.store).shop_orders) {
            if (o.uid.equals(uid) && o.package_id == p.id && o.paid_days_ago >= 0) return o;
        }
        return null;
    }

    private Pkg pkg(Call call, int id) {
        for (Pkg p : data(call.store).lessonpkgs) if (p.id == id) return p;
        return null;
    }

    // ---- helpers ----

    private long jifen(Call call, String uid) {
        Long v = data(call.store).shop_jifen.get(uid);
        return v == null ? 0 : v;
    }

    Order order(Call call, Model.User u, String id) {
        for (Order o : data(call.store).shop_orders) {
            if (o.order_id.equals(id) && o.uid.equals(u.id) && !o.deleted) return o;
        }
        throw ApiError.notFound("订单不存在");
    }

    private static Model.Lesson lesson(Call call, String id) {
        Model.Lesson l = call.store.lesson(id);
        if (l == null) throw ApiError.notFound("课程不存在");
        return l;
    }

    /** The lessons of a comma list; at least one, none twice, none I own already. */
    private List<Model.Lesson> lessons(Call call, String lids) {
        List<Model.Lesson> out = new ArrayList<>();
        Model.User u = call.user();
        for (String id : ids(lids)) {
            Model.Lesson l = lesson(call, id);
            if (out.contains(l)) continue;
            if (call.store.owns(u.id, l)) throw ApiError.fail("您已购买课程：" + l.title);
            out.add(l);
        }
        if (out.isEmpty()) throw ApiError.fail("请选择要购买的课程");
        return out;
    }

    private static Obj lessonBrief(Call call, Model.Lesson l) {
        return Obj.of("id", l.id, "title", l.title, "photo", call.url(l.photo), "price", l.price,
                "teacher", Views.teacherNames(call.store, l));
    }

    private static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        for (String s : commaList.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static float round(float v) {
        return Math.round(v * 100) / 100f;
    }
}
