package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.HomeRoutes.map;
import static stubserver.HomeRoutes.page;

/** The teacher area: home, students, student records and leaves; the account's email (teacher and manager). */
class TeacherRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;

        // The teacher's class today: counts and rates, the attendance and score ranks among the grade's classes.
        server.on("teacher/getInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Teacher t = s.teacher(c.role(2).personId);
                return map("map", new Stats(s).classSum(s.clazz(t.cid), s.today, s.today));
            }
        });

        // The class's students, filtered by a part of the name; total counts every match.
        server.on("teacher/getStudent.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return studentPage(s, c, s.teacher(c.role(2).personId).cid);
            }
        });

        // The leaves of the class's students, by parents and teachers, newest first.
        server.on("teacher/getLeave.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Teacher t = s.teacher(c.role(2).personId);
                List<Store.Leave> all = new ArrayList<>();
                for (Store.Leave l : s.leaves) if (s.student(l.stuId).cid == t.cid) all.add(l);
                return map("xyStudentLeaveList", ParentRoutes.leavePage(s, c, all));
            }
        });

        // A teacher's leave for students of the class: one leave (type 2) per student, for the chosen days.
        server.on("teacher/leave.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.RoleToken role = c.role(2);
                Store.Teacher t = s.teacher(role.personId);
                List<LocalDate> dates = ParentRoutes.leaveDays(s, c);
                List<Store.Student> students = new ArrayList<>();
                for (String id : c.p("stuIds").split(",")) {
                    if (id.trim().isEmpty()) continue;
                    Store.Student x = id.trim().matches("\\d+") ? s.student(Integer.parseInt(id.trim())) : null;
                    if (x == null || x.cid != t.cid) throw new StubServer.Reject(StubServer.REJECT, "只能为本班学生请假");
                    students.add(x);
                }
                if (students.isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "请输入请假人的姓名");
                for (Store.Student x : students) ParentRoutes.addLeave(s, role, 2, x, dates, c.p("reason"));
                c.msg = "请假成功";
                return null;
            }
        });

        // Revokes a leave of the class that is still to come.
        server.on("teacher/revoke.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Teacher t = s.teacher(c.role(2).personId);
                Store.Leave l = c.p("levId").matches("\\d+") ? s.leave(Integer.parseInt(c.p("levId"))) : null;
                if (l == null || s.student(l.stuId).cid != t.cid) throw new StubServer.Reject(StubServer.REJECT, "请假记录不存在");
                int status = l.status(s.today);
                if (status == 3) throw new StubServer.Reject(StubServer.REJECT, "该请假已取消");
                if (status == 2) throw new StubServer.Reject(StubServer.REJECT, "该请假已结束，不能取消");
                l.revoked = true;
                c.msg = "取消成功";
                return null;
            }
        });

        // Binds or changes the email of a school account (teacher or manager) the caller is bound to.
        server.on("account/bindEmail.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User user = c.user();
                Store.SchoolAccount acc = s.account(c.p("accId"));
                boolean bound = false;
                for (Store.Binding b : s.bindingsOf(user.id)) {
                    if (acc != null && b.type == acc.role && b.personId == acc.personId) bound = true;
                }
                if (!bound) throw new StubServer.Reject(StubServer.REJECT, "账号不存在");
                String email = c.p("email").trim();
                if (email.isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "请输入您的邮箱号码");
                if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new StubServer.Reject(StubServer.REJECT, "邮箱格式不正确");
                acc.email = email;
                c.msg = "绑定成功";
                return null;
            }
        });
    }

    /** The page asked for of the class's students whose name holds stuName; total counts every match. */
    static Map<String, Object> studentPage(Store s, StubServer.Call c, int cid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Student x : s.studentsOfClass(cid)) {
            if (!x.name.contains(c.p("stuName").trim())) continue;
            rows.add(map("id", x.id, "gid", s.clazz(x.cid).gid, "sex", x.sex, "name", x.name, "stuNo", x.stuNo,
                    "chNumber", x.chNumber, "choose", false));
        }
        return map("total", rows.size(), "xyStudentList", page(rows, c));
    }
}
