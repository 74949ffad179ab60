package stubserver;

import java.time.LocalDate;

import static stubserver.HomeRoutes.map;

/**
 * The teacher's class and grade statistics and the ranking export, scoped to the access token's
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
                return ManageRoutes.classList(s, g);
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
                // no cid: the teacher's whole grade (TeacherNjHzActivity), ranked among the school's grades
                if (c.p("cid").isEmpty()) return map("map", stats.gradeSum(s.grade(s.clazz(teacher(s, c).cid).gid), r[0], r[1]));
                return map("map", stats.classSum(clazz(s, c), r[0], r[1]));
            }
        });
        server.on("teacher/getDayInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return stats.dayAnswer(s.studentsOfClass(teacher(s, c).cid), stats.range(c)[0]);
            }
        });
        server.on("teacher/getClassRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return map("rankList", stats.dayRanking(s.studentsOfClass(teacher(s, c).cid), stats.range(c)[0], Stats.sex(c)));
            }
        });
        server.on("teacher/exportClassRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Teacher t = teacher(s, c);
                if (!String.valueOf(t.id).equals(c.p("teacherId"))) throw new StubServer.Reject(StubServer.REJECT, "无权导出该班级");
                LocalDate day = stats.range(c)[0];
                Store.Clazz cl = s.clazz(t.cid);
                stats.export(s.account(2, t.id), s.grade(cl.gid).gname + cl.cname + " " + day + " 班级排名", stats.dayRanking(s.studentsOfClass(cl.cid), day, Stats.sex(c)));
                c.msg = "上传成功";
                return null;
            }
        });
        server.on("teacher/getClassAvaList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] r = stats.range(c);
                return stats.attendanceAnswer(s.classesOfGrade(s.clazz(teacher(s, c).cid).gid), r[0], r[1]);
            }
        });
        server.on("teacher/getClassAvgList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] r = stats.range(c);
                return stats.classesAnswer(s.classesOfGrade(s.clazz(teacher(s, c).cid).gid), r[0], r[1]);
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
}
