package stubserver;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Activities, organising: create, pay, real-name verification, my created activities. */
class OrganiseRoutes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(final StubServer server) {
        final Store s = server.store;
        FaceId.register(server);
        Geocoder.register(server);
        server.on("activity/addActivity.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Activity a = new Store.Activity();
                a.creatorId = c.user().id;
                a.activityTitle = c.p("activityTitle").trim();
                if (a.activityTitle.isEmpty()) throw reject("请输入本次活动的标题");
                LocalDateTime start = time(c.p("startTime")), end = time(c.p("endTime"));
                if (start == null || end == null) throw reject("请设置活动的开始和结束时间");
                if (!end.isAfter(start)) throw reject("活动结束时间须晚于开始时间");
                if (!end.isAfter(LocalDateTime.now())) throw reject("活动结束时间须晚于当前时间");
                if (!c.p("number").matches("0*[1-9]\\d{0,5}")) throw reject("请输入正确的活动人数");
                a.number = Integer.parseInt(c.p("number"));
                a.isFee = "1".equals(c.p("isFee")) ? "1" : "2";
                a.fee = a.isFee.equals("1") ? money(c.p("fee")) : "0";
                if (a.isFee.equals("1") && new BigDecimal(a.fee).signum() == 0) throw reject("请设置报名费用");
                a.url = c.p("url");
                if (a.url.trim().isEmpty()) throw reject("请上传活动海报");
                Store.Point[] points = StubServer.GSON.fromJson(c.p("punchAddress").isEmpty() ? "[]" : c.p("punchAddress"), Store.Point[].class);
                for (Store.Point p : points) {
                    p.id = s.newId();
                    a.points.add(p);
                }
                a.rewardType = "2".equals(c.p("rewardType")) ? 2 : 1;
                a.championMoney = a.rewardType == 1 ? money(c.p("championMoney")) : "0";
                a.championTitle = a.rewardType == 2 ? c.p("championTitle").trim() : "";
                a.punchType = "2".equals(c.p("punchType")) ? 2 : 1;
                a.clockMoney = a.punchType == 1 ? money(c.p("clockMoney")) : "0";
                a.coupon = a.punchType == 2 ? coupons(c.p("coupon"), points.length * a.number) : "[]";
                a.latitude = c.p("latitude");
                a.longitude = c.p("longitude");
                a.start = start;
                a.end = end;
                a.id = s.newId();
                a.paySn = "XY" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now()) + a.id;
                a.payTotal = new BigDecimal(a.clockMoney).add(new BigDecimal(a.championMoney)).setScale(2).toPlainString();
                s.activities.add(a);
                return HomeRoutes.map("map", HomeRoutes.map("aId", a.id));
            }
        });
        server.on("activity/activityPayment.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = c.user();
                Store.Activity a = created(s, u, c.p("xyActivityId"));
                if (!u.verified) throw new StubServer.Reject(StubServer.REJECT, "发布活动前请先完成实名认证");
                if (a.paid) throw new StubServer.Reject(StubServer.ERROR, "该活动已支付");
                if (!a.paySn.equals(c.p("orderSn"))) throw new StubServer.Reject(StubServer.ERROR, "订单号与活动不符");
                if (!server.billing.pay(a.paySn, a.payTotal)) throw new StubServer.Reject(StubServer.ERROR, Billing.UNPAID);
                a.paid = true;
                c.msg = "支付成功";
                return HomeRoutes.map("map", HomeRoutes.map("aId", a.id));
            }
        });
        server.on("activity/myActivityList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Store.Activity> mine = new ArrayList<>();
                for (Store.Activity a : s.activities) if (a.creatorId == c.user().id) mine.add(a);
                Collections.reverse(mine);
                List<Map<String, Object>> page = new ArrayList<>();
                for (Store.Activity a : HomeRoutes.page(mine, c)) page.add(HomeRoutes.activityRow(s, c, a));
                return HomeRoutes.map("xyActivityList", page);
            }
        });
        server.on("api/authentication/add.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = c.user();
                if (c.p("name").trim().isEmpty()) throw reject("请输入证件上的姓名");
                if (!c.p("identityCard").matches(FaceId.ID_NUMBER)) throw reject("证件号码格式不正确");
                if (c.p("positivePath").isEmpty() || c.p("nogativePath").isEmpty()) throw reject("请上传证件正反面照");
                u.realName = c.p("name").trim();
                u.identityCard = c.p("identityCard");
                u.positivePath = c.p("positivePath");
                u.nogativePath = c.p("nogativePath");
                u.verified = true;
                c.msg = "实名认证成功";
                return null;
            }
        });
    }

    /** The caller's own created activity of that id; else refused. */
    static Store.Activity created(Store s, Store.User u, String id) {
        for (Store.Activity a : s.activities) if (String.valueOf(a.id).equals(id) && a.creatorId == u.id) return a;
        throw new StubServer.Reject(StubServer.ERROR, "活动不存在");
    }

    private static LocalDateTime time(String v) {
        try {
            return LocalDateTime.parse(v.trim(), TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An amount of money as entered, 2 decimals; blank is 0. */
    private static String money(String v) {
        try {
            BigDecimal m = new BigDecimal(v.trim().isEmpty() ? "0" : v.trim());
            if (m.signum() < 0 || m.scale() > 2) throw reject("请输入正确的金额");
            return m.setScale(2).toPlainString();
        } catch (NumberFormatException e) {
            throw reject("请输入正确的金额");
        }
    }

    /** The coupon rows [{name, couponCount}], each named with a positive count, at most max rows. */
    private static String coupons(String json, int max) {
        Map<?, ?>[] rows = StubServer.GSON.fromJson(json.isEmpty() ? "[]" : json, Map[].class);
        if (rows.length > max) throw reject("最多添加" + max + "个礼券");
        for (Map<?, ?> row : rows) {
            if (row.get("name") == null || String.valueOf(row.get("name")).trim().isEmpty()) throw reject("请输入礼券标题");
            if (row.get("couponCount") == null || !String.valueOf(row.get("couponCount")).matches("0*[1-9]\\d{0,5}")) {
                throw reject("请输入礼券数量");
            }
        }
        return json;
    }

    private static StubServer.Reject reject(String msg) {
        return new StubServer.Reject(StubServer.REJECT, msg);
    }
}
