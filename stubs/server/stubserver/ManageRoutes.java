/*
 * Registers the school manager's handlers. Each finds the manager's school from c.role(3) and
 * rejects a gid, cid, student or leave that belongs to another school before answering. Statistics
 * go through a single Stats instance over the store, using the date range from stats.range, and
 * exports go to the manager's school account. leave.json checks every listed student before adding
 * any leave, so one bad ID adds nothing. revoke needs the leave's status on today to be 1 and then
 * marks it revoked rather than removing it.
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.HomeRoutes.map;

/** The school manager area: home, grades, classes, students, leaves, class data and export. */
class ManageRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
        final Stats stats = new Stats(s);
        server.on("manage/getGradeList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.School school = schoolOf(s, c);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Grade g : s.grades) {
                    if (g.sid == school.sid) list.add(map("gid", g.gid, "gname", shortName(g), "sname", school.sname));
                }
                return map("xyGrades", list);
            }
        });
        server.on("manage/getClassList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return classList(s, grade(s, c));
            }
        });
        server.on("manage/getClassAvgList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] range = stats.range(c);
                return stats.classesAnswer(s.classesOfGrade(grade(s, c).gid), range[0], range[1]);
            }
        });
        server.on("manage/getClassAvaList.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] range = stats.range(c);
                return stats.attendanceAnswer(s.classesOfGrade(grade(s, c).gid), range[0], range[1]);
            }
        });
        server.on("manage/getSumInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] range = stats.range(c);
                return map("map", stats.classSum(clazz(s, c), range[0], range[1]));
            }
        });
        server.on("manage/getClassCurve.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] range = stats.range(c);
                return stats.curveAnswer(s.studentsOfClass(clazz(s, c).cid), range[0], range[1]);
            }
        });
        server.on("manage/getClassRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return map("rankList", stats.dayRanking(s.studentsOfClass(clazz(s, c).cid), c.date("startTime"), Stats.sex(c)));
            }
        });
        server.on("manage/exportClassRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Clazz k = clazz(s, c);
                LocalDate day = c.date("startTime");
                stats.export(s.account(3, c.role(3).personId), s.grade(k.gid).gname + k.cname + " " + day + " 排名",
                        stats.dayRanking(s.studentsOfClass(k.cid), day, Stats.sex(c)));
                c.msg = "上传成功";
                return null;
            }
        });
        server.on("manage/getStudent.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return TeacherRoutes.studentPage(s, c, clazz(s, c).cid);
            }
        });
        server.on("manage/getLeave.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Clazz k = clazz(s, c);
                List<Store.Leave> mine = new ArrayList<>();
                for (Store.Leave l : s.leaves) if (s.student(l.stuId).cid == k.cid) mine.add(l);
                return map("xyStudentLeaveList", ParentRoutes.leavePage(s, c, mine));
            }
        });
        server.on("manage/leave.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.RoleToken role = c.role(3);
                Store.School school = schoolOf(s, c);
                List<LocalDate> dates = ParentRoutes.leaveDays(s, c);
                List<Store.Student> students = new ArrayList<>();
                for (String id : c.p("stuIds").split(",")) {
                    Store.Student st = id.trim().matches("\\d+") ? s.student(Integer.parseInt(id.trim())) : null;
                    if (st == null || s.schoolOfClass(st.cid) != school) {
                        throw new StubServer.Reject(StubServer.REJECT, "请输入请假人的姓名");
                    }
                    students.add(st);
                }
                for (Store.Student st : students) ParentRoutes.addLeave(s, role, 2, st, dates, c.p("reason"));
                c.msg = "请假成功";
                return null;
            }
        });
        server.on("manage/revoke.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.School school = schoolOf(s, c);
                Store.Leave l = c.p("levId").matches("\\d+") ? s.leave(Integer.parseInt(c.p("levId"))) : null;
                if (l == null || s.schoolOfClass(s.student(l.stuId).cid) != school) {
                    throw new StubServer.Reject(StubServer.REJECT, "请假不存在");
                }
                if (l.status(s.today) != 1) throw new StubServer.Reject(StubServer.REJECT, "该请假已结束或已取消");
                l.revoked = true;
                return null;
            }
        });
    }

    /** The school of the manager behind the request's accessToken. */
    static Store.School schoolOf(Store s, StubServer.Call c) {
        return s.school(s.manager(c.role(3).personId).sid);
    }

    /** The request's grade (gid), which must be of the manager's school. */
    static Store.Grade grade(Store s, StubServer.Call c) {
        Store.Grade g = c.p("gid").matches("\\d+") ? s.grade(Integer.parseInt(c.p("gid"))) : null;
        if (g == null || g.sid != schoolOf(s, c).sid) throw new StubServer.Reject(StubServer.REJECT, "年级不存在");
        return g;
    }

    /** The request's class (cid), which must be of the manager's school. */
    static Store.Clazz clazz(Store s, StubServer.Call c) {
        Store.Clazz k = c.p("cid").matches("\\d+") ? s.clazz(Integer.parseInt(c.p("cid"))) : null;
        if (k == null || s.schoolOfClass(k.cid) != schoolOf(s, c)) throw new StubServer.Reject(StubServer.REJECT, "班级不存在");
        return k;
    }

    /** The grade's classes as the class pickers list them. */
    static Map<String, Object> classList(Store s, Store.Grade g) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Clazz k : s.classesOfGrade(g.gid)) {
            list.add(map("cid", k.cid, "gid", g.gid, "cname", k.cname, "gname", g.gname, "sname", s.school(g.sid).sname,
                    "choose", false));
        }
        return map("xyClassinfos", list);
    }

    /** The grade's name as the manager screens take it: they append "年级" themselves ("三" → "三年级"). */
    static String shortName(Store.Grade g) {
        return g.gname.endsWith("年级") ? g.gname.substring(0, g.gname.length() - 2) : g.gname;
    }
}
