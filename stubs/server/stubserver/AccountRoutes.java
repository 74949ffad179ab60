package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stubserver.HomeRoutes.map;

/** Login, registration, passwords, phone, the me tab's profile, feedback, help and uploads. */
class AccountRoutes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(final StubServer server) {
        final Store s = server.store;
        server.on("api/common/msg.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                String mobile = c.p("mobile");
                if (!mobile.matches("1\\d{10}")) throw new StubServer.Reject(StubServer.REJECT, "请输入正确的手机号码");
                if (c.p("userType").equals("1") && s.userByMobile(mobile) != null) {
                    throw new StubServer.Reject(StubServer.REJECT, "该手机号已注册");
                }
                Store.SmsCode last = s.smsCodes.get(mobile);
                if (last != null && last.expires - 4 * 60 * 1000 > System.currentTimeMillis()) {
                    throw new StubServer.Reject(StubServer.REJECT, "发送过于频繁，请稍后再试");
                }
                s.issueSms(mobile);
                c.msg = "验证码已发送";
                return null;
            }
        });
        server.on("api/v1/login", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = s.userByMobile(c.p("userName"));
                if (u == null || !u.password.equals(c.p("password"))) {
                    throw new StubServer.Reject(StubServer.REJECT, "账号或密码错误");
                }
                return login(s, c, u);
            }
        });
        server.on("api/v2/login", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = s.userByMobile(c.p("userName"));
                if (u == null) throw new StubServer.Reject(StubServer.REJECT, "该手机号未注册");
                checkSms(s, u.mobile, c.p("smsCode"));
                return login(s, c, u);
            }
        });
        server.on("api/user/register", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                String mobile = c.p("memberMobile");
                if (s.userByMobile(mobile) != null) throw new StubServer.Reject(StubServer.REJECT, "该手机号已注册");
                if (c.p("memberPasswd").length() < 6) throw new StubServer.Reject(StubServer.REJECT, "密码至少6位");
                Store.User inviter = null;
                for (Store.User x : s.users) if (x.invitationCode.equals(c.p("inviteCode"))) inviter = x;
                if (!c.p("inviteCode").isEmpty() && inviter == null) throw new StubServer.Reject(StubServer.REJECT, "邀请码不存在");
                checkSms(s, mobile, c.p("smsCode"));
                Store.User u = new Store.User();
                u.id = s.newId();
                u.mobile = mobile;
                u.password = c.p("memberPasswd");
                u.nickName = "用户" + mobile.substring(mobile.length() - 4);
                u.avatar = "";
                u.invitationCode = "YQ" + u.id;
                u.invitedBy = inviter == null ? 0 : inviter.id;
                s.users.add(u);
                c.msg = "注册成功";
                return null;
            }
        });
        server.on("api/resetPassword.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = s.userByMobile(c.p("mobile"));
                if (u == null) throw new StubServer.Reject(StubServer.REJECT, "该手机号未注册");
                if (c.p("password").length() < 6) throw new StubServer.Reject(StubServer.REJECT, "密码至少6位");
                checkSms(s, u.mobile, c.p("smsCode"));
                u.password = c.p("password");
                logout(s, u);
                c.msg = "密码修改成功";
                return null;
            }
        });
        server.on("api/updatePhone.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = c.user();
                String mobile = c.p("newMemberMoblie");
                if (c.p("type").equals("2") ? !u.password.equals(c.p("password")) : !s.smsValid(u.mobile, c.p("smsCode"))) {
                    throw new StubServer.Reject(StubServer.REJECT, c.p("type").equals("2") ? "原密码错误" : "原手机验证码错误或已失效");
                }
                if (s.userByMobile(mobile) != null) throw new StubServer.Reject(StubServer.REJECT, "该手机号已注册");
                checkSms(s, mobile, c.p("newSmsCode"));
                if (!c.p("type").equals("2")) s.useSms(u.mobile, c.p("smsCode"));
                u.mobile = mobile;
                logout(s, u);
                c.msg = "手机号修改成功";
                return null;
            }
        });
        server.on("api/updateAvator.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = c.user();
                String url = c.p("imgUrl");
                if (url.isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "请选择头像");
                u.avatar = url.startsWith(server.baseUrl()) ? url.substring(server.baseUrl().length()) : url;
                return null;
            }
        });
        server.on("api/updateNickname.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.User u = c.user();
                if (c.p("nickName").trim().isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "昵称不能为空");
                u.nickName = c.p("nickName");
                return null;
            }
        });
        server.on("api/cos/uploadPicture", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                c.user();
                if (c.uploads.isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "请选择图片");
                Map.Entry<String, byte[]> file = c.uploads.entrySet().iterator().next();
                return map("map", map("url", c.url(s.saveFile(file.getValue(), file.getKey()))));
            }
        });
        server.on("api/personal/submitOpinion", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Feedback f = new Store.Feedback();
                f.userId = c.user().id;
                if (c.p("title").trim().isEmpty() || c.p("memo").trim().isEmpty()) {
                    throw new StubServer.Reject(StubServer.REJECT, "请填写反馈主题和内容");
                }
                f.id = s.newId();
                f.title = c.p("title");
                f.memo = c.p("memo");
                f.imgUrl = c.p("imgUrl");
                f.feedback = "";
                f.createDate = LocalDateTime.now().withNano(0);
                s.feedbacks.add(f);
                return null;
            }
        });
        server.on("api/personal/opinionList", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Store.Feedback> mine = new ArrayList<>();
                for (Store.Feedback f : s.feedbacks) if (f.userId == c.user().id) mine.add(f);
                Collections.sort(mine, new Comparator<Store.Feedback>() {
                    public int compare(Store.Feedback a, Store.Feedback b) {
                        return b.createDate.compareTo(a.createDate);
                    }
                });
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Feedback f : HomeRoutes.page(mine, c)) {
                    List<String> urls = new ArrayList<>();
                    for (String u : f.imgUrl.split(",")) if (!u.isEmpty()) urls.add(c.url(u));
                    boolean replied = f.backDate != null;
                    list.add(map("id", f.id, "title", f.title, "memo", f.memo, "imgUrl", String.join(",", urls),
                            "createDate", TIME.format(f.createDate), "feedback", f.feedback,
                            "backDate", replied ? TIME.format(f.backDate) : "", "readStatus", replied ? 2 : 1));
                }
                return map("list", list);
            }
        });
        server.on("api/personal/aboutUs", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return map("number", s.servicePhone);
            }
        });
        server.on("api/personal/getHelpList", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Help h : s.helps) list.add(map("id", h.id, "title", h.title, "content", h.content));
                return map("helpList", list);
            }
        });
    }

    /** A login: a new token for the user, as LoginBean reads it. */
    static Object login(Store s, StubServer.Call c, Store.User u) {
        c.msg = "登录成功";
        return map("token", s.login(u), "memberId", u.id, "memberMobile", u.mobile, "memberName", u.nickName);
    }

    /** Uses the phone's code, else refuses. */
    static void checkSms(Store s, String mobile, String code) {
        if (!s.useSms(mobile, code)) throw new StubServer.Reject(StubServer.REJECT, "验证码错误或已失效");
    }

    /** Ends every login of the user: the next request with an old token answers 9009. */
    static void logout(Store s, Store.User u) {
        for (Iterator<Integer> it = s.loginTokens.values().iterator(); it.hasNext(); ) {
            if (it.next() == u.id) it.remove();
        }
    }
}
