/*
 * Registers handlers that link the logged-in user to a student, teacher or manager and later trade
 * that link for a role token. find turns a request into {type, personId}: a student by account ID
 * and student number, any other role by a school account whose binding password must equal
 * inviteCode. userBindV2 adds a Binding only when the same one is absent, so a repeat call changes
 * nothing. updatePwd resets bindPwd only after the SMS code that msg.json issued, while bindPhone
 * resets it without one. Each authorize route needs an existing binding of that type and rejects
 * once the store's today is past the school's serviceEndDate, then grants a token and returns the
 * person's details.
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.HomeRoutes.map;

/** School binding: bindings, school accounts and the role authorize calls. */
class BindRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
        server.on("account/getBind.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Binding b : s.bindingsOf(c.user().id)) {
                    Map<String, Object> row = person(s, b.type, b.personId);
                    list.add(map("id", b.personId, "type", b.type, "name", row.get("name"), "sname", row.get("schName"),
                            "gname", row.get("gname"), "cname", row.get("cname")));
                }
                return map("list", list);
            }
        });
        server.on("account/getBindInfoV2.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                int[] found = find(s, c);
                Store.SchoolAccount a = s.account(found[0], found[1]);
                return map("type", found[0], "isBind", binding(s, c.user().id, found[0], found[1]) == null ? 0 : 1,
                        "accId", a == null ? "" : a.accId, "xyParent", person(s, found[0], found[1]));
            }
        });
        server.on("account/userBindV2.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                int[] found = find(s, c);
                int userId = c.user().id;
                if (binding(s, userId, found[0], found[1]) == null) {
                    Store.Binding b = new Store.Binding();
                    b.accbId = "B" + s.newId();
                    b.userId = userId;
                    b.type = found[0];
                    b.personId = found[1];
                    s.bindings.add(b);
                }
                return null;
            }
        });
        server.on("account/msg.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.SchoolAccount a = null;
                for (Store.SchoolAccount x : s.schoolAccounts) if (x.chNum.equals(c.p("userName"))) a = x;
                if (a == null) throw new StubServer.Reject(StubServer.REJECT, "账号ID不存在");
                if (a.phone == null || a.phone.isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "该账号未绑定手机号");
                s.issueSms(a.phone);
                c.msg = "验证码已发送";
                return map("accId", a.accId);
            }
        });
        server.on("account/updatePwd.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.SchoolAccount a = s.account(c.p("accId"));
                if (c.p("pwd").isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "请输入绑定密码");
                if (a == null || !s.useSms(a.phone, c.p("smsCode"))) throw new StubServer.Reject(StubServer.REJECT, "验证码错误或已过期");
                a.bindPwd = c.p("pwd");
                return null;
            }
        });
        server.on("account/bindPhone.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                c.user();
                Store.SchoolAccount a = s.account(c.p("accId"));
                if (a == null) throw new StubServer.Reject(StubServer.REJECT, "账号不存在");
                if (c.p("pwd").isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "请输入绑定密码");
                a.bindPwd = c.p("pwd");
                return null;
            }
        });
        server.on("parent/authorize.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                int stuId = authorize(s, c, 1, c.p("stuId"));
                Store.Student st = s.student(stuId);
                Store.Clazz cl = s.clazz(st.cid);
                return map("accessToken", s.grant(c.user().id, 1, stuId), "xyParent", map("id", st.id, "gid", cl.gid,
                        "cid", cl.cid, "sex", st.sex, "stuName", st.name, "stuNo", st.stuNo, "chNumber", st.chNumber,
                        "sname", s.schoolOfClass(cl.cid).sname, "gname", s.grade(cl.gid).gname, "cname", cl.cname));
            }
        });
        server.on("teacher/authorize.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                int teacherId = authorize(s, c, 2, c.p("teacherId"));
                Store.Teacher t = s.teacher(teacherId);
                Store.Clazz cl = s.clazz(t.cid);
                Store.SchoolAccount a = s.account(2, teacherId);
                return map("accessToken", s.grant(c.user().id, 2, teacherId), "xyTeacher", map("id", t.id, "accId", a.accId,
                        "cid", cl.cid, "gid", cl.gid, "name", t.name, "gname", s.grade(cl.gid).gname, "cname", cl.cname,
                        "email", a.email, "isBindEmail", a.email.isEmpty() ? 0 : 1));
            }
        });
        server.on("manage/authorize.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                int manageId = authorize(s, c, 3, c.p("manageId"));
                Store.Manager m = s.manager(manageId);
                Store.SchoolAccount a = s.account(3, manageId);
                return map("accessToken", s.grant(c.user().id, 3, manageId), "xySchoolManage", map("id", m.id,
                        "accId", a.accId, "gid", String.valueOf(m.gid), "sname", s.school(m.sid).sname,
                        "gradeName", ManageRoutes.shortName(s.grade(m.gid)), "nickName", m.nickName, "email", a.email,
                        "isBindEmail", a.email.isEmpty() ? 0 : 1));
            }
        });
    }

    /** The person a bind request names, as {type, personId}: a student by account ID and number, or a school account by its binding password. */
    static int[] find(Store s, StubServer.Call c) {
        if (c.p("type").equals("1")) {
            for (Store.Student st : s.students) {
                if (st.chNumber.equals(c.p("chNum")) && st.stuNo.equals(c.p("stuNo"))) return new int[]{1, st.id};
            }
            throw new StubServer.Reject(StubServer.REJECT, "账号ID或学生编号错误");
        }
        for (Store.SchoolAccount a : s.schoolAccounts) {
            if (a.chNum.equals(c.p("chNum")) && (c.p("type").isEmpty() || c.p("type").equals(String.valueOf(a.role)))) {
                if (!a.bindPwd.equals(c.p("inviteCode"))) throw new StubServer.Reject(StubServer.REJECT, "绑定密码错误");
                return new int[]{a.role, a.personId};
            }
        }
        throw new StubServer.Reject(StubServer.REJECT, "账号ID不存在");
    }

    /** The names the confirm screen and the identity list show: the person, school, grade and class. */
    static Map<String, Object> person(Store s, int type, int personId) {
        if (type == 1) {
            Store.Student st = s.student(personId);
            Store.Clazz cl = s.clazz(st.cid);
            return map("id", personId, "stuName", st.name, "name", st.name, "nickName", st.name,
                    "schName", s.schoolOfClass(cl.cid).sname, "gname", s.grade(cl.gid).gname, "cname", cl.cname);
        }
        if (type == 2) {
            Store.Teacher t = s.teacher(personId);
            Store.Clazz cl = s.clazz(t.cid);
            return map("id", personId, "stuName", t.name, "name", t.name, "nickName", t.name,
                    "schName", s.schoolOfClass(cl.cid).sname, "gname", s.grade(cl.gid).gname, "cname", cl.cname);
        }
        Store.Manager m = s.manager(personId);
        return map("id", personId, "stuName", m.nickName, "name", m.nickName, "nickName", m.nickName,
                "schName", s.school(m.sid).sname, "gname", s.grade(m.gid).gname, "cname", "");
    }

    static Store.Binding binding(Store s, int userId, int type, int personId) {
        for (Store.Binding b : s.bindingsOf(userId)) if (b.type == type && b.personId == personId) return b;
        return null;
    }

    /** The person id of the caller's binding of that type, once the school's service is checked. */
    static int authorize(Store s, StubServer.Call c, int type, String id) {
        Store.Binding b = id.matches("\\d+") ? binding(s, c.user().id, type, Integer.parseInt(id)) : null;
        if (b == null) throw new StubServer.Reject(StubServer.REJECT, "未绑定该身份");
        if (s.today.isAfter(LocalDate.parse(s.schoolOf(b).serviceEndDate))) {
            throw new StubServer.Reject(StubServer.REJECT, "服务已过期");
        }
        return b.personId;
    }
}
