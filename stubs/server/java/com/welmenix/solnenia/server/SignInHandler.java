// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Daily sign-in: once a day (in the stand-in's zone), each sign-in adds points; the month's
 * sign-in days; the points page (h5/integral/index.html) lists the user's points records.
 */
final class SignInHandler {

    /** v2/appaccount/sign: today's sign-in; a second one on the same day is refused. */
    Object sign(Call call) {
        Model.User u = call.user();
        MeExtraData d = MeExtraData.of(call.store);
        long today = today(call.store);
        List<Long> days = d.signDays.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (days.contains(today)) throw ApiError.fail("今天已经签到过了");
        days.add(today);
        MeExtraData.Points p = new MeExtraData.Points();
        p.uid = u.id;
        p.points = d.settings.points_per_sign;
        p.title = "每日签到";
        p.time = call.store.nowSeconds();
        d.points.add(p);
        return new Call.Message(Obj.of("status", 1), "签到成功，积分+" + p.points);
    }

    /**
     * v2/appaccount/signhistory {month: seconds within the month}: the month's sign-in days, the
     * user's number of sign-in days and whether today is signed.
     */
    Object history(Call call) {
        Model.User u = call.user();
        MeExtraData d = MeExtraData.of(call.store);
        long seconds = call.longParam("month", call.store.nowSeconds());
        LocalDate month = Instant.ofEpochSecond(seconds).atZone(Store.ZONE).toLocalDate();
        long today = today(call.store);
        List<Long> days = d.signDays.getOrDefault(u.id, Collections.emptyList());
        List<Integer> inMonth = new ArrayList<>();
        for (long day : days) {
            LocalDate date = LocalDate.ofEpochDay(day);
            if (date.getYear() == month.getYear() && date.getMonth() == month.getMonth()) inMonth.add(date.getDayOfMonth());
        }
        Collections.sort(inMonth);
        return Obj.of("signdays", inMonth, "signdayno", days.size(), "todayhassigned", days.contains(today) ? 1 : 0);
    }

    /** The points page: the records of the user named by userid/loginToken, newest first, and the total. */
    static String pointsPage(Store store, Map<String, String> query) {
        Model.User u = store.userForToken(query.get("loginToken"), query.get("userid"));
        if (u == null) return "<p>请先登录</p>";
        List<MeExtraData.Points> mine = new ArrayList<>();
        int total = 0;
        for (MeExtraData.Points p : MeExtraData.of(store).points) {
            if (p.uid.equals(u.id)) {
                mine.add(p);
                total += p.points;
            }
        }
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        StringBuilder html = new StringBuilder("<p>我的积分：<b id=\"total\">" + total + "</b></p><ul>");
        for (MeExtraData.Points p : mine) {
            html.append("<li>").append(Instant.ofEpochSecond(p.time).atZone(Store.ZONE).toLocalDate())
                    .append(' ').append(p.title).append(" +").append(p.points).append("</li>");
        }
        return html.append("</ul>").toString();
    }

    /** Today's day number in the stand-in's zone. */
    private static long today(Store store) {
        return Instant.ofEpochMilli(store.nowMillis()).atZone(Store.ZONE).toLocalDate().toEpochDay();
    }
}
