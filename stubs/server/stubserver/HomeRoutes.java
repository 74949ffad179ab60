/*
 * Registers the banner, notice, account-info and profile handlers and holds helpers shared by the
 * other route classes. map builds an insertion-ordered map from alternating keys and values, page
 * cuts 10 rows from pageNum (empty means 1; page 3 of 25 rows gives rows 20 to 24), and
 * activityRow shapes an activity with absolute poster URLs. Notices come sorted by daysAgo
 * ascending and filtered by type, and by sid for type 2; account info is taken from the user's
 * first binding alone.
 */
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home tab, the find tab and the me tab's header: banner, notices, school card, signed-up activities, profile. */
class HomeRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
        server.on("public/index.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Banner b : s.banners) list.add(map("imgUrl", c.url(b.imgUrl), "linkUrl", b.linkUrl));
                return map("map", map("bannerList", list));
            }
        });
        server.on("api/personal/queryNotice", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Store.Notice> newestFirst = new ArrayList<>(s.notices);
                Collections.sort(newestFirst, new Comparator<Store.Notice>() {
                    public int compare(Store.Notice a, Store.Notice b) {
                        return a.daysAgo - b.daysAgo;
                    }
                });
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Notice n : newestFirst) {
                    if (!String.valueOf(n.type).equals(c.p("type"))) continue;
                    if (n.type == 2 && !String.valueOf(n.sid).equals(c.p("sid"))) continue;
                    list.add(map("id", n.id, "noticeTitle", n.noticeTitle, "noticeContent", n.noticeContent,
                            "createTime", s.today.minusDays(n.daysAgo) + " 08:00:00"));
                }
                return map("messageList", list);
            }
        });
        server.on("account/getInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Store.Binding> mine = s.bindingsOf(c.user().id);
                Map<String, Object> info = map("sid", "", "sname", "", "schoolImg", "", "schoolNotice", "",
                        "stuName", "", "gname", "", "cname", "", "uploadTime", "", "score", "", "times", 0);
                int type = mine.isEmpty() ? 0 : mine.get(0).type;
                if (type != 0) {
                    Store.School school = s.schoolOf(mine.get(0));
                    info.put("sid", String.valueOf(school.sid));
                    info.put("sname", school.sname);
                    info.put("schoolImg", c.url(school.schoolImg));
                    info.put("schoolNotice", school.schoolNotice);
                }
                if (type == 1) {
                    Store.Student st = s.student(mine.get(0).personId);
                    Store.Clazz cl = s.clazz(st.cid);
                    info.put("stuName", st.name);
                    info.put("gname", s.grade(cl.gid).gname);
                    info.put("cname", cl.cname);
                    Store.DayRecord d = s.latestRecord(st.id);
                    if (d != null) {
                        info.put("uploadTime", d.date + " 07:30:00");
                        info.put("score", String.valueOf((int) d.score));
                        info.put("times", (long) d.times);
                    }
                }
                return map("type", type, "accountInfo", info);
            }
        });
        server.on("api/profile.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = c.user();
                return map("map", map("memberName", u.nickName, "memberAvatar", c.url(u.avatar), "memberMobile", u.mobile,
                        "invitationCode", u.invitationCode, "shareUrl", server.baseUrl() + "invite?code=" + u.invitationCode));
            }
        });
    }

    /** The 10 rows of page pageNum (1-based). */
    static <T> List<T> page(List<T> all, StubServer.Call c) {
        int pageNum = c.p("pageNum").isEmpty() ? 1 : Integer.parseInt(c.p("pageNum"));
        int from = Math.min(all.size(), (pageNum - 1) * 10);
        return all.subList(from, Math.min(all.size(), from + 10));
    }

    /** An activity as the lists show it (MyActListBean's row); url: its posters' absolute URLs, comma-joined. */
    static Map<String, Object> activityRow(Store s, StubServer.Call c, Store.Activity a) {
        List<String> urls = new ArrayList<>();
        for (String u : a.url.split(",")) urls.add(c.url(u));
        return map("id", a.id, "activityTitle", a.activityTitle, "url", String.join(",", urls), "startTime", TIME.format(a.start),
                "endTime", TIME.format(a.end), "uname", s.user(a.creatorId).nickName, "state", a.state(LocalDateTime.now()),
                "number", a.number, "receivdCount", a.signups.size(), "fee", a.fee);
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
