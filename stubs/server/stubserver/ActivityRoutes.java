package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Activities, taking part: lists, details, sign-up and check-in (issue 10). */
class ActivityRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
        // Written minimal by issue 11 (the organiser's review and published screens read it); issue 10 owns it.
        server.on("activity/addActivityDetails.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = c.user();
                Store.Activity a = null;
                for (Store.Activity x : s.activities) if (String.valueOf(x.id).equals(c.p("aId"))) a = x;
                if (a == null || !a.paid && a.creatorId != u.id) throw new StubServer.Reject(StubServer.REJECT, "活动不存在");
                List<String> urls = new ArrayList<>();
                for (String url : a.url.split(",")) urls.add(c.url(url));
                BigDecimal received = new BigDecimal(a.receivedMoney == null ? "0" : a.receivedMoney);
                Map<String, Object> act = HomeRoutes.activityRow(s, c, a);
                act.put("url", String.join(",", urls));
                act.put("startTime", OrganiseRoutes.TIME.format(OrganiseRoutes.start(s, a)));
                act.put("endTime", OrganiseRoutes.TIME.format(OrganiseRoutes.end(s, a)));
                act.put("state", OrganiseRoutes.state(s, a));
                act.put("coupon", a.coupon);
                act.put("paySn", a.paySn);
                act.put("rewardType", a.punchType);
                act.put("clockMoney", a.clockMoney);
                act.put("receivedMoney", received);
                act.put("remnantMoney", new BigDecimal(a.clockMoney).subtract(received));
                act.put("payTotal", a.payTotal);
                List<Map<String, Object>> points = new ArrayList<>();
                for (Store.Point p : a.points) {
                    points.add(HomeRoutes.map("id", p.id, "number", 0, "pname", "打卡点" + (points.size() + 1), "paddress", p.name,
                            "latitude", String.valueOf(p.latitude), "longitude", String.valueOf(p.longitude), "punchType", 2));
                }
                return HomeRoutes.map("map", HomeRoutes.map("xyActivity", act, "xyPunchClockList", points,
                        "xyPunchClockCount", points.size(), "xySignupSatus", a.signups.contains(u.id) ? 1 : 2, "rate", 100));
            }
        });
    }
}
