package stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.HomeRoutes.map;

/**
 * The teacher's class and grade statistics and the ranking export (issue 14), scoped to the access token's
 * teacher: a class of the teacher's school (default the own class), the own grade. Figures follow {@link Stats}.
 */
class TeacherStatsRoutes {
    private static final String[] STATES = {"暂无", "出勤", "请假", "缺勤"};

    static void register(final StubServer server) {
        final Store s = server.store;
        final Stats stats = new Stats(s);
        server.on("teacher/getClassList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Teacher t = teacher(s, c);
                Store.Grade g = s.grade(c.p("gid").isEmpty() ? s.clazz(t.cid).gid : number(c, "gid"));
                if (g == null || g.sid != s.schoolOfClass(t.cid).sid) throw new StubServer.Reject(StubServer.REJECT, "年级不存在");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Clazz cl : s.classesOfGrade(g.gid)) {
                    list.add(map("cid", cl.cid, "gid", g.gid, "cname", cl.cname, "gname", g.gname, "sname", s.school(g.sid).sname, "choose", false));
                }
                return map("xyClassinfos", list);
            }
        });
        server.on("teacher/getClassCurve.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return curve(stats, s.studentsOfClass(clazz(s, c).cid), stats.range(c));
            }
        });
        server.on("teacher/getGradeCurve.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return curve(stats, s.studentsOfGrade(s.clazz(teacher(s, c).cid).gid), stats.range(c));
            }
        });
        server.on("teacher/getSumInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] r = stats.range(c);
                Store.Clazz own = s.clazz(teacher(s, c).cid);
                Store.School school = s.schoolOfClass(own.cid);
                Map<Integer, Stats.Sum> peers = new LinkedHashMap<>(), wide = new LinkedHashMap<>();
                boolean grade = c.p("cid").isEmpty();
                int id;
                if (grade) {
                    // the whole grade (TeacherNjHzActivity): ranked among the school's grades
                    id = own.gid;
                    for (Store.Grade g : s.grades) if (g.sid == school.sid) peers.put(g.gid, stats.sum(s.studentsOfGrade(g.gid), r[0], r[1]));
                    wide = peers;
                } else {
                    // a class: avgPm and avaPm among its grade's classes, schoolRank among the school's classes
                    id = clazz(s, c).cid;
                    for (Store.Clazz cl : s.classes) {
                        if (s.schoolOfClass(cl.cid) != school) continue;
                        wide.put(cl.cid, stats.sum(s.studentsOfClass(cl.cid), r[0], r[1]));
                        if (cl.gid == s.clazz(id).gid) peers.put(cl.cid, wide.get(cl.cid));
                    }
                }
                Stats.Sum sum = peers.get(id);
                return map("map", map("avgCount", sum.avgScore, "avaRate", sum.avaRate, "absRate", sum.absRate,
                        "avaPm", rank(sum, peers, false), "avgPm", rank(sum, peers, true), "schoolRank", rank(sum, wide, true),
                        "avaCount", sum.avaCount, "absCount", sum.absCount, "leaveCount", sum.leaveCount, "cid", grade ? 0 : id));
            }
        });
        server.on("teacher/getDayInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate day = stats.range(c)[0];
                Stats.Sum sum = stats.sum(s.studentsOfClass(teacher(s, c).cid), day, day);
                return map("attendance", map("avaCount", sum.avaCount, "qqCount", sum.absCount, "leaveCount", sum.leaveCount,
                        "avaRate", sum.avaRate.movePointRight(2).setScale(2), "qqRate", sum.absRate.movePointRight(2).setScale(2)));
            }
        });
        server.on("teacher/getClassRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return map("rankList", ranking(s, stats, teacher(s, c), stats.range(c)[0], c.p("sex")));
            }
        });
        server.on("teacher/exportClassRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Teacher t = teacher(s, c);
                if (!String.valueOf(t.id).equals(c.p("teacherId"))) throw new StubServer.Reject(StubServer.REJECT, "无权导出该班级");
                Store.SchoolAccount account = null;
                for (Store.SchoolAccount a : s.schoolAccounts) if (a.role == 2 && a.personId == t.id) account = a;
                if (account == null || account.email == null || account.email.isEmpty()) {
                    throw new StubServer.Reject(StubServer.REJECT, "请先绑定邮箱");
                }
                LocalDate day = stats.range(c)[0];
                Store.Clazz cl = s.clazz(t.cid);
                Store.Mail mail = new Store.Mail();
                mail.email = account.email;
                mail.subject = s.grade(cl.gid).gname + cl.cname + " " + day + " 班级排名";
                mail.rows.add(java.util.Arrays.asList("姓名", "状态", "成绩", "分数"));
                for (Map<String, Object> row : ranking(s, stats, t, day, c.p("sex"))) {
                    int type = (Integer) row.get("type");
                    mail.rows.add(java.util.Arrays.asList((String) row.get("name"), STATES[type],
                            type == 1 ? plain(row.get("times")) : "", type == 1 ? plain(row.get("score")) : ""));
                }
                s.outbox.add(mail);
                c.msg = "上传成功";
                return null;
            }
        });
        server.on("teacher/getClassAvaList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] r = stats.range(c);
                Map<Integer, Stats.Sum> sums = classSums(s, stats, teacher(s, c), r);
                List<Map<String, Object>> avaList = new ArrayList<>();
                for (Map.Entry<Integer, Stats.Sum> e : sums.entrySet()) {
                    avaList.add(map("cid", e.getKey(), "avaRate", e.getValue().avaRate, "avaPm", rank(e.getValue(), sums, false), "cname", s.clazz(e.getKey()).cname));
                }
                return map("startTime", r[0].toString(), "endTime", r[1].toString(), "avaList", avaList);
            }
        });
        server.on("teacher/getClassAvgList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] r = stats.range(c);
                Store.Teacher t = teacher(s, c);
                Map<Integer, Stats.Sum> sums = classSums(s, stats, t, r);
                List<Map<String, Object>> avgList = new ArrayList<>(), avaList = new ArrayList<>();
                for (Map.Entry<Integer, Stats.Sum> e : sums.entrySet()) {
                    String cname = s.clazz(e.getKey()).cname;
                    avgList.add(map("cid", e.getKey(), "cname", cname, "avgScore", e.getValue().avgScore, "avgPm", rank(e.getValue(), sums, true)));
                    avaList.add(map("cid", e.getKey(), "cname", cname, "avaRate", e.getValue().avaRate, "avaPm", rank(e.getValue(), sums, false)));
                }
                Stats.Sum grade = stats.sum(s.studentsOfGrade(s.clazz(t.cid).gid), r[0], r[1]);
                return map("avgCount", grade.avgScore, "avaCount", grade.avaRate, "avgList", avgList, "avaList", avaList);
            }
        });
        // issue 12 owns this (parent area); here only so that the teacher's semester tabs run before it is merged
        server.on("parent/getSemesters.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                c.user();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Semester x : s.semestersOf(number(c, "gId"))) {
                    list.add(map("id", x.id, "termName", x.termName, "startTime", s.today.minusDays(x.daysAgoStart).toString(),
                            "endTime", s.today.minusDays(x.daysAgoEnd).toString()));
                }
                return map("xySemesters", list);
            }
        });
    }

    static Store.Teacher teacher(Store s, StubServer.Call c) {
        return s.teacher(c.role(2).personId);
    }

    /** The class asked for (cid), default the teacher's own; it must be of the teacher's school. */
    static Store.Clazz clazz(Store s, StubServer.Call c) {
        Store.Teacher t = teacher(s, c);
        Store.Clazz cl = s.clazz(c.p("cid").isEmpty() ? t.cid : number(c, "cid"));
        if (cl == null || s.schoolOfClass(cl.cid) != s.schoolOfClass(t.cid)) throw new StubServer.Reject(StubServer.REJECT, "班级不存在");
        return cl;
    }

    static int number(StubServer.Call c, String key) {
        try {
            return Integer.parseInt(c.p(key).trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Reject(StubServer.REJECT, "参数错误: " + key);
        }
    }

    /** The sums of each class of the teacher's grade over the range. */
    static Map<Integer, Stats.Sum> classSums(Store s, Stats stats, Store.Teacher t, LocalDate[] r) {
        Map<Integer, Stats.Sum> sums = new LinkedHashMap<>();
        for (Store.Clazz cl : s.classesOfGrade(s.clazz(t.cid).gid)) sums.put(cl.cid, stats.sum(s.studentsOfClass(cl.cid), r[0], r[1]));
        return sums;
    }

    /** Competition rank of one sum among others, by average score or by attendance rate. */
    static int rank(Stats.Sum sum, Map<Integer, Stats.Sum> among, boolean byScore) {
        List<BigDecimal> all = new ArrayList<>();
        for (Stats.Sum x : among.values()) all.add(byScore ? x.avgScore : x.avaRate);
        return Stats.rank(byScore ? sum.avgScore : sum.avaRate, all);
    }

    static Map<String, Object> curve(Stats stats, List<Store.Student> students, LocalDate[] r) {
        Stats.Sum sum = stats.sum(students, r[0], r[1]);
        List<Map<String, Object>> avgList = new ArrayList<>(), avaList = new ArrayList<>();
        for (Stats.Point p : stats.curve(students, r[0], r[1])) {
            avgList.add(map("matchTime", p.date.toString(), "avgCount", p.avgScore));
            avaList.add(map("matchTime", p.date.toString(), "avaRate", p.avaRate));
        }
        return map("avgCount", sum.avgScore, "avaCount", sum.avaRate, "startTime", r[0].toString(), "endTime", r[1].toString(),
                "avgList", avgList, "avaList", avaList);
    }

    /**
     * The teacher's class on one day, sex "1"/"2" or all: present students first by score (highest first, then the
     * shorter time), ranked by score among the class's present students; then leave, absent, no record.
     */
    static List<Map<String, Object>> ranking(Store s, Stats stats, Store.Teacher t, LocalDate day, String sex) {
        final List<Map<String, Object>> rows = new ArrayList<>();
        List<BigDecimal> scores = new ArrayList<>();
        for (Store.Student st : s.studentsOfClass(t.cid)) {
            int type = stats.type(st.id, day);
            Store.DayRecord r = type == 1 ? s.record(st.id, day) : null;
            if (r != null) scores.add(BigDecimal.valueOf(r.score));
            if (!sex.isEmpty() && !"0".equals(sex) && !String.valueOf(st.sex).equals(sex)) continue;
            rows.add(map("id", st.id, "gid", s.clazz(st.cid).gid, "name", st.name, "stuNo", st.stuNo, "chNumber", st.chNumber,
                    "sex", st.sex, "type", type, "times", r == null ? null : BigDecimal.valueOf(r.times),
                    "score", r == null ? null : BigDecimal.valueOf(r.score), "ranking", 0));
        }
        for (Map<String, Object> row : rows) {
            if (row.get("score") != null) row.put("ranking", Stats.rank((BigDecimal) row.get("score"), scores));
        }
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int ta = order((Integer) a.get("type")), tb = order((Integer) b.get("type"));
                if (ta != tb) return ta - tb;
                if (ta != 0) return 0;
                int byRank = (Integer) a.get("ranking") - (Integer) b.get("ranking");
                return byRank != 0 ? byRank : ((BigDecimal) a.get("times")).compareTo((BigDecimal) b.get("times"));
            }
        });
        return rows;
    }

    /** Sort order of a day's status: present, leave, absent, no record. */
    static int order(int type) {
        return type == 1 ? 0 : type == 2 ? 1 : type == 3 ? 2 : 3;
    }

    static String plain(Object number) {
        return ((BigDecimal) number).stripTrailingZeros().toPlainString();
    }
}
