package stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.HomeRoutes.map;

/**
 * The parent area: a child's records, statistics and leaves; the semesters every area reads; the
 * bindings of one type and unbinding, which the child, teacher and manager pickers share.
 */
class ParentRoutes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(final StubServer server) {
        final Store s = server.store;
        final Stats stats = new Stats(s);
        server.on("parent/getSemesters.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                c.user();
                if (!c.p("gId").matches("\\d+")) throw new StubServer.Reject(StubServer.REJECT, "年级不存在");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Semester x : s.semestersOf(Integer.parseInt(c.p("gId")))) {
                    list.add(map("id", x.id, "termName", x.termName, "startTime", s.today.minusDays(x.daysAgoStart).toString(),
                            "endTime", s.today.minusDays(x.daysAgoEnd).toString()));
                }
                return map("xySemesters", list);
            }
        });
        server.on("parent/getDayInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Student st = student(s, c);
                LocalDate day = c.date("startTime");
                List<Map<String, Object>> month = new ArrayList<>();
                for (LocalDate d = day.withDayOfMonth(1); d.getMonth() == day.getMonth(); d = d.plusDays(1)) {
                    int type = stats.type(st.id, d);
                    if (type != 0) month.add(map("type", type, "matchTime", d + " 00:00:00"));
                }
                return map("attendance", attendance(s, stats, st, day), "attendances", month);
            }
        });
        server.on("parent/getGradeInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Student st = student(s, c);
                LocalDate from = c.date("startTime"), to = c.date("endTime");
                List<Map<String, Object>> points = new ArrayList<>();
                for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                    if (stats.type(st.id, d) == 1) points.add(map("matchTime", d.toString(), "score", s.record(st.id, d).score));
                }
                return map("startTime", from.toString(), "endTime", to.toString(), "gradesList", points);
            }
        });
        server.on("parent/getSumInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Student st = student(s, c);
                LocalDate[] range = stats.range(c);
                Stats.Sum mine = stats.sum(Collections.singletonList(st), range[0], range[1]);
                List<BigDecimal> classAvg = new ArrayList<>(), classAva = new ArrayList<>(), gradeAvg = new ArrayList<>();
                for (Store.Student x : s.studentsOfGrade(s.clazz(st.cid).gid)) {
                    Stats.Sum sum = stats.sum(Collections.singletonList(x), range[0], range[1]);
                    gradeAvg.add(sum.avgScore);
                    if (x.cid == st.cid) {
                        classAvg.add(sum.avgScore);
                        classAva.add(sum.avaRate);
                    }
                }
                return map("map", map("avgScore", mine.avgScore, "avaRate", mine.avaRate, "absRate", mine.absRate,
                        "avaPm", Stats.rank(mine.avaRate, classAva), "classRank", Stats.rank(mine.avgScore, classAvg),
                        "gradesRank", Stats.rank(mine.avgScore, gradeAvg), "avaCount", mine.avaCount,
                        "absCount", mine.absCount, "leaveCount", mine.leaveCount));
            }
        });
        server.on("parent/leave.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.RoleToken t = c.role(1);
                addLeave(s, t, 1, s.student(t.personId), leaveDays(s, c), c.p("reason"));
                c.msg = "请假成功";
                return null;
            }
        });
        server.on("parent/getLeave.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.RoleToken t = c.role(1);
                List<Store.Leave> mine = new ArrayList<>();
                for (Store.Leave l : s.leaves) if (l.stuId == t.personId) mine.add(l);
                List<Map<String, Object>> rows = leavePage(s, c, mine);
                return map("xyActivityList", rows);
            }
        });
        server.on("parent/revoke.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.RoleToken t = c.role(1);
                Store.Leave l = c.p("levId").matches("\\d+") ? s.leave(Integer.parseInt(c.p("levId"))) : null;
                if (l == null || l.stuId != t.personId) throw new StubServer.Reject(StubServer.REJECT, "请假不存在");
                if (l.status(s.today) != 1) throw new StubServer.Reject(StubServer.REJECT, "该请假已结束或已取消，不能再取消");
                l.revoked = true;
                c.msg = "取消成功";
                return null;
            }
        });
        server.on("account/getBindByType.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Binding b : s.bindingsOf(c.user().id)) {
                    if (String.valueOf(b.type).equals(c.p("type"))) list.add(bindingRow(s, b));
                }
                return map("list", list);
            }
        });
        server.on("account/unBind.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = c.user();
                for (Store.Binding b : s.bindingsOf(u.id)) {
                    if (!b.accbId.equals(c.p("accbId"))) continue;
                    s.bindings.remove(b);
                    for (java.util.Iterator<Store.RoleToken> i = s.roleTokens.values().iterator(); i.hasNext(); ) {
                        Store.RoleToken t = i.next();
                        if (t.userId == u.id && t.type == b.type && t.personId == b.personId) i.remove();
                    }
                    c.msg = "解除绑定成功";
                    return null;
                }
                throw new StubServer.Reject(StubServer.REJECT, "绑定关系不存在");
            }
        });
    }

    /** A binding as the child, teacher and manager pickers list it: the person's id and names, the binding's id. */
    static Map<String, Object> bindingRow(Store s, Store.Binding b) {
        Map<String, Object> row = map("id", b.personId, "accbId", b.accbId, "choose", false, "name", "", "stuName", "",
                "sname", s.schoolOf(b).sname, "gname", "", "cname", "", "sex", 0);
        Store.Clazz cl = null;
        if (b.type == 1) {
            Store.Student st = s.student(b.personId);
            row.put("stuName", st.name);
            row.put("name", st.name);
            row.put("sex", st.sex);
            cl = s.clazz(st.cid);
        } else if (b.type == 2) {
            row.put("name", s.teacher(b.personId).name);
            cl = s.clazz(s.teacher(b.personId).cid);
        } else {
            row.put("name", s.manager(b.personId).nickName);
            row.put("gname", s.grade(s.manager(b.personId).gid).gname);
        }
        if (cl != null) {
            row.put("gname", s.grade(cl.gid).gname);
            row.put("cname", cl.cname);
        }
        return row;
    }

    /** The stuId of the request, which the logged-in user may see: its parent, a teacher of its grade, a manager of its school. */
    static Store.Student student(Store s, StubServer.Call c) {
        Store.User u = c.user();
        Store.Student st = c.p("stuId").matches("\\d+") ? s.student(Integer.parseInt(c.p("stuId"))) : null;
        if (st != null) {
            Store.Clazz cl = s.clazz(st.cid);
            for (Store.Binding b : s.bindingsOf(u.id)) {
                if (b.type == 1 && b.personId == st.id
                        || b.type == 2 && s.clazz(s.teacher(b.personId).cid).gid == cl.gid
                        || b.type == 3 && s.manager(b.personId).sid == s.grade(cl.gid).sid) return st;
            }
        }
        throw new StubServer.Reject(StubServer.REJECT, "无权查看该学生");
    }

    /** The day's attendance as getDayInfo reports it; a day without a record is type 4 (not scheduled). */
    static Map<String, Object> attendance(Store s, Stats stats, Store.Student st, LocalDate day) {
        int type = stats.type(st.id, day);
        Map<String, Object> a = map("type", type == 0 ? 4 : type, "times", 0, "score", 0, "ranking", 0, "gRanking", 0,
                "isEffective", 1, "effReason", "", "upJson", "", "reason", "", "levTime", "", "levType", 0);
        if (type == 1) {
            Store.DayRecord r = s.record(st.id, day);
            List<BigDecimal> inClass = new ArrayList<>(), inGrade = new ArrayList<>();
            for (Store.Student x : s.studentsOfGrade(s.clazz(st.cid).gid)) {
                Store.DayRecord o = s.record(x.id, day);
                if (o == null || stats.type(x.id, day) != 1) continue;
                inGrade.add(BigDecimal.valueOf(o.score));
                if (x.cid == st.cid) inClass.add(BigDecimal.valueOf(o.score));
            }
            a.put("times", BigDecimal.valueOf(r.times));
            a.put("score", BigDecimal.valueOf(r.score).stripTrailingZeros().toPlainString());
            a.put("ranking", Stats.rank(BigDecimal.valueOf(r.score), inClass));
            a.put("gRanking", Stats.rank(BigDecimal.valueOf(r.score), inGrade));
            a.put("isEffective", r.effReason == null ? 1 : 0);
            a.put("effReason", r.effReason == null ? "" : r.effReason);
            a.put("upJson", upJson(day, r.times));
        } else if (type == 2) {
            Store.Leave l = s.leaveOn(st.id, day);
            a.put("reason", l.reason);
            a.put("levTime", l.createTime.format(TIME));
            a.put("levType", l.type);
        }
        return a;
    }

    /**
     * The punches of a present day: the start at 07:30 by the first point, two sign-ins and the end by the last
     * point, spread evenly over the record's time (times in ms, space since the previous punch).
     */
    static String upJson(LocalDate day, double seconds) {
        long start = day.atTime(7, 30).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long step = Math.round(seconds * 1000 / 3);
        List<Map<String, Object>> signs = new ArrayList<>();
        for (int i = 1; i <= 2; i++) signs.add(map("num", String.valueOf(i + 1), "time", start + i * step, "space", step));
        return StubServer.GSON.toJson(map("start", map("num", "1", "time", start),
                "signInfo", signs, "end", map("num", "4", "time", start + Math.round(seconds * 1000))));
    }

    /** The page asked for of the leaves as the leave lists show them, newest first. */
    static List<Map<String, Object>> leavePage(Store s, StubServer.Call c, List<Store.Leave> leaves) {
        Collections.sort(leaves, new Comparator<Store.Leave>() {
            public int compare(Store.Leave a, Store.Leave b) {
                int byTime = b.createTime.compareTo(a.createTime);
                return byTime != 0 ? byTime : b.id - a.id;
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Leave l : HomeRoutes.page(leaves, c)) {
            StringBuilder days = new StringBuilder();
            for (LocalDate d : l.dates) days.append(days.length() == 0 ? "" : ",").append(d);
            rows.add(map("id", l.id, "type", l.type, "status", l.status(s.today), "createTime", l.createTime.format(TIME),
                    "stuName", s.student(l.stuId).name, "reason", l.reason, "startTime", days.toString()));
        }
        return rows;
    }

    /** The days of a leave request, checked with its reason: a reason, a day or more (startTime, a comma list), none before today. */
    static List<LocalDate> leaveDays(Store s, StubServer.Call c) {
        if (c.p("reason").trim().isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "请输入请假的原因");
        List<LocalDate> days = new ArrayList<>();
        for (String v : c.p("startTime").split(",")) {
            if (v.trim().isEmpty()) continue;
            LocalDate d = StubServer.Call.day(v);
            if (d.isBefore(s.today)) throw new StubServer.Reject(StubServer.REJECT, "请假日期不得小于当前日期");
            if (!days.contains(d)) days.add(d);
        }
        if (days.isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "请选择请假时间");
        Collections.sort(days);
        return days;
    }

    /** Stores a leave of the type (1 by a parent, 2 by a teacher or manager) for the student, by the role's user. */
    static void addLeave(Store s, Store.RoleToken by, int type, Store.Student st, List<LocalDate> days, String reason) {
        Store.Leave l = new Store.Leave();
        l.id = s.newId();
        l.stuId = st.id;
        l.type = type;
        l.byUserId = by.userId;
        l.reason = reason.trim();
        l.dates.addAll(days);
        l.createTime = LocalDateTime.now().withNano(0);
        s.leaves.add(l);
    }
}
