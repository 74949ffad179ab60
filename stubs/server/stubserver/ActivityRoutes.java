/*
 * Registers the handlers for activity lists, details, sign-up and check-in, all reading and
 * changing the shared Store's activities in place. Both list routes filter activities, either the
 * caller's sign-ups or those in state 1 or 2 sorted by start, and hand them to rows, which pages
 * them with HomeRoutes.page and shapes each with activityRow. Sign-up and check-in test the state
 * at the current clock time and reject with a message. Check-in appends a Punch whose reward is
 * clockMoney over number times point count, rounded down to cents (100 over 10 people and 3 points
 * gives 3.33), or else the first coupon still under its count. details sums status-1 punches to
 * give what was paid and what remains.
 */
package stubserver;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.HomeRoutes.activityRow;
import static stubserver.HomeRoutes.map;
import static stubserver.HomeRoutes.page;

/** Activities, taking part: lists, details, sign-up and check-in. */
class ActivityRoutes {
    /** The check-in radius of every punch point, in metres. */
    static final int RATE = 100;

    static void register(final StubServer server) {
        final Store s = server.store;
        server.on("activity/mySignActivityList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Store.Activity> signed = new ArrayList<>();
                for (Store.Activity a : s.activities) if (a.signups.contains(c.user().id)) signed.add(a);
                return rows(s, c, signed);
            }
        });
        // No location is sent: the published activities not yet ended, soonest start first.
        server.on("activity/nearbyAddActivityList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                c.user();
                List<Store.Activity> open = new ArrayList<>();
                for (Store.Activity a : s.activities) {
                    int state = a.state(LocalDateTime.now());
                    if (state == 1 || state == 2) open.add(a);
                }
                open.sort(new java.util.Comparator<Store.Activity>() {
                    public int compare(Store.Activity a, Store.Activity b) {
                        return a.start.compareTo(b.start);
                    }
                });
                return rows(s, c, open);
            }
        });
        server.on("activity/addActivityDetails.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return details(s, c, activity(s, c.p("aId")));
            }
        });
        server.on("signup/addSignup.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = c.user();
                Store.Activity a = activity(s, c.p("aId"));
                int state = a.state(LocalDateTime.now());
                if (state == 0) throw new StubServer.Reject(StubServer.REJECT, "活动尚未发布");
                if (state == 3) throw new StubServer.Reject(StubServer.REJECT, "活动已结束");
                if (a.signups.contains(u.id)) throw new StubServer.Reject(StubServer.REJECT, "您已报名该活动");
                if (a.signups.size() >= a.number) throw new StubServer.Reject(StubServer.REJECT, "报名人数已满");
                a.signups.add(u.id);
                c.msg = "报名成功";
                return null;
            }
        });
        server.on("coupon/addCoupon.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = c.user();
                Store.Activity a = null;
                Store.Point point = null;
                for (Store.Activity x : s.activities) {
                    Store.Point p = c.p("pId").matches("\\d+") ? x.point(Integer.parseInt(c.p("pId"))) : null;
                    if (p != null) {
                        a = x;
                        point = p;
                    }
                }
                if (point == null) throw new StubServer.Reject(StubServer.REJECT, "打卡点不存在");
                if (!a.signups.contains(u.id)) throw new StubServer.Reject(StubServer.REJECT, "请先报名该活动");
                int state = a.state(LocalDateTime.now());
                if (state != 2) throw new StubServer.Reject(StubServer.REJECT, state == 3 ? "活动已结束" : "活动未开始");
                if (a.punch(u.id, point.id) != null) throw new StubServer.Reject(StubServer.REJECT, "该打卡点已打卡");
                Store.Punch punch = new Store.Punch();
                punch.userId = u.id;
                punch.pointId = point.id;
                punch.num = "";
                if (a.punchType == 1) {
                    punch.status = 1;
                    punch.num = new BigDecimal(a.clockMoney).divide(BigDecimal.valueOf((long) a.number * a.points.size()), 2,
                            RoundingMode.DOWN).toPlainString();
                } else if (a.punchType == 2) {
                    for (JsonElement e : StubServer.GSON.fromJson(a.coupon, com.google.gson.JsonArray.class)) {
                        String name = e.getAsJsonObject().get("name").getAsString();
                        if (given(a, name) < Integer.parseInt(e.getAsJsonObject().get("couponCount").getAsString())) {
                            punch.status = 2;
                            punch.num = name;
                            break;
                        }
                    }
                }
                a.punches.add(punch);
                c.msg = "打卡成功";
                return map("status", punch.status, "num", punch.num);
            }
        });
    }

    private static Map<String, Object> rows(Store s, StubServer.Call c, List<Store.Activity> all) {
        List<Map<String, Object>> page = new ArrayList<>();
        for (Store.Activity a : page(all, c)) page.add(activityRow(s, c, a));
        return map("xyActivityList", page);
    }

    static Store.Activity activity(Store s, String aId) {
        Store.Activity a = aId.matches("\\d+") ? s.activity(Integer.parseInt(aId)) : null;
        if (a == null) throw new StubServer.Reject(StubServer.REJECT, "活动不存在");
        return a;
    }

    /** How many of the coupon the activity's punches gave out. */
    private static int given(Store.Activity a, String coupon) {
        int n = 0;
        for (Store.Punch p : a.punches) if (p.status == 2 && p.num.equals(coupon)) n++;
        return n;
    }

    /** ActivityDetailsBean's map: the activity, its points as the caller punched them, the caller's sign-up and red packets. */
    static Map<String, Object> details(Store s, StubServer.Call c, Store.Activity a) {
        int me = c.user().id;
        BigDecimal mine = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        for (Store.Punch p : a.punches) {
            if (p.status != 1) continue;
            paid = paid.add(new BigDecimal(p.num));
            if (p.userId == me) mine = mine.add(new BigDecimal(p.num));
        }
        BigDecimal clock = a.punchType == 1 ? new BigDecimal(a.clockMoney) : BigDecimal.ZERO;
        Map<String, Object> activity = activityRow(s, c, a);
        activity.put("coupon", a.coupon);
        activity.put("paySn", a.paySn);
        activity.put("rewardType", a.punchType);
        activity.put("clockMoney", clock);
        activity.put("receivedMoney", a.creatorId == me ? paid : mine);
        activity.put("remnantMoney", clock.subtract(paid));
        activity.put("payTotal", clock.add(a.rewardType == 1 ? new BigDecimal(a.championMoney) : BigDecimal.ZERO).setScale(2).toPlainString());
        List<Map<String, Object>> points = new ArrayList<>();
        for (Store.Point p : a.points) {
            int punched = 0;
            for (Store.Punch x : a.punches) if (x.pointId == p.id) punched++;
            points.add(map("id", p.id, "number", punched, "pname", "打卡点" + p.number, "paddress", p.name,
                    "latitude", String.valueOf(p.latitude), "longitude", String.valueOf(p.longitude),
                    "punchType", a.punch(me, p.id) != null ? 1 : 2));
        }
        return map("map", map("xyActivity", activity, "xyPunchClockList", points, "xyPunchClockCount", points.size(),
                "xySignupSatus", a.signups.contains(me) ? 1 : 2, "rate", RATE));
    }
}
