package stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.HomeRoutes.map;

/**
 * The teacher's class and grade statistics and the ranking export (issue 14), scoped to the access token's
 * teacher: a class of the teacher's school (default the own class), the own grade. Figures follow {@link Stats}.
 */
class TeacherStatsRoutes {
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
                LocalDate[] r = stats.range(c);
                return stats.curveAnswer(s.studentsOfClass(clazz(s, c).cid), r[0], r[1]);
            }
        });
        server.on("teacher/getGradeCurve.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] r = stats.range(c);
                return stats.curveAnswer(s.studentsOfGrade(s.clazz(teacher(s, c).cid).gid), r[0], r[1]);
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
                return map("rankList", stats.dayRanking(s.studentsOfClass(teacher(s, c).cid), stats.range(c)[0], sex(c)));
            }
        });
        server.on("teacher/exportClassRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Teacher t = teacher(s, c);
                if (!String.valueOf(t.id).equals(c.p("teacherId"))) throw new StubServer.Reject(StubServer.REJECT, "无权导出该班级");
                String email = null;
                for (Store.SchoolAccount a : s.schoolAccounts) if (a.role == 2 && a.personId == t.id) email = a.email;
                LocalDate day = stats.range(c)[0];
                Store.Clazz cl = s.clazz(t.cid);
                stats.export(email, s.grade(cl.gid).gname + cl.cname + " " + day + " 班级排名", stats.dayRanking(s.studentsOfClass(cl.cid), day, sex(c)));
                c.msg = "上传成功";
                return null;
            }
        });
        server.on("teacher/getClassAvaList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] r = stats.range(c);
                Map<String, Object> classes = stats.classesAnswer(s.classesOfGrade(s.clazz(teacher(s, c).cid).gid), r[0], r[1]);
                return map("startTime", r[0].toString(), "endTime", r[1].toString(), "avaList", classes.get("avaList"));
            }
        });
        server.on("teacher/getClassAvgList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] r = stats.range(c);
                return stats.classesAnswer(s.classesOfGrade(s.clazz(teacher(s, c).cid).gid), r[0], r[1]);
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

    /** Competition rank of one sum among others, by average score or by attendance rate. */
    static int rank(Stats.Sum sum, Map<Integer, Stats.Sum> among, boolean byScore) {
        List<BigDecimal> all = new ArrayList<>();
        for (Stats.Sum x : among.values()) all.add(byScore ? x.avgScore : x.avaRate);
        return Stats.rank(byScore ? sum.avgScore : sum.avaRate, all);
    }

    /** The sex filter: 1 boys, 2 girls, else everyone. */
    static int sex(StubServer.Call c) {
        return "1".equals(c.p("sex")) || "2".equals(c.p("sex")) ? Integer.parseInt(c.p("sex")) : 0;
    }
}
