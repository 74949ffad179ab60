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

/** The school manager area: home, grades, classes, students, leaves, class data and export (issue 15). */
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
                Store.Grade g = grade(s, c);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Clazz k : s.classesOfGrade(g.gid)) {
                    list.add(map("cid", k.cid, "gid", g.gid, "cname", k.cname, "gname", g.gname, "sname", s.school(g.sid).sname,
                            "choose", false));
                }
                return map("xyClassinfos", list);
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
                Map<String, Object> classes = stats.classesAnswer(s.classesOfGrade(grade(s, c).gid), range[0], range[1]);
                return map("avaList", classes.get("avaList"), "startTime", range[0].toString(), "endTime", range[1].toString());
            }
        });
        server.on("manage/getSumInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Clazz k = clazz(s, c);
                LocalDate[] range = stats.range(c);
                Stats.Sum sum = null;
                List<BigDecimal> avgs = new ArrayList<>(), rates = new ArrayList<>(), schoolAvgs = new ArrayList<>();
                for (Store.Clazz other : s.classes) {
                    if (s.schoolOfClass(other.cid) != s.schoolOfClass(k.cid)) continue;
                    Stats.Sum one = stats.sum(s.studentsOfClass(other.cid), range[0], range[1]);
                    schoolAvgs.add(one.avgScore);
                    if (other.gid == k.gid) {
                        avgs.add(one.avgScore);
                        rates.add(one.avaRate);
                    }
                    if (other == k) sum = one;
                }
                return map("map", map("cid", k.cid, "avgCount", sum.avgScore, "avaRate", sum.avaRate, "absRate", sum.absRate,
                        "avaPm", Stats.rank(sum.avaRate, rates), "avgPm", Stats.rank(sum.avgScore, avgs),
                        "schoolRank", Stats.rank(sum.avgScore, schoolAvgs), "avaCount", sum.avaCount, "absCount", sum.absCount,
                        "leaveCount", sum.leaveCount));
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
                return map("rankList", stats.dayRanking(s.studentsOfClass(clazz(s, c).cid), c.date("startTime"), sex(c)));
            }
        });
        server.on("manage/exportClassRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Clazz k = clazz(s, c);
                LocalDate day = c.date("startTime");
                String email = "";
                for (Store.SchoolAccount a : s.schoolAccounts) {
                    if (a.role == 3 && a.personId == c.role(3).personId) email = a.email;
                }
                stats.export(email, s.grade(k.gid).gname + k.cname + " " + day + " 排名",
                        stats.dayRanking(s.studentsOfClass(k.cid), day, sex(c)));
                c.msg = "上传成功";
                return null;
            }
        });
        server.on("manage/getStudent.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Store.Student st : s.studentsOfClass(clazz(s, c).cid)) {
                    if (!st.name.contains(c.p("stuName").trim())) continue;
                    found.add(map("id", st.id, "gid", s.clazz(st.cid).gid, "sex", st.sex, "name", st.name, "stuNo", st.stuNo,
                            "chNumber", st.chNumber, "choose", false));
                }
                return map("total", found.size(), "xyStudentList", HomeRoutes.page(found, c));
            }
        });
        server.on("manage/getLeave.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Clazz k = clazz(s, c);
                List<Store.Leave> mine = new ArrayList<>();
                for (Store.Leave l : s.leaves) if (s.student(l.stuId).cid == k.cid) mine.add(l);
                Collections.sort(mine, new Comparator<Store.Leave>() {
                    public int compare(Store.Leave a, Store.Leave b) {
                        int byTime = b.createTime.compareTo(a.createTime);
                        return byTime != 0 ? byTime : b.id - a.id;
                    }
                });
                DateTimeFormatter time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Store.Leave l : HomeRoutes.page(mine, c)) {
                    List<String> days = new ArrayList<>();
                    for (LocalDate d : l.dates) days.add(d.toString());
                    rows.add(map("id", l.id, "type", l.type, "status", l.status(s.today), "createTime", l.createTime.format(time),
                            "stuName", s.student(l.stuId).name, "reason", l.reason, "startTime", String.join(",", days)));
                }
                return map("xyStudentLeaveList", rows);
            }
        });
        server.on("manage/leave.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.RoleToken role = c.role(3);
                Store.School school = schoolOf(s, c);
                if (c.p("reason").trim().isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "请输入请假的原因");
                List<LocalDate> dates = new ArrayList<>();
                for (String d : c.p("startTime").split(",")) {
                    if (d.trim().isEmpty()) continue;
                    c.params.put("day", d);
                    LocalDate day = c.date("day");
                    if (day.isBefore(s.today)) throw new StubServer.Reject(StubServer.REJECT, "请假日期不得小于当前日期");
                    if (!dates.contains(day)) dates.add(day);
                }
                if (dates.isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "请选择请假时间");
                List<Store.Student> students = new ArrayList<>();
                for (String id : c.p("stuIds").split(",")) {
                    Store.Student st = id.trim().matches("\\d+") ? s.student(Integer.parseInt(id.trim())) : null;
                    if (st == null || s.schoolOfClass(st.cid) != school) {
                        throw new StubServer.Reject(StubServer.REJECT, "请输入请假人的姓名");
                    }
                    students.add(st);
                }
                Collections.sort(dates);
                for (Store.Student st : students) {
                    Store.Leave l = new Store.Leave();
                    l.id = s.newId();
                    l.stuId = st.id;
                    l.type = 2;
                    l.byUserId = role.userId;
                    l.reason = c.p("reason").trim();
                    l.dates.addAll(dates);
                    l.createTime = LocalDateTime.now();
                    s.leaves.add(l);
                }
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

    static int sex(StubServer.Call c) {
        return c.p("sex").matches("[12]") ? Integer.parseInt(c.p("sex")) : 0;
    }

    /** The grade's name as the manager screens take it: they append "年级" themselves ("三" → "三年级"). */
    static String shortName(Store.Grade g) {
        return g.gname.endsWith("年级") ? g.gname.substring(0, g.gname.length() - 2) : g.gname;
    }
}
